package com.talvomex.www.hd;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talvomex.www.hd.Activity.Login;
import com.talvomex.www.hd.Activity.MainActivity;
import com.talvomex.www.hd.Activity.SplashActivity;
import com.talvomex.www.hd.Activity.Worker;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import start.StartApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTest {

    @Test
    public void ownerLogsInToMainScreenWithTabsAndMenu() {
        MainActivity main = (MainActivity) logIn("13800000001");
        SharedPreferences user = main.getSharedPreferences("user", 0);
        assertEquals("U", user.getString("Role", ""));
        assertFalse(user.getString("session_id", "").isEmpty());
        assertEquals(backend.serviceUrl() + "images/head_13800000001.png", user.getString("HeadImg", ""));
        // No location fix yet: longitude and latitude are each sent as "0".
        assertEquals("0,0", backend.data.getAsJsonArray("accounts").get(0).getAsJsonObject().get("GPSLoc").getAsString());

        assertEquals("张业主", ((TextView) main.findViewById(R.id.tv_nameee)).getText().toString());
        assertEquals("想要一个温馨的家", ((TextView) main.findViewById(R.id.tv_user_sign)).getText().toString());
        assertEquals("首页", ((TextView) main.findViewById(R.id.txt_middle)).getText().toString());
        main.findViewById(R.id.btn_3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("家装分享", ((TextView) main.findViewById(R.id.txt_middle)).getText().toString());
        main.findViewById(R.id.btn_4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("风采展示", ((TextView) main.findViewById(R.id.txt_middle)).getText().toString());
        assertEquals(2, ((ListView) main.findViewById(R.id.listview)).getAdapter().getCount());
    }

    @Test
    public void ownerSideMenuOpensFromTheHeaderAndDoubleBackExits() throws Exception {
        MainActivity main = (MainActivity) logIn("13800000001");
        android.view.View menu = main.findViewById(R.id.menu_scroll_layout);
        int closed = menu.getScrollX();
        assertTrue(closed > 0);
        main.findViewById(R.id.headpanel_drawer).performClick();
        for (int frame = 0; frame < 60 && menu.getScrollX() != 0; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            menu.computeScroll();
        }
        assertEquals(0, menu.getScrollX());

        main.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        Thread.sleep(2300);
        main.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        assertFalse(main.isFinishing());
        main.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        assertTrue(main.isFinishing());
    }

    @Test
    public void firstStartLoadsBadgeDictionariesPushAliasAndCameraLogin() {
        MainActivity main = (MainActivity) logIn("13800000001");
        StartApp.waitFor(() -> backend.requests.contains("Users/LoginCheck.ashx")
                && main.getSharedPreferences("CommonInfo", 0).contains("Help")
                && main.getSharedPreferences("config", 0).contains("decorationRequires")
                && ((TextView) main.findViewById(R.id.new_msg_1)).getText().length() > 0);
        assertEquals("1", ((TextView) main.findViewById(R.id.new_msg_1)).getText().toString());
        assertEquals("客服电话：400-0000000", main.getSharedPreferences("CommonInfo", 0).getString("ContactUs", ""));
        SharedPreferences config = main.getSharedPreferences("config", 0);
        assertTrue(config.getString("suitCrowds", "").contains("三口之家"));
        assertTrue(config.getString("decorationTypes", "").contains("半包"));
        JsonObject owner = backend.data.getAsJsonArray("accounts").get(0).getAsJsonObject();
        assertEquals(com.igexin.sdk.PushManager.getInstance().getClientid(main), owner.get("ClientID").getAsString());
        assertTrue(backend.requests.contains("GetVersionInfo.aspx"));
        assertNull(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void foremanLandsOnAssignmentTab() {
        MainActivity main = (MainActivity) logIn("13800000002");
        StartApp.waitFor(() -> ((ListView) main.findViewById(R.id.listview)).getAdapter() != null);
        assertEquals("工程分配", ((TextView) main.findViewById(R.id.txt_middle)).getText().toString());
        ListView assign = main.findViewById(R.id.listview);
        assertEquals(2, assign.getAdapter().getCount() - 2);
    }

    @Test
    public void workerSeesProjectsAndPullsToRefresh() {
        Worker worker = (Worker) logIn("13800000003");
        ListView projects = worker.findViewById(R.id.listview);
        StartApp.waitFor(() -> projects.getAdapter() != null);
        assertEquals(1, projects.getAdapter().getCount() - 2);
        backend.data.getAsJsonArray("projects").get(1).getAsJsonObject().getAsJsonArray("tasks")
                .get(0).getAsJsonObject().addProperty("Worker", "13800000003");
        worker.onRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(2, projects.getAdapter().getCount() - 2);
    }

    @Test
    public void returningUserSkipsLoginByRole() {
        SharedPreferences user = RuntimeEnvironment.getApplication().getSharedPreferences("user", 0);
        user.edit().putString("user_phone", "13800000003").putString("Role", "W").commit();
        assertTrue(StartApp.next(StartApp.launch()) instanceof Worker);
        user.edit().putString("Role", "U").commit();
        assertTrue(StartApp.next(StartApp.launch()) instanceof MainActivity);
    }

    @Test
    public void emptyPhoneOrPasswordIsRefusedWithoutARequest() {
        typeLogin("", "123456");
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        Login login = typeLogin("13800000001", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertFalse(backend.requests.contains("LoginUser.aspx"));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordStaysOnLogin() {
        Login login = typeLogin("13800000001", "654321");
        StartApp.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }
}
