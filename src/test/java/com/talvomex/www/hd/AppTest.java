package com.talvomex.www.hd;

import android.app.Activity;
import android.widget.EditText;

import com.talvomex.www.hd.Activity.Login;
import com.talvomex.www.hd.Activity.MainActivity;
import com.talvomex.www.hd.Help.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import start.StartApp;
import stub.backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/** Each test runs the app against a fresh back-end replacement. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start();
        AppUtils.serviceUrl = backend.serviceUrl();
        // One JVM runs many apps: the camera cloud's hosts are chosen again for this test's back end.
        System.setProperty("hd.cameraCloudUrls", backend.serviceUrl());
        systemCalls(Class.forName("com.talvomex.www.hd.Activity.CameraCloudHosts"), "chooseHostUrls");
    }

    /** From the launcher to Login, then a log-in with the given phone and password. */
    protected Login typeLogin(String phone, String password) {
        Login login = (Login) StartApp.next(StartApp.launch());
        ((EditText) login.findViewById(R.id.phoneText)).setText(phone);
        ((EditText) login.findViewById(R.id.passwordText)).setText(password);
        login.findViewById(R.id.login_btn).performClick();
        return login;
    }

    protected Activity logIn(String phone) {
        Login login = typeLogin(phone, "123456");
        StartApp.waitFor(login::isFinishing);
        return nextScreen(login);
    }

    /** The screen that follows a log-in; the main screen's own camera log-in start is taken off. */
    protected Activity nextScreen(Activity login) {
        Activity screen = StartApp.next(login);
        if (screen instanceof MainActivity) {
            // The main screen's first start logs the camera account in, which then opens tologin2.
            StartApp.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
            shadowOf(screen).getNextStartedActivity();
        }
        return screen;
    }

    /** The system's call of one of an activity's protected callbacks, such as onActivityResult. */
    protected static void systemCalls(Activity screen, String callback, Object... args) {
        systemCalls(screen.getClass(), screen, callback, args);
    }

    /** A class's own static method that the test environment needs to run again. */
    protected static void systemCalls(Class<?> owner, String callback) {
        systemCalls(owner, null, callback);
    }

    private static void systemCalls(Class<?> start, Object screen, String callback, Object... args) {
        for (Class<?> type = start; type != null; type = type.getSuperclass()) {
            for (java.lang.reflect.Method method : type.getDeclaredMethods()) {
                if (method.getName().equals(callback) && method.getParameterCount() == args.length) {
                    method.setAccessible(true);
                    try {
                        method.invoke(screen, args);
                    } catch (ReflectiveOperationException e) {
                        throw new AssertionError(e);
                    }
                    return;
                }
            }
        }
        throw new AssertionError("no " + callback);
    }

    /** The called screen's result, handed back to its caller as the system does. */
    protected static void returnResult(Activity caller, int requestCode, Activity called) {
        systemCalls(caller, "onActivityResult", requestCode, shadowOf(called).getResultCode(), shadowOf(called).getResultIntent());
    }

    protected static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    protected static String toastAfterClick(Activity screen, int id) {
        ShadowToast.reset();
        screen.findViewById(id).performClick();
        StartApp.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Clicks the view and opens the screen that the click started. */
    protected static Activity open(Activity screen, int id) {
        screen.findViewById(id).performClick();
        return StartApp.next(screen);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }
}
