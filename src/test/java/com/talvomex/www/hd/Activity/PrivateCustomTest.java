/*
 * Walks the owner through the 私人订制 custom order. Choosing region, house type and suit crowd saves
 * a DZ order; PrivateCustomBuwei then adds rooms with areas; PrivateCustomMaterial picks brands,
 * special needs and modules; finally the order is previewed and then published or cancelled. The
 * helpers chain in order, openCustom to startOrder to addRooms, each returning the next screen.
 * order() reads the newest backend project, which is the order the test made. Pickers are popups
 * confirmed at their first value, and Choose or ChooseBrand results are handed back through
 * returnResult.
 */
package com.talvomex.www.hd.Activity;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talvomex.www.hd.R;
import com.talvomex.www.hd.View.PickerViewHouse;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import start.StartApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PrivateCustomTest extends OwnerAppTest {

    /**
     * Every picker here is a PopupWindow and the application shadow reports only the latest one,
     * so each call must follow the click that opened it.
     */
    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The owner, in 北京, opens 私人订制 from the home tile. */
    PrivateCustom openCustom() {
        return (PrivateCustom) open(owner("13800000001"), R.id.custom_layout);
    }

    /** Picks the middle region and house type, and the second suit crowd through Choose. */
    PrivateCustomBuwei startOrder(PrivateCustom custom) {
        custom.findViewById(R.id.areaBar).performClick();
        // Confirming without scrolling keeps the picker's first value, which for the region is
        // 海淀区.
        popup().getContentView().findViewById(R.id.confirm).performClick();
        custom.findViewById(R.id.houseBar).performClick();
        popup().getContentView().findViewById(R.id.confirm).performClick();
        // Choose row 1 comes back as 三口之家, code 02.
        Choose choose = (Choose) open(custom, R.id.suitCrowdBar);
        ((ListView) choose.findViewById(R.id.listView)).performItemClick(null, 1, 1);
        returnResult(custom, 3021, choose);
        custom.findViewById(R.id.submit).performClick();
        // Submitting saves the order and closes PrivateCustom. The next screen receives the
        // order's ProjectID as its OrderID extra.
        StartApp.waitFor(custom::isFinishing);
        return (PrivateCustomBuwei) StartApp.next(custom);
    }

    /** Adds one room of the picker's middle types with an area, and submits. */
    PrivateCustomMaterial addRooms(PrivateCustomBuwei buwei) {
        // Room views get numeric ids by position: the first room's name is 201 and its area field
        // 301, the second room's are 202 and 302.
        buwei.findViewById(R.id.addRoom).performClick();
        popup().getContentView().findViewById(R.id.confirm).performClick();
        ((EditText) buwei.findViewById(301)).setText("12.5");
        return (PrivateCustomMaterial) open(buwei, R.id.submit);
    }

    JsonObject order() {
        JsonArray projects = backend.data.getAsJsonArray("projects");
        // The backend appends new orders, so the last element is the one this test created.
        return projects.get(projects.size() - 1).getAsJsonObject();
    }

    @Test
    public void orderStartsAfterItsChecksAndBackRestoresThePicks() {
        PrivateCustom custom = openCustom();
        assertEquals("北京", text(custom, R.id.city));
        assertEquals("请选择区域", toastAfterClick(custom, R.id.submit));
        custom.findViewById(R.id.areaBar).performClick();
        popup().getContentView().findViewById(R.id.confirm).performClick();
        assertEquals("海淀区", text(custom, R.id.area));
        assertEquals("请选择户型", toastAfterClick(custom, R.id.submit));

        PrivateCustomBuwei buwei = startOrder(custom);
        JsonObject order = order();
        assertEquals("DZ", order.get("OrderType").getAsString());
        // The order stores the picks as codes: 海淀区 becomes Region_ID 12 and the house type becomes
        // HouseTypeCode 2.
        assertEquals("12", order.get("Region_ID").getAsString());
        assertEquals("2", order.get("HouseTypeCode").getAsString());
        assertEquals("02", order.get("SuitCrowdCode").getAsString());
        assertEquals(order.get("ProjectID").getAsString(), buwei.getIntent().getStringExtra("OrderID"));

        // Back on the room screen finishes it and starts PrivateCustom again, with the earlier
        // picks shown.
        buwei.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        PrivateCustom again = (PrivateCustom) StartApp.next(buwei);
        assertTrue(buwei.isFinishing());
        assertEquals("海淀区", text(again, R.id.area));
        assertEquals("两室一厅", text(again, R.id.houseType));
        assertEquals("三口之家", text(again, R.id.suitCrowd));
    }

    @Test
    public void roomsAreAddedWithTheirAreasAndDeletedOnConfirmation() {
        PrivateCustomBuwei buwei = startOrder(openCustom());
        buwei.findViewById(R.id.addRoom).performClick();
        popup().getContentView().findViewById(R.id.confirm).performClick();
        assertEquals("厨房", text(buwei, 201));
        EditText area = buwei.findViewById(301);
        area.setText("12.345");
        // The area field keeps at most two decimals, and the extra digit is dropped rather than
        // rounded: 12.345 becomes 12.34, not 12.35.
        assertEquals("12.34", area.getText().toString());
        area.setText("12.5");

        // The add button opens the room picker for a second row, which is numbered 202.
        buwei.findViewById(R.id.add).performClick();
        popup().getContentView().findViewById(R.id.confirm).performClick();
        assertTrue(buwei.findViewById(202) != null);
        ((View) buwei.findViewById(202).getParent()).findViewById(R.id.delete).performClick();
        // The delete button sits in the row that holds view 202. The row goes away only after the
        // dialog's positive button is pressed.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.positiveButton).performClick();
        assertEquals(null, buwei.findViewById(202));

        PrivateCustomMaterial material = (PrivateCustomMaterial) open(buwei, R.id.submit);
        // Only the remaining 厨房 row is saved, with kind 1003, room 1003001 and its area as typed.
        JsonArray rooms = order().getAsJsonArray("rooms");
        assertEquals(1, rooms.size());
        assertEquals("1003", rooms.get(0).getAsJsonObject().get("HouseModelCode_1").getAsString());
        assertEquals("1003001", rooms.get(0).getAsJsonObject().get("HouseModelCode_2").getAsString());
        assertEquals("12.5", rooms.get(0).getAsJsonObject().get("Area").getAsString());
        assertTrue(material.getIntent().getSerializableExtra("set").toString().contains("1003"));
    }

    /** Picks the brand at the given row of ChooseBrand's list. */
    static ChooseBrand pickBrand(Activity from, int row) {
        ChooseBrand brands = (ChooseBrand) StartApp.next(from);
        // ChooseBrand's list is not ready at once, so 600 ms of looper time passes before the wait
        // for its adapter.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        ListView list = brands.findViewById(R.id.contact_ListView01);
        StartApp.waitFor(() -> list.getAdapter() != null);
        // The click goes to the brand_content view inside the row, not to the row itself. Row 0 is
        // 欧派, saved as B051.
        list.getAdapter().getView(row, null, list).findViewById(R.id.brand_content).performClick();
        return brands;
    }

    JsonArray requirements(int count) {
        // Requirements are saved by requests that may finish later, so the wait lasts until the
        // expected count is reached.
        StartApp.waitFor(() -> order().getAsJsonArray("requirements").size() == count);
        return order().getAsJsonArray("requirements");
    }

    /** Clicks the view and opens the screen that the click starts once its request is answered. */
    static Activity openWhenAnswered(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // The next screen starts only after the request behind the click is answered, so
        // StartApp.next must come after the wait.
        StartApp.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return StartApp.next(screen);
    }

    @Test
    public void materialsGetBrandsSpecialNeedsAndPickedModules() {
        PrivateCustomMaterial material = addRooms(startOrder(openCustom()));
        StartApp.waitFor(() -> material.findViewById(R.id.item_brand_name) != null);
        assertEquals("橱柜", text(material, R.id.item_module_name));

        material.findViewById(R.id.item_brand_name).performClick();
        ChooseBrand brands = pickBrand(material, 0);
        // The first row also shows the letter O in its alpha view.
        assertEquals("O", ((TextView) brands.listView.getAdapter().getView(0, null, brands.listView).findViewById(R.id.alpha)).getText().toString());
        returnResult(material, 3021, brands);
        assertEquals("欧派", text(material, R.id.item_brand_name));

        SpecialNeeds needs = (SpecialNeeds) open(material, R.id.special_need);
        // An empty special need is refused with a toast. The typed text is then saved as a
        // requirement whose BrandCode holds the text itself.
        assertEquals("请输入特殊需求", toastAfterClick(needs, R.id.header_right));
        type(needs, R.id.free_edit, "防水加强");
        needs.findViewById(R.id.header_right).performClick();
        returnResult(material, 3023, needs);

        // The module flow nests two screens: Choose picks the second module and ChooseBrand its
        // brand. Each result goes back to the screen below it, innermost first.
        Choose choose = (Choose) open(material, R.id.project_room_top);
        ((ListView) choose.findViewById(R.id.listView)).performItemClick(null, 1, 1);
        ChooseBrand tileBrands = pickBrand(choose, 1);
        returnResult(choose, 3021, tileBrands);
        returnResult(material, 3022, choose);

        // Three requirements are saved in order: the 橱柜 brand, the special need, then module
        // category C06 with brand B061.
        JsonArray saved = requirements(3);
        assertEquals(3, saved.size());
        assertEquals("B051", saved.get(0).getAsJsonObject().get("BrandCode").getAsString());
        assertEquals("防水加强", saved.get(1).getAsJsonObject().get("BrandCode").getAsString());
        assertEquals("C06", saved.get(2).getAsJsonObject().get("Category").getAsString());
        assertEquals("B061", saved.get(2).getAsJsonObject().get("BrandCode").getAsString());
    }

    @Test
    public void eachRoomsSectionListsItsOwnModules() {
        PrivateCustomBuwei buwei = startOrder(openCustom());
        buwei.findViewById(R.id.addRoom).performClick();
        popup().getContentView().findViewById(R.id.confirm).performClick();
        ((EditText) buwei.findViewById(301)).setText("12.5");
        buwei.findViewById(R.id.add).performClick();
        PickerViewHouse kinds = popup().getContentView().findViewById(R.id.pickerLeft);
        PickerViewHouse rooms = popup().getContentView().findViewById(R.id.pickerRight);
        long now = android.os.SystemClock.uptimeMillis();
        float y = 100;
        // Drags the left wheel upward 2 px per move until its code leaves 1003, for at most 200
        // moves (400 px), to select the next room kind.
        kinds.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int step = 0; step < 200 && kinds.getCode().equals("1003"); step++) {
            y -= 2;
            kinds.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        kinds.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, y, 0));
        // The right wheel follows the left one, so the test waits until its rooms belong to kind
        // 1004.
        StartApp.waitFor(() -> rooms.getCode().startsWith("1004"));
        popup().getContentView().findViewById(R.id.confirm).performClick();
        ((EditText) buwei.findViewById(302)).setText("6");

        PrivateCustomMaterial material = (PrivateCustomMaterial) open(buwei, R.id.submit);
        // There is one section per room kind, so two rooms of kinds 1003 and 1004 give two
        // children.
        StartApp.waitFor(() -> material.orderContainer.getChildCount() == 2);
        java.util.Set<String> kindsListed = new java.util.HashSet<>();
        for (int i = 0; i < 2; i++) {
            material.orderContainer.getChildAt(i).findViewById(R.id.project_room_top).performClick();
            java.util.Set<String> kindsOfSection = new java.util.HashSet<>();
            // Each section's top starts an activity carrying modulesInRoom. The kinds in that list
            // must be exactly one, and the two sections together must cover both kinds.
            for (Object module : (java.util.List<?>) shadowOf(material).getNextStartedActivity().getSerializableExtra("modulesInRoom")) {
                kindsOfSection.add(((com.talvomex.www.hd.Entity.ModulesInRoom) module).getHouseModelCode_1());
            }
            assertEquals(1, kindsOfSection.size());
            kindsListed.addAll(kindsOfSection);
        }
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("1003", "1004")), kindsListed);
    }

    @Test
    public void previewPublishesToMyProjectsOrCancels() {
        PrivateCustomMaterial material = addRooms(startOrder(openCustom()));
        StartApp.waitFor(() -> material.findViewById(R.id.item_brand_name) != null);
        material.findViewById(R.id.item_brand_name).performClick();
        // Picks the brand in row 1 (志邦). Waiting for one saved requirement makes sure the preview
        // includes it.
        returnResult(material, 3021, pickBrand(material, 1));
        requirements(1);

        Preview preview = (Preview) openWhenAnswered(material, R.id.bt_confirm);
        LinearLayout sections = preview.findViewById(R.id.listview);
        assertTrue(sections.getChildCount() > 0);
        assertEquals("志邦", text(preview, R.id.item_brand_name));
        preview.findViewById(R.id.publish).performClick();
        // Confirming sets Published on the order and queues an intent with type preview.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.confirm).performClick();
        StartApp.waitFor(() -> order().get("Published").getAsBoolean());
        android.content.Intent back = shadowOf(preview).getNextStartedActivity();
        StartApp.waitFor(() -> back != null);
        assertEquals("preview", back.getStringExtra("type"));
        // The intent is delivered to the existing main screen through onNewIntent. That switches
        // it to the 我的工程 tab, with the new order listed as a second row.
        systemCalls(main, "onNewIntent", back);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("我的工程", text(main, R.id.txt_middle));
        ListView projects = main.findViewById(R.id.list);
        StartApp.waitFor(() -> projects.getAdapter() != null && projects.getAdapter().getCount() - 2 == 2);
        assertEquals(2, projects.getAdapter().getCount() - 2);

        backend.requests.clear();
        // A second preview of the same order is cancelled in the publish dialog. Afterwards the
        // order's id no longer appears among the backend's projects.
        Preview again = (Preview) openWhenAnswered(material, R.id.bt_confirm);
        again.findViewById(R.id.publish).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.cancel).performClick();
        StartApp.waitFor(() -> "已取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已取消", ShadowToast.getTextOfLatestToast());
        // The closing quote makes the match end at the id, so a longer id that starts with it does
        // not count.
        assertFalse(backend.data.getAsJsonArray("projects").toString().contains(material.extras.getString("OrderID") + "\""));
    }

    @Test
    public void orderWithoutMaterialsIsOfferedForPublishingAtOnce() {
        PrivateCustomMaterial material = addRooms(startOrder(openCustom()));
        StartApp.waitFor(() -> material.findViewById(R.id.item_brand_name) != null);
        // With no material picked, the confirm button skips the preview and asks at once whether
        // to publish.
        material.findViewById(R.id.bt_confirm).performClick();
        StartApp.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.positiveButton) != null);
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您还未选择材料，是否现在发布私人订制？", ((TextView) dialog.findViewById(R.id.content)).getText().toString());
        dialog.findViewById(R.id.positiveButton).performClick();
        StartApp.waitFor(() -> order().get("Published").getAsBoolean());
        assertTrue(order().get("Published").getAsBoolean());
    }
}
