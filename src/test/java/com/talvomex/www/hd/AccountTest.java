/*
 * Robolectric tests that drive the account screens end to end against a stub back end. They cover
 * registration, password reset, WeChat login, password and phone changes, profile editing, logout
 * for each role, cache cleaning, sharing with another phone and push messages. The tests move
 * between screens, fill fields and read toasts with inherited helpers, and use StartApp.waitFor
 * while background requests finish. backend exposes the requests it received, the verification
 * codes it issued and its stored data, so each test can check what reached the server as well as
 * what the screen shows.
 */
package com.talvomex.www.hd;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talvomex.www.hd.Activity.Authority;
import com.talvomex.www.hd.Activity.Login;
import com.talvomex.www.hd.Activity.MainActivity;
import com.talvomex.www.hd.Activity.Set;
import com.talvomex.www.hd.Broadcast.PushDemoReceiver;
import com.talvomex.www.hd.Help.AppUtils;
import com.talvomex.www.hd.View.AutoScrollTextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import start.StartApp;
import stub.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTest {

    /**
     * Fills the register form reached from the first launched screen. askCode presses the
     * send-code button first, which is what makes the back end issue a code for that phone.
     */
    Activity register(String phone, String password, String confirm, boolean askCode, String code) {
        Activity register = open(StartApp.next(StartApp.launch()), R.id.registerLink);
        type(register, R.id.phoneText, phone);
        if (askCode) {
            register.findViewById(R.id.registerCodeButton).performClick();
        }
        type(register, R.id.passwordText, password);
        type(register, R.id.confirmPasswordText, confirm);
        // A null code means the code the back end issued to that phone, or an empty string if none
        // was issued. Callers can therefore test a right code, an empty one or a deliberately
        // wrong one.
        type(register, R.id.verifyCodeText, code != null ? code : backend.codes.getOrDefault(phone, ""));
        return register;
    }

    @Test
    public void registeredAccountLogsInAutomaticallyAndFromLogin() {
        Activity register = register("13911112222", "secret1", "secret1", true, null);
        // Waits for the button to show its countdown text, which means the code request has been
        // answered.
        StartApp.waitFor(() -> ((TextView) register.findViewById(R.id.registerCodeButton)).getText().toString().startsWith("已发送"));
        assertEquals("已发送（60秒）", ((TextView) register.findViewById(R.id.registerCodeButton)).getText().toString());
        register.findViewById(R.id.registerSubmitButton).performClick();
        // The register screen finishing is the sign that registration logged in automatically. The
        // next screen must then be MainActivity with the new phone saved.
        StartApp.waitFor(register::isFinishing);
        MainActivity main = (MainActivity) StartApp.next(register);
        assertEquals("13911112222", main.getSharedPreferences("user", 0).getString("user_phone", ""));

        // Clearing the "user" preferences drops the saved login, so the second half has to log in
        // through the Login screen.
        main.getSharedPreferences("user", 0).edit().clear().commit();
        Login login = typeLogin("13911112222", "secret1");
        StartApp.waitFor(login::isFinishing);
        assertTrue(StartApp.next(login) instanceof MainActivity);
    }

    @Test
    public void registerFormRefusesBadInput() {
        // A seven-digit phone fails the format check before any request is sent; the missing
        // VerifySMS.aspx request confirms that.
        Activity form = register("1391111", "secret1", "secret1", true, "");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(backend.requests.contains("VerifySMS.aspx"));
        // Each case breaks one rule, in turn: no code requested, a password under six characters,
        // mismatched passwords, and an empty code.
        assertEquals("请获取验证码", toastAfterClick(register("13911112222", "secret1", "secret1", false, "123456"), R.id.registerSubmitButton));
        assertEquals("请输入大于6位密码", toastAfterClick(register("13911112222", "12345", "12345", true, null), R.id.registerSubmitButton));
        assertEquals("2次密码不正确", toastAfterClick(register("13911112223", "secret1", "secret2", true, null), R.id.registerSubmitButton));
        assertEquals("请输入验证码", toastAfterClick(register("13911112225", "secret1", "secret1", true, ""), R.id.registerSubmitButton));
        // None of the locally refused cases may have sent AddUser.aspx.
        assertFalse(backend.requests.contains("AddUser.aspx"));
        // The code is checked by the back end, which never hands it to the app.
        assertEquals("验证码不正确", toastAfterClick(register("13911112224", "secret1", "secret1", true, "000000x"), R.id.registerSubmitButton));
        // A wrong code does reach AddUser.aspx, and the back end refuses it without storing the
        // account.
        assertTrue(backend.requests.contains("AddUser.aspx"));
        assertFalse(backend.data.getAsJsonArray("accounts").toString().contains("13911112224"));
    }

    @Test
    public void forgottenPasswordIsResetThenLogsIn() {
        Activity forget = open(StartApp.next(StartApp.launch()), R.id.forgetLink);
        type(forget, R.id.phoneText, "13800000001");
        forget.findViewById(R.id.sendCodeButton).performClick();
        // Tries a wrong code first and then the issued one, so one form covers both the refusal
        // and the reset.
        type(forget, R.id.verifyCodeText, "999999x");
        type(forget, R.id.passwordText, "newpass");
        type(forget, R.id.confirmPasswordText, "newpass");
        assertEquals("验证码不正确", toastAfterClick(forget, R.id.resetButton));
        type(forget, R.id.verifyCodeText, backend.codes.get("13800000001"));
        assertEquals("密码已重置，请登录", toastAfterClick(forget, R.id.resetButton));
        // A successful reset closes the screen at once, so isFinishing needs no wait.
        assertTrue(forget.isFinishing());

        Login login = typeLogin("13800000001", "newpass");
        StartApp.waitFor(login::isFinishing);
        assertTrue(StartApp.next(login) instanceof MainActivity);
    }

    /** Logs in on the Login screen as the WeChat identity that authorises. */
    MainActivity weChatLogIn(Login login, String openId) {
        // Cleared in finally, so a login that fails or times out does not leave the identity set
        // for later tests.
        System.setProperty("hd.wechat.openid", openId);
        try {
            login.findViewById(R.id.wechatLogin).performClick();
            StartApp.waitFor(login::isFinishing);
        } finally {
            System.clearProperty("hd.wechat.openid");
        }
        return (MainActivity) StartApp.next(login);
    }

    @Test
    public void weChatLoginMakesANewOwner() {
        Login login = (Login) StartApp.next(StartApp.launch());
        // Without the property, the WeChat button fails to authorise and the app stays on Login.
        assertEquals("授权失败...", toastAfterClick(login, R.id.wechatLogin));

        MainActivity main = weChatLogIn(login, "wx-open-1");
        SharedPreferences user = main.getSharedPreferences("user", 0);
        assertEquals("微信用户", user.getString("nick_name", ""));
        assertEquals("wx-open-1", user.getString("WeixinOpenID", ""));
        // The "x" default makes the check fail if user_phone is missing, so the key must be
        // stored, as an empty string.
        assertEquals("", user.getString("user_phone", "x"));
        // The account count checks that the back end stored a new owner for the new identity.
        assertEquals(6, backend.data.getAsJsonArray("accounts").size());
    }

    @Test
    public void weChatLoginOfAKnownOwnerShowsTheBackEndsPicture() {
        // Linking the first stored account to this openid makes the login resolve to an existing
        // owner instead of creating one.
        backend.data.getAsJsonArray("accounts").get(0).getAsJsonObject().addProperty("WeixinOpenID", "wx-open-2");
        Login login = (Login) StartApp.next(StartApp.launch());
        MainActivity main = weChatLogIn(login, "wx-open-2");
        assertEquals(backend.serviceUrl() + "images/head_13800000001.png", main.getSharedPreferences("user", 0).getString("HeadImg", ""));
        // The head image is fetched in the background, so the test waits for its request to reach
        // the back end.
        StartApp.waitFor(() -> backend.requests.contains("images/head_13800000001.png"));
        assertTrue(backend.requests.contains("images/head_13800000001.png"));
    }

    Activity userSafe() {
        Activity set = open(logIn("13800000001"), R.id.tv_settings);
        return open(set, R.id.user_safe);
    }

    @Test
    public void passwordChangeIsTheOneThatLogsInNext() {
        Activity editPwd = open(userSafe(), R.id.safe_edit_pwd);
        type(editPwd, R.id.old_password_input, "123456");
        type(editPwd, R.id.password_input, "abcdef");
        // The confirmation differs by one character, so the mismatch is refused before the
        // corrected retry succeeds.
        type(editPwd, R.id.confirm_password_input, "abcdeg");
        assertEquals("2次密码不正确", toastAfterClick(editPwd, R.id.ok_btn));
        type(editPwd, R.id.confirm_password_input, "abcdef");
        assertEquals("修改成功", toastAfterClick(editPwd, R.id.ok_btn));

        // After dropping the saved login, the old password must fail and the new one must succeed,
        // which shows the change reached the back end.
        editPwd.getSharedPreferences("user", 0).edit().clear().commit();
        ShadowToast.reset();
        Login old = typeLogin("13800000001", "123456");
        // A failed login never finishes Login, so the wait ends on a toast while the screen stays
        // open.
        StartApp.waitFor(() -> ShadowToast.getTextOfLatestToast() != null && !old.isFinishing());
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        Login login = typeLogin("13800000001", "abcdef");
        StartApp.waitFor(login::isFinishing);
        assertTrue(login.isFinishing());
    }

    @Test
    public void phoneNumberChangesAfterItsChecks() {
        Activity editPhone = open(userSafe(), R.id.user_safe);
        // Every other field is valid and only the old number is wrong, so the first refusal can
        // only come from the old-number check.
        type(editPhone, R.id.oldPhone_input, "13800000009");
        type(editPhone, R.id.phone_input, "13977778888");
        editPhone.findViewById(R.id.get_verify_code_btn).performClick();
        type(editPhone, R.id.code_input, backend.codes.get("13977778888"));
        type(editPhone, R.id.password_input, "123456");
        assertEquals("请输入正确的原手机号码", toastAfterClick(editPhone, R.id.ok_btn));
        type(editPhone, R.id.oldPhone_input, "13800000001");
        assertEquals("手机号码修改成功", toastAfterClick(editPhone, R.id.ok_btn));
        assertEquals("13977778888", editPhone.getSharedPreferences("user", 0).getString("user_phone", ""));
        // Both the local preference and the back end's first account must carry the new number.
        assertEquals("13977778888", backend.data.getAsJsonArray("accounts").get(0).getAsJsonObject().get("Mobile").getAsString());
    }

    @Test
    public void profileEditUploadsPictureAndRefreshesMenu() throws Exception {
        MainActivity main = (MainActivity) logIn("13800000001");
        Activity profile = open(main, R.id.ll_profile);
        // The email format is checked locally before anything is saved.
        type(profile, R.id.user_email_input, "not-an-email");
        assertEquals("邮箱格式错误", toastAfterClick(profile, R.id.finish_btn));

        // Picking an album image starts a GET_CONTENT request and then a CROP request. Both
        // results are fed back by hand, and the crop result carries an 8x8 bitmap in its "data"
        // extra.
        profile.findViewById(R.id.headImage).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.album).performClick();
        Intent pick = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        Intent crop = shadowOf(profile).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        shadowOf(profile).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", picture));

        type(profile, R.id.nick_name_input, "张先生");
        // The signature contains & and =, which would split a form-encoded body if sent unescaped,
        // so it must arrive unchanged.
        type(profile, R.id.user_sign_input, "装修进行中 & 验收=下周");
        type(profile, R.id.user_email_input, "zhang@example.com");
        assertEquals("保存成功", toastAfterClick(profile, R.id.finish_btn));
        assertEquals(Activity.RESULT_OK, shadowOf(profile).getResultCode());
        JsonObject owner = backend.data.getAsJsonArray("accounts").get(0).getAsJsonObject();
        assertEquals("张先生", owner.get("CName").getAsString());
        assertEquals("装修进行中 & 验收=下周", owner.get("Summary").getAsString());
        // The back end saves the uploaded picture as upload_0.jpg and stores that relative path on
        // the owner.
        assertEquals("images/upload_0.jpg", owner.get("HeadImg").getAsString());

        // Delivers to MainActivity the result the profile screen returns, with request code 1. The
        // side menu then shows the saved name and signature.
        systemCalls(main, "onActivityResult", 1, Activity.RESULT_OK, null);
        assertEquals("张先生", ((TextView) main.findViewById(R.id.tv_nameee)).getText().toString());
        assertEquals("装修进行中 & 验收=下周", ((TextView) main.findViewById(R.id.tv_user_sign)).getText().toString());
    }

    /**
     * Logging out must open Login, empty the "user" preferences and send LogoutUser.aspx in the
     * background.
     */
    void assertLoggedOut(Activity screen) {
        assertTrue(StartApp.next(screen) instanceof Login);
        assertTrue(screen.getSharedPreferences("user", 0).getAll().isEmpty());
        StartApp.waitFor(() -> backend.requests.contains("LogoutUser.aspx"));
        assertTrue(backend.requests.contains("LogoutUser.aspx"));
    }

    @Test
    public void ownerLogsOutFromSettings() {
        MainActivity main = (MainActivity) logIn("13800000001");
        Set set = (Set) open(main, R.id.tv_settings);
        set.findViewById(R.id.set_out).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialog_common_agree).performClick();
        Intent back = shadowOf(set).getNextStartedActivity();
        // Settings asks MainActivity to quit by starting it with the "tuichu" extra. Calling
        // onNewIntent directly delivers that intent to the running MainActivity.
        assertEquals("tuichu", back.getStringExtra("tuichu"));
        systemCalls(main, "onNewIntent", back);
        assertTrue(main.isFinishing());
        assertLoggedOut(main);
    }

    @Test
    public void foremanAndWorkerLogOutFromTheirScreens() {
        // This login and the one below land on different screens, so each role logs out through
        // its own control and dialog.
        MainActivity main = (MainActivity) logIn("13800000002");
        main.findViewById(R.id.headpanel_drawer).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_media_count_reset).performClick();
        assertLoggedOut(main);

        // Clearing the request log makes the second assertLoggedOut prove that a new
        // LogoutUser.aspx call was made.
        backend.requests.clear();
        Activity worker = logIn("13800000003");
        worker.findViewById(R.id.back).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.confirm_ok).performClick();
        assertLoggedOut(worker);
    }

    @Test
    public void imageCacheIsClearedAndItsSizeShown() throws Exception {
        // One JVM runs many apps here: the image loader takes this app's cache folder only once it is set up again.
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().destroy();
        MyApp.instance.onCreate();
        MainActivity main = (MainActivity) logIn("13800000001");
        Set set = (Set) open(main, R.id.tv_settings);
        java.io.File cache = com.nostra13.universalimageloader.utils.StorageUtils.getOwnCacheDirectory(set, "imageloader/ZooCache");
        // Writes a 3 MiB file into the cache folder, then reopens Settings so the size is read
        // again.
        java.nio.file.Files.write(new java.io.File(cache, "big").toPath(), new byte[3 * 1024 * 1024]);
        set = (Set) open(main, R.id.tv_settings);
        // 3 * 1024 * 1024 bytes shows as "3MB", so the size is reported in whole mebibytes.
        assertEquals("3MB", ((TextView) set.findViewById(R.id.set_cachesize)).getText().toString());
        set.findViewById(R.id.set_cleancache).performClick();
        assertEquals("0MB", ((TextView) set.findViewById(R.id.set_cachesize)).getText().toString());
    }

    @Test
    public void ownerAuthorisesAnotherPhone() {
        Authority authority = (Authority) open(logIn("13800000001"), R.id.tv_authority);
        ListView list = authority.findViewById(R.id.listview);
        StartApp.waitFor(() -> list.getAdapter() != null);
        // The adapter holds two more rows than there are authorised phones, so count minus 2 is
        // the phone count: one before and two after adding a phone.
        assertEquals(1, list.getAdapter().getCount() - 2);

        Activity phone = open(authority, R.id.right_label);
        // An empty phone field is refused before any request.
        assertEquals("请输入手机号码", toastAfterClick(phone, R.id.submit_phone));
        type(phone, R.id.phone, "13800000003");
        phone.findViewById(R.id.submit_phone).performClick();
        StartApp.waitFor(phone::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(phone).getResultCode());

        // onRefresh is called directly to reload the list from the back end after the phone screen
        // closes.
        authority.onRefresh();
        StartApp.waitFor(() -> list.getAdapter().getCount() - 2 == 2);
        assertEquals(2, list.getAdapter().getCount() - 2);
    }

    /**
     * Builds the push broadcast the receiver expects: a fixed action code, task and message ids,
     * and a MsgType/MsgContent JSON payload. The payload is encrypted with the stub back end's DES
     * key, and the broadcast is delivered synchronously through onReceive.
     */
    void push(PushDemoReceiver receiver, Activity context, int type, String content) throws Exception {
        Bundle extras = new Bundle();
        extras.putInt("action", 10001);
        extras.putString("taskid", "task-1");
        extras.putString("messageid", "msg-1");
        // The content is pasted into the JSON unescaped, so it must not contain quotes or
        // backslashes.
        String payload = "{\"MsgType\":" + type + ",\"MsgContent\":\"" + content + "\"}";
        extras.putByteArray("payload", AppUtils.encryptDes(payload, BackendServer.DES_KEY).getBytes());
        receiver.onReceive(context, new Intent().putExtras(extras));
    }

    @Test
    public void pushesSetTickerAndBadgeAndAnswerASharedProject() throws Exception {
        // Puts the first share request into the pending state before login, so the owner of this
        // phone has something to answer.
        backend.data.getAsJsonArray("authLogins").get(0).getAsJsonObject().addProperty("StateDes", "待确认");
        MainActivity main = (MainActivity) logIn("13800000005");
        PushDemoReceiver receiver = new PushDemoReceiver();
        AutoScrollTextView notice = main.findViewById(R.id.notice);
        // The ticker is drawn once before any push, so its background can be checked as fully
        // transparent.
        notice.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(100, 40, android.graphics.Bitmap.Config.ARGB_8888)));
        assertEquals(0, ((android.graphics.drawable.ColorDrawable) notice.getBackground()).getAlpha());
        // Type 1 sets the ticker text and shows the ticker; after a redraw its background is
        // opaque light grey.
        push(receiver, main, 1, "装修季优惠进行中");
        assertEquals("装修季优惠进行中", AutoScrollTextView.text);
        assertTrue(notice.isShown());
        notice.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(100, 40, android.graphics.Bitmap.Config.ARGB_8888)));
        assertEquals(0xffeeeeee, ((android.graphics.drawable.ColorDrawable) notice.getBackground()).getColor());
        // Type 2 puts its content into the new-message badge.
        push(receiver, main, 2, "7");
        assertEquals("7", ((TextView) main.findViewById(R.id.new_msg_1)).getText().toString());

        // Type 3 asks whether to accept a project shared by the phone in the content. Cancel
        // refuses it, and the back end records the refusal.
        push(receiver, main, 3, "13800000001");
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("13800000001已共享工程信息，是否接受？", ((TextView) dialog.findViewById(R.id.content_msg_tv)).getText().toString());
        ShadowToast.reset();
        dialog.findViewById(R.id.cancel_btn).performClick();
        StartApp.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("已拒绝", backend.data.getAsJsonArray("authLogins").get(0).getAsJsonObject().get("StateDes").getAsString());

        push(receiver, main, 3, "13800000001");
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.ok_btn).performClick();
        // Waits until the toast differs from the earlier refusal, because ShadowToast is not reset
        // before this second answer.
        StartApp.waitFor(() -> !"已拒绝".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已接受", ShadowToast.getTextOfLatestToast());
        assertEquals("已接受", backend.data.getAsJsonArray("authLogins").get(0).getAsJsonObject().get("StateDes").getAsString());
    }
}
