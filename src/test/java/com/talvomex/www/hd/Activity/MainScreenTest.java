/*
 * Covers the main screen after a login. owner logs in with a seeded number and waits until the
 * region popup exists and the message badge shows one unread message, and each test then starts
 * from that state. The tests follow taps into the message list, the city picker, the update
 * dialog, the customer service call, the home tiles and the about pages. Two more screens are
 * built directly with Robolectric. Assertions read views, shared preferences, toasts, started
 * intents and the fake backend's requests and JSON.
 */
package com.talvomex.www.hd.Activity;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.talvomex.www.hd.AppTest;
import com.talvomex.www.hd.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import start.StartApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainScreenTest extends AppTest {

    MainActivity owner() {
        MainActivity main = (MainActivity) logIn("13800000001");
        // Both conditions matter: the city test uses the popup, and a badge of 1 shows the unread
        // count has loaded before the message test expects it to drop.
        StartApp.waitFor(() -> main.regionPopup != null && "1".equals(((TextView) main.findViewById(R.id.new_msg_1)).getText().toString()));
        return main;
    }

    @Test
    public void readingAMessageMarksItAndLowersTheBadge() {
        MainActivity main = owner();
        MessageList list = (MessageList) open(main, R.id.tv_Messages);
        ListView rows = list.findViewById(R.id.list_view);
        StartApp.waitFor(() -> rows.getAdapter() != null);
        // The adapter has two rows beyond the two messages, and getView at position 2 gives a
        // message dated 11/20.
        assertEquals(2, rows.getAdapter().getCount() - 2);
        assertEquals("11/20", ((TextView) rows.getAdapter().getView(2, null, rows).findViewById(R.id.MsgDate)).getText().toString());
        // Clicking position 1 opens a message, and reading it sends UpdateMsg.aspx to the backend;
        // the test waits for that request before going back to main.
        rows.performItemClick(null, 1, 0);
        Message message = (Message) StartApp.next(list);
        assertEquals("工程开工", ((TextView) message.findViewById(R.id.tv_dialog_title)).getText().toString());
        StartApp.waitFor(() -> backend.requests.contains("UpdateMsg.aspx"));

        // Calling onStart again refreshes main, and once the message is read the badge is hidden.
        systemCalls(main, "onStart");
        StartApp.waitFor(() -> main.findViewById(R.id.new_msg_1).getVisibility() == View.GONE);
        assertEquals(View.GONE, main.findViewById(R.id.new_msg_1).getVisibility());
    }

    @Test
    public void pickedCityIsStoredAndShownInTheHeader() {
        MainActivity main = owner();
        LinearLayout cities = main.regionPopup.getContentView().findViewById(R.id.ll_popup_main);
        assertEquals("北京", ((TextView) cities.getChildAt(1)).getText().toString());
        // Child 1 of the popup is 北京, and clicking child 3 picks 上海. That city is stored with
        // cityId 2 in CommonInfo and shown in the header.
        cities.getChildAt(3).performClick();
        assertEquals("上海", main.getSharedPreferences("CommonInfo", 0).getString("city", ""));
        assertEquals(2, main.getSharedPreferences("CommonInfo", 0).getInt("cityId", 0));
        assertEquals("上海", ((TextView) main.findViewById(R.id.txt_middle)).getText().toString());
    }

    @Test
    public void newVersionIsDownloadedAndHandedToTheInstaller() {
        // Setting the backend version to 2.0, above the 1.0 the about page shows, makes main offer
        // an update after login. Confirming saves a non-empty file to external storage and starts
        // an installer intent with the package-archive type.
        backend.data.getAsJsonObject("version").addProperty("Version", "2.0");
        MainActivity main = owner();
        StartApp.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        TextView confirm = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_media_count_reset);
        assertEquals("马上体验新版本", confirm.getText().toString());
        confirm.performClick();
        Intent[] installer = new Intent[1];
        // The one-element array lets the lambda keep the intent it polls for, since a lambda can
        // only assign to an array slot, not to a local.
        StartApp.waitFor(() -> (installer[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals("application/vnd.android.package-archive", installer[0].getType());
        assertTrue(new File(Environment.getExternalStorageDirectory(), "视装").length() > 0);
    }

    @Test
    public void customerServiceIsCalled() {
        MainActivity main = owner();
        main.findViewById(R.id.headpanel_call).performClick();
        // The confirm button has the same id as in the update dialog, and it starts a direct
        // ACTION_CALL to customer service.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_media_count_reset).performClick();
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000001", call.getDataString());
    }

    @Test
    public void homeTilesOpenVideoIntroductionAndApplyProject() {
        MainActivity main = owner();
        VideoIntroduction video = (VideoIntroduction) open(main, R.id.video_layout);
        // Each tab button moves the intro pager to its page: tab two to index 1 and tab one back
        // to index 0.
        video.findViewById(R.id.tab_button_two).performClick();
        assertEquals(1, ((ViewPager) video.findViewById(R.id.video_intro_pager)).getCurrentItem());
        video.findViewById(R.id.tab_button_one).performClick();
        assertEquals(0, ((ViewPager) video.findViewById(R.id.video_intro_pager)).getCurrentItem());

        ApplyProject apply = (ApplyProject) open(main, R.id.apply_layout);
        // Submit checks name, then phone, then whether a code was requested, with one toast for
        // the first missing step, so each field is filled only after its toast is checked.
        assertEquals("请输入您的姓名", toastAfterClick(apply, R.id.submit));
        type(apply, R.id.contact, "王先生");
        assertEquals("请输入您的手机号", toastAfterClick(apply, R.id.submit));
        type(apply, R.id.phone, "13955556666");
        assertEquals("请获取验证码", toastAfterClick(apply, R.id.submit));
        apply.findViewById(R.id.send_pass).performClick();
        // Sending a code shows a 60-second countdown on the button. Posting message 1 by hand and
        // idling the looper brings it to 1 second without waiting, and the screen stays open.
        StartApp.waitFor(() -> ((TextView) apply.findViewById(R.id.send_pass)).getText().toString().equals("已发送（60秒）"));
        apply.handler.sendEmptyMessage(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已发送（1秒）", ((TextView) apply.findViewById(R.id.send_pass)).getText().toString());
        assertFalse(apply.isFinishing());
        type(apply, R.id.verify_code, "x");
        // A wrong code is refused. The code the backend stored for this phone passes, closes the
        // screen and adds one application.
        assertEquals("验证码不正确", toastAfterClick(apply, R.id.submit));
        type(apply, R.id.verify_code, backend.codes.get("13955556666"));
        assertEquals("申请已提交，我们会尽快与您联系", toastAfterClick(apply, R.id.submit));
        assertTrue(apply.isFinishing());
        assertEquals(1, backend.data.getAsJsonArray("applications").size());
    }

    @Test
    public void aboutShowsVersionHelpFeedbackRateAndWeChat() {
        MainActivity main = owner();
        // Help text reaches CommonInfo under Help some time after login, so the help screen opens
        // only once it is stored.
        StartApp.waitFor(() -> main.getSharedPreferences("CommonInfo", 0).contains("Help"));
        Activity help = open(main, R.id.tv_HelpGuide);
        assertTrue(((TextView) help.findViewById(R.id.info_text)).getText().toString().contains("私人订制"));

        AboutUs about = (AboutUs) open(main, R.id.tv_aboutus);
        assertEquals("版本号：1.0", ((TextView) about.findViewById(R.id.version)).getText().toString());
        Activity feedback = open(about, R.id.to_feedback);
        assertEquals("客服电话：400-0000000", ((TextView) feedback.findViewById(R.id.info_text)).getText().toString());
        // Under Robolectric the rate button gives the unsupported-model toast.
        assertEquals("此机型不支持去评分", toastAfterClick(about, R.id.to_rate));

        WeChat weChat = (WeChat) open(about, R.id.to_practice);
        // The copy button puts the WeChat account name on the clipboard and shows a success toast.
        assertEquals("复制成功", toastAfterClick(weChat, R.id.copy_button));
        ClipboardManager clipboard = (ClipboardManager) weChat.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("example_wechat", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void valueAddedTogglesAndPersonaPickOpensMain() {
        // This screen and the persona screen are built alone, and setup runs create through resume
        // without any login.
        ValueAddedService service = Robolectric.buildActivity(ValueAddedService.class).setup().get();
        // Two clicks bring the tag from 0 back to 1, so each click flips it.
        service.findViewById(R.id.v_a_two_toggle).performClick();
        assertEquals("0", service.serviceTwoToggle.getTag());
        service.findViewById(R.id.v_a_two_toggle).performClick();
        assertEquals("1", service.serviceTwoToggle.getTag());

        Choose_persona persona = Robolectric.buildActivity(Choose_persona.class).setup().get();
        // Clicking the view with this resource id starts main by its action string and finishes
        // the persona screen.
        persona.findViewById(2131230839).performClick();
        assertEquals("android.talvomex.hd.mainActivity", shadowOf(persona).getNextStartedActivity().getAction());
        assertTrue(persona.isFinishing());
    }
}
