/*
 * Drives an owner's 找对比 bid from end to end against the test backend: validation toasts, saving,
 * publishing or cancelling, listing under 我的工程, the companies' offers, booking one, and the
 * project details screen. Each test logs in through owner(), acts on real views, then checks both
 * the UI and backend.data. The backend's projects array holds two entries before the owner bids,
 * so a new bid lands at index 2. Dialogs and toasts come from Robolectric shadows that keep only
 * the latest one, so some steps reset them first.
 */
package com.talvomex.www.hd.Activity;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talvomex.www.hd.AppTest;
import com.talvomex.www.hd.R;
import com.talvomex.www.hd.View.RoundProgressBar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import start.StartApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OwnerProjectsTest extends OwnerAppTest {


    /**
     * Opens the picker popup behind the bar and confirms it without moving the wheel, so the value
     * kept is whatever the picker shows first. It relies on that popup being the application's
     * most recent one.
     */
    static void pickMiddle(Activity screen, int barId) {
        screen.findViewById(barId).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.confirm_button).performClick();
    }

    /** 找对比 filled in: the middle region, house type and area, and a budget. */
    Parity fillBid() {
        Parity parity = (Parity) open(main, R.id.parity_layout);
        pickMiddle(parity, R.id.parity_region_bar);
        pickMiddle(parity, R.id.parity_house_type_bar);
        pickMiddle(parity, R.id.parity_area_bar);
        ((EditText) parity.findViewById(R.id.idBudgetInput)).setText("15");
        return parity;
    }

    /**
     * Reads straight from the backend's JSON, so assertions see what the app wrote through its
     * requests, and edits made here are served on the app's next request.
     */
    JsonObject project(int index) {
        return backend.data.getAsJsonArray("projects").get(index).getAsJsonObject();
    }

    @Test
    public void weChatOwnerBindsAPhoneBeforeTheBidForm() {
        // Set only around the WeChat click and cleared in finally, so a failure there cannot leave
        // it set for later tests.
        System.setProperty("hd.wechat.openid", "wx-open-2");
        Login login = (Login) StartApp.next(StartApp.launch());
        try {
            login.findViewById(R.id.wechatLogin).performClick();
            StartApp.waitFor(login::isFinishing);
        } finally {
            System.clearProperty("hd.wechat.openid");
        }
        main = (MainActivity) nextScreen(login);
        // An account with no bound phone gets RegisterPhone instead of Parity when it opens the
        // bid tile.
        RegisterPhone bind = (RegisterPhone) open(main, R.id.parity_layout);
        // The checks run in order: empty phone, then a seven-digit number on the code button, then
        // a wrong code. Each one stops the submit with its own toast.
        assertEquals("请输入手机号码", toastAfterClick(bind, R.id.registerSubmitButton));
        type(bind, R.id.phoneText, "1390000");
        assertEquals("请输入正确的手机号", toastAfterClick(bind, R.id.registerCodeButton));
        type(bind, R.id.phoneText, "13900001111");
        bind.findViewById(R.id.registerCodeButton).performClick();
        type(bind, R.id.verifyCodeText, "x");
        assertEquals("验证码不正确", toastAfterClick(bind, R.id.registerSubmitButton));
        // The backend records the code it sent for each phone, so the right one can be typed back.
        type(bind, R.id.verifyCodeText, backend.codes.get("13900001111"));
        bind.findViewById(R.id.registerSubmitButton).performClick();
        StartApp.waitFor(() -> shadowOf(bind).peekNextStartedActivity() != null);
        assertTrue(StartApp.next(bind) instanceof Parity);
        assertEquals("13900001111", bind.getSharedPreferences("user", 0).getString("user_phone", ""));
        assertEquals("13900001111", backend.data.getAsJsonArray("accounts").get(5).getAsJsonObject().get("Mobile").getAsString());
    }

    @Test
    public void bidFormOpenedBeforeItsListsAreSavedSaysSo() {
        owner("13800000005");
        // Clearing config removes decorationRequires, which owner() waited for, so the form
        // answers with 正在初始化 instead of opening a picker.
        main.getSharedPreferences("config", 0).edit().clear().commit();
        Parity parity = (Parity) open(main, R.id.parity_layout);
        assertEquals("正在初始化", toastAfterClick(parity, R.id.parity_region_bar));
    }

    @Test
    public void bidFormRefusesThenSavesOnceUnderOneId() {
        owner("13800000005");
        Parity parity = (Parity) open(main, R.id.parity_layout);
        // Publishing checks region, house type, area and budget in that order, with one toast for
        // each missing field.
        assertEquals("请选择区域", toastAfterClick(parity, R.id.idPublishButton));
        pickMiddle(parity, R.id.parity_region_bar);
        assertEquals("请选择户型", toastAfterClick(parity, R.id.idPublishButton));
        pickMiddle(parity, R.id.parity_house_type_bar);
        assertEquals("请选择面积", toastAfterClick(parity, R.id.idPublishButton));
        pickMiddle(parity, R.id.parity_area_bar);
        assertEquals("请输入预算", toastAfterClick(parity, R.id.idPublishButton));
        EditText budget = parity.findViewById(R.id.idBudgetInput);
        budget.setText("15a");
        // The budget field keeps only the digits, so typing 15a leaves 15.
        assertEquals("15", budget.getText().toString());

        // Choose row 2 comes back as SuitCrowdCode 03 in the saved bid.
        Choose choose = (Choose) open(parity, R.id.parity_suit_crowd_bar);
        ((ListView) choose.findViewById(R.id.listView)).performItemClick(null, 2, 2);
        returnResult(parity, 3021, choose);
        assertEquals("保存成功", toastAfterClick(parity, R.id.idPublishButton));
        // Saving twice keeps one record: the projects array grows from 2 to 3, not to 4, so the
        // second save reuses the first one's id.
        assertEquals("保存成功", toastAfterClick(parity, R.id.idPublishButton));
        assertEquals(3, backend.data.getAsJsonArray("projects").size());
        JsonObject bid = project(2);
        assertEquals("BJ", bid.get("OrderType").getAsString());
        assertEquals("15", bid.get("Data1").getAsString());
        assertEquals("03", bid.get("SuitCrowdCode").getAsString());
    }

    @Test
    public void bidIsPublishedToMyProjectsOrCancelled() {
        owner("13800000005");
        Parity parity = fillBid();
        // The confirm button saves the bid and asks in a dialog. Confirming publishes it with
        // State 1 and starts the preview screen, whose intent carries type preview.
        parity.findViewById(R.id.idConfirmButton).performClick();
        StartApp.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.confirm_button).performClick();
        StartApp.waitFor(() -> shadowOf(parity).peekNextStartedActivity() != null);
        assertEquals("preview", shadowOf(parity).getNextStartedActivity().getStringExtra("type"));
        assertEquals(1, project(2).get("State").getAsInt());
        assertEquals(2, myProjects(2).getAdapter().getCount() - 2);

        Parity second = fillBid();
        // The first bid's dialog is still the latest one, so it is cleared to make the wait below
        // see the second bid's dialog.
        ShadowAlertDialog.reset();
        second.findViewById(R.id.idConfirmButton).performClick();
        StartApp.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // By the time the dialog shows, the second bid is already saved (4 projects). Cancelling
        // removes it again, back to 3.
        assertEquals(4, backend.data.getAsJsonArray("projects").size());
        ShadowToast.reset();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.cancal_button).performClick();
        StartApp.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("已取消", ShadowToast.getTextOfLatestToast());
        assertEquals(3, backend.data.getAsJsonArray("projects").size());
    }

    @Test
    public void myProjectsCancelAPendingBidAndOpenASavedOne() {
        owner("13800000005");
        project(1).addProperty("State", 8);
        Parity parity = fillBid();
        assertEquals("保存成功", toastAfterClick(parity, R.id.idPublishButton));
        ListView list = myProjects(2);
        // The span's year comes from the clock, so the expected text is built the same way instead
        // of being fixed.
        int year = java.time.Year.now().getValue();
        assertEquals(year + "/11/10至" + year + "/12/31", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.item_time_span)).getText().toString());
        View bidRow = list.getAdapter().getView(2, null, list);
        assertEquals(View.VISIBLE, bidRow.findViewById(R.id.cancel_order).getVisibility());

        // Tapping the saved bid reopens Parity with the region and budget that fillBid picked.
        list.performItemClick(bidRow, 2, 2);
        Parity edit = (Parity) StartApp.next(main);
        assertEquals("海淀区", text(edit, R.id.idRegion));
        assertEquals("15", ((EditText) edit.findViewById(R.id.idBudgetInput)).getText().toString());

        // Cancelling from the row deletes the bid itself, not just the row: the backend falls back
        // to its two projects.
        bidRow.findViewById(R.id.cancel_order).performClick();
        StartApp.waitFor(() -> list.getAdapter().getCount() - 2 == 1);
        assertEquals(2, backend.data.getAsJsonArray("projects").size());
    }

    /** The owner's quoting project: a published bid with the companies' offers. */
    ProjectAlernative offers() {
        owner("13800000005");
        Parity parity = fillBid();
        parity.findViewById(R.id.idConfirmButton).performClick();
        StartApp.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.confirm_button).performClick();
        StartApp.waitFor(() -> shadowOf(parity).peekNextStartedActivity() != null);
        // Only the preview intent is taken off the queue; the preview screen itself is never
        // opened.
        shadowOf(parity).getNextStartedActivity();
        ListView list = myProjects(2);
        // Position 2 is the published bid, which opens its offers list rather than project
        // details.
        list.performItemClick(null, 2, 2);
        ProjectAlernative offers = (ProjectAlernative) StartApp.next(main);
        ListView rows = offers.findViewById(R.id.projct_alternative_list);
        StartApp.waitFor(() -> rows.getAdapter() != null);
        return offers;
    }

    @Test
    public void offersListAndDetail() {
        ProjectAlernative offers = offers();
        ListView rows = offers.findViewById(R.id.projct_alternative_list);
        assertEquals(2, rows.getAdapter().getCount() - 2);
        // Changes the first offer's price in the backend. The refresh plus one second of
        // main-looper time lets the reload finish. Row 1 shows offer 0, because the list puts one
        // entry before the offers, and it reads 预算：13.2.
        project(2).getAsJsonArray("offers").get(0).getAsJsonObject().addProperty("Price", "13.2");
        offers.onRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, rows.getAdapter().getCount() - 2);
        assertEquals("预算：13.2", ((TextView) rows.getAdapter().getView(1, null, rows).findViewById(R.id.MsgContent)).getText().toString());

        rows.performItemClick(null, 1, 1);
        ProjectAlernativesAppointment offer = (ProjectAlernativesAppointment) StartApp.next(offers);
        assertEquals("安居装饰", text(offer, R.id.orderTime));
        LinearLayout lines = offer.findViewById(R.id.item_container);
        StartApp.waitFor(() -> lines.getChildCount() == 5);
        assertEquals("地面铺砖", ((TextView) lines.getChildAt(1).findViewById(R.id.refit_name)).getText().toString());
    }

    @Test
    public void bookingTheCompanyOpensProjectDetails() {
        ProjectAlernative offers = offers();
        ((ListView) offers.findViewById(R.id.projct_alternative_list)).performItemClick(null, 2, 2);
        ProjectAlernativesAppointment offer = (ProjectAlernativesAppointment) StartApp.next(offers);
        // Row 2's offer is booked through its confirm dialog. The backend then records company
        // C200 and State 2, and the app moves straight to ProjectDetails.
        offer.findViewById(R.id.appointment).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.positive_button).performClick();
        StartApp.waitFor(() -> shadowOf(offer).peekNextStartedActivity() != null);
        ProjectDetails details = (ProjectDetails) StartApp.next(offer);
        assertEquals("C200", project(2).get("CompanyCode").getAsString());
        assertEquals(2, project(2).get("State").getAsInt());
        RoundProgressBar ring = details.findViewById(R.id.project_details_third_schedule);
        // A freshly booked project's ring starts at 签约, and its videos stay locked until 施工阶段.
        StartApp.waitFor(() -> "签约".equals(ring.getContent()));
        assertEquals("签约", ring.getContent());
        assertEquals("项目进度达施工阶段时才能看视频", toastAfterClick(details, R.id.project_details_third_video));
        details.findViewById(R.id.project_details_bottom_schedule).performClick();
        View empty = details.secondPage.findViewById(R.id.empty_affairs_container);
        StartApp.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    @Test
    public void projectDetailsStagesVideoAndMessages() {
        ProjectDetails details = runningProject();
        RoundProgressBar ring = details.findViewById(R.id.project_details_third_schedule);
        assertEquals("46天", text(details, R.id.project_details_fifth_leave_days));
        assertEquals(View.VISIBLE, details.findViewById(R.id.project_details_fifth_calender).getVisibility());
        // Stages step one at a time from 施工阶段. One down reaches 竣工验收, the last, and three ups
        // reach 询价, the first. So this project has four stages, with 施工阶段 third.
        details.findViewById(R.id.down).performClick();
        assertEquals("竣工验收", ring.getContent());
        assertEquals("已是最后一条", toastAfterClick(details, R.id.down));
        details.findViewById(R.id.up).performClick();
        details.findViewById(R.id.up).performClick();
        details.findViewById(R.id.up).performClick();
        assertEquals("询价", ring.getContent());
        assertEquals("已是第一条", toastAfterClick(details, R.id.up));
        // At 询价 a tap on the ring only raises a toast, since that stage has no details.
        assertEquals("此阶段无详细内容", toastAfterClick(details, R.id.project_details_third_schedule));
        details.findViewById(R.id.project_details_third_video).performClick();
        // For a running project, the video button starts an intent by action instead of raising a
        // toast.
        assertEquals("android.talvomex.hd.toChooseCam", shadowOf(details).getNextStartedActivity().getAction());

        MessageList messages = (MessageList) open(details, R.id.project_details_fifth_message);
        ListView rows = messages.findViewById(R.id.list_view);
        StartApp.waitFor(() -> rows.getAdapter() != null);
        assertEquals(1, rows.getAdapter().getCount() - 2);
    }

    @Test
    public void dailyScheduleShowsTasksByDate() {
        ProjectDetails details = runningProject();
        details.findViewById(R.id.project_details_bottom_schedule).performClick();
        LinearLayout days = details.secondPage.findViewById(R.id.affairs_container);
        // Waits for the first day before counting, because the schedule page fills in only after
        // its request returns.
        StartApp.waitFor(() -> days.getChildCount() > 0);
        assertEquals(3, days.getChildCount());
        details.findViewById(R.id.project_details_bottom_info).performClick();
        assertEquals(0, details.pager.getCurrentItem());
    }
}
