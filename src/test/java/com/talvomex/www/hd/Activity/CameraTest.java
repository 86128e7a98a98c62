/*
 * Exercises the camera features of a running project. The video button opens ChooseCam, whose
 * local network search turns the cameras it finds into contacts. The tests follow taps from its
 * grid through CallActivity to the live monitor, the video talk screen or recorded playback. A
 * Before step gives the emulated phone Wi-Fi DHCP data because the search uses the network's
 * broadcast address. Each flow waits on the main looper with StartApp.waitFor before taking the
 * next activity, and field reads private state of the app, the floating window manager and the
 * online monitor by reflection.
 */
package com.talvomex.www.hd.Activity;

import android.app.Activity;
import android.content.Intent;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.talvomex.www.hd.View.BigWindow;
import com.talvomex.www.hd.View.MyWindowManager;
import com.talvomex.www.hd.wheel.widget.WheelView;

import com.talvomex.www.hd.Help.AccountStore;
import com.talvomex.www.hd.Help.OnlineMonitor;
import com.talvomex.www.hd.MainService;
import com.talvomex.www.hd.R;
import com.talvomex.www.hd.manager.ContactManager;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import start.StartApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CameraTest extends OwnerAppTest {

    /** The phone is on a Wi-Fi network, whose broadcast address the local camera search uses. */
    @Before
    public void onWifi() {
        // Address and netmask are the only fields set, and the search's broadcast address depends
        // on both; running this before every test means no test starts without Wi-Fi data.
        android.net.DhcpInfo dhcp = new android.net.DhcpInfo();
        dhcp.ipAddress = 0x0a00a8c0;
        dhcp.netmask = 0x00ffffff;
        shadowOf((android.net.wifi.WifiManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.WIFI_SERVICE)).setDhcpInfo(dhcp);
    }

    /** P1001's cameras from its video button, once the local search has made them contacts. */
    ChooseCam cameras() {
        return cameras(runningProject());
    }

    ChooseCam cameras(ProjectDetails details) {
        ChooseCam choose = (ChooseCam) open(details, R.id.project_details_third_video);
        // ChooseCam reaches state 1 once the search has made the cameras contacts; without this
        // wait the grid and the contact list could still be empty.
        StartApp.waitFor(() -> choose.state == 1);
        return choose;
    }

    @Test
    public void theVideoButtonListsTheProjectCamerasAsContacts() {
        ShadowToast.reset();
        ChooseCam choose = cameras();
        // No toast about the project stage means P1001 counts as far enough along for video.
        assertFalse(ShadowToast.showedToast("项目进度达施工阶段时才能看视频"));
        GridView grid = choose.findViewById(R.id.camera_grid);
        // The two cameras show both as grid cells and as contacts, and contact 0 is camera
        // 3045771.
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(2, ContactManager.getInstance().getContactCount());
        assertEquals("3045771", ContactManager.getInstance().getContact(0).contactId);
    }

    @Test
    public void aCellCallsTheCameraAndShowsItLive() {
        ChooseCam choose = cameras();
        GridView grid = choose.findViewById(R.id.camera_grid);
        // Position 1 is camera 3045772. The call screen opens the next screen by itself, so the
        // test waits for a started activity instead of clicking.
        grid.performItemClick(null, 1, 1);
        CallActivity call = (CallActivity) StartApp.next(choose);
        StartApp.waitFor(() -> shadowOf(call).peekNextStartedActivity() != null);
        MonitorActivity monitor = (MonitorActivity) StartApp.next(call);
        // The call screen finishes once the monitor opens. The chosen id is stored in the cam
        // preferences under EQID, and the monitor's label is the id with Cam in front.
        assertTrue(call.isFinishing());
        assertEquals("3045772", choose.getSharedPreferences("cam", 0).getString("EQID", ""));
        assertEquals("Cam3045772", text(monitor, R.id.monitor_name));
        monitor.findViewById(R.id.monitor_hang_up).performClick();
        assertTrue(monitor.isFinishing());
    }

    @Test
    public void aVideoDeviceFoundOnTheNetworkTalksByVideo() {
        // The property lists one network device as id:type, and type 3 becomes the contact's type,
        // so the call goes to VideoActivity instead of the monitor. Clearing it in finally keeps
        // later tests on the default.
        System.setProperty("hd.lanDevices", "3045772:3");
        try {
            ChooseCam choose = cameras();
            assertEquals(3, ContactManager.getInstance().getContactById("3045772").contactType);
            GridView grid = choose.findViewById(R.id.camera_grid);
            grid.performItemClick(null, 1, 1);
            CallActivity call = (CallActivity) StartApp.next(choose);
            StartApp.waitFor(() -> shadowOf(call).peekNextStartedActivity() != null);
            VideoActivity video = (VideoActivity) StartApp.next(call);
            video.findViewById(R.id.video_hang_up).performClick();
            assertTrue(video.isFinishing());
        } finally {
            System.clearProperty("hd.lanDevices");
        }
    }

    @Test
    public void aCellsRecordingsPlayPauseSeekAndReportTheDataUsed() {
        ChooseCam choose = cameras();
        GridView grid = choose.findViewById(R.id.camera_grid);
        // The first cell's deleteDeviceBtn opens the recordings window for camera 3045771, which
        // lists one recording before any search.
        grid.getChildAt(0).findViewById(R.id.deleteDeviceBtn).performClick();
        BigWindow recordings = (BigWindow) StartApp.next(choose);
        ListView list = recordings.findViewById(R.id.big_window_list);
        StartApp.waitFor(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
        WheelView month = recordings.findViewById(R.id.search_month);
        WheelView day = recordings.findViewById(R.id.search_day);
        // Each scroll moves a wheel by n items from its current one, so 9 minus current lands the
        // month on index 9 and 30 minus current lands the day on index 30. Moving the month on to
        // index 10, a 30-day month, pulls the day back to 29, its last valid index.
        month.scroll(9 - month.getCurrentItem(), 0);
        day.scroll(30 - day.getCurrentItem(), 0);
        month.scroll(1, 0);
        assertEquals(29, day.getCurrentItem());
        ((WheelView) recordings.findViewById(R.id.search_year)).scroll(-1, 0);
        recordings.findViewById(R.id.ask_play_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The stamp comes from the wheel indexes: year plus 2010, then month and day plus one,
        // then 080000. Indexes 5, 9 and 29 give 20151030080000, and the single result must contain
        // it.
        String stamp = String.format("%d%02d%02d080000", wheel(recordings, R.id.search_year) + 2010,
                wheel(recordings, R.id.search_month) + 1, wheel(recordings, R.id.search_day) + 1);
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(list.getAdapter().getItem(0).toString().contains(stamp));
        list.performItemClick(null, 0, 0);
        StartApp.waitFor(() -> shadowOf(recordings).peekNextStartedActivity() != null);
        PlayBackActivity playback = (PlayBackActivity) StartApp.next(recordings);

        // After Play and an idle, the total label reads four hours and playback is not paused; the
        // rewind button then leaves it paused.
        playback.findViewById(R.id.ImageButton_Play).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("4:00:00", text(playback, R.id.seek_bar_total_time_text));
        assertFalse(playback.paused);
        playback.findViewById(R.id.rewind_image_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(playback.paused);
        // setProgress alone does not seek, so onStopTrackingTouch is called by hand as the end of
        // a drag. Progress 3600 shows as 1:00:00, which means progress counts seconds.
        playback.seekBar.setProgress(3600);
        playback.onStopTrackingTouch(playback.seekBar);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1:00:00", text(playback, R.id.seek_bar_time_text));

        com.p2p.core.s.a().d(); // the call ends in the SDK, as when the camera drops it
        // After the call ends, the backend gets one videoFlows record for camera 3045771, the
        // playback screen finishes and the window's private playbackDialog is no longer showing.
        StartApp.waitFor(() -> backend.data.getAsJsonArray("videoFlows").size() == 1);
        assertTrue(playback.isFinishing());
        assertFalse(((android.app.Dialog) field(recordings, "playbackDialog")).isShowing());
        assertEquals("3045771", backend.data.getAsJsonArray("videoFlows").get(0).getAsJsonObject().get("EQID").getAsString());
    }

    @Test
    public void theCalendarsFloatingWindowOffersTheCamerasByArea() {
        ProjectDetails details = runningProject();
        // Opening and finishing the camera list first makes the cameras contacts before the
        // calendar opens.
        cameras(details).finish();
        // A fake running task with Calendar on top is installed, so any check of the top activity
        // finds Calendar.
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(details, Calendar.class);
        shadowOf((ActivityManager) details.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));
        Calendar calendar = (Calendar) open(details, R.id.project_details_fifth_calender);
        try {
            // The floating window appears some time after the calendar opens, so the test polls
            // isWindowShowing.
            StartApp.waitFor(MyWindowManager::isWindowShowing);
            View small = windowOf("smallWindow");
            long now = SystemClock.uptimeMillis();
            // A tap at (5, 5) on the small window opens the chooser, which lists two areas;
            // picking the second calls camera 3045772.
            small.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
            small.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
            ListView areas = windowOf("chooseWindowView").findViewById(R.id.listview);
            assertEquals(2, areas.getAdapter().getCount());
            areas.performItemClick(null, 1, 1);
            CallActivity call = (CallActivity) StartApp.next(calendar);
            assertEquals("3045772", call.getIntent().getStringExtra("callId"));
            StartApp.waitFor(() -> shadowOf(call).peekNextStartedActivity() != null);
            StartApp.next(call).findViewById(R.id.monitor_hang_up).performClick();
            // After hang-up the small window comes back. The finally block calls the calendar's
            // onDestroy, so that step also happens when an assertion fails.
            StartApp.waitFor(() -> windowOf("smallWindow") != null);
            assertTrue(windowOf("smallWindow") != null);
        } finally {
            systemCalls(calendar, "onDestroy");
        }
    }

    @Test
    public void theCameraScreensKeepTheCameraAccountOnline() {
        ChooseCam choose = cameras();
        // The camera account is filled in the background, so the test waits for its email before
        // reading the phone.
        StartApp.waitFor(() -> "camera@example.com".equals(AccountStore.getInstance().getAccount(choose).email));
        assertEquals("13000000000", AccountStore.getInstance().getAccount(choose).phone);
        // Robolectric only records a service start, so the test builds the main service itself
        // from the recorded intent and runs its start command.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("com.yoosee.service.MAINSERVICE", start.getAction());
        ServiceController<MainService> service = Robolectric.buildService(MainService.class, start).create().startCommand(0, 1);
        OnlineMonitor monitor = OnlineMonitor.getInstance();
        // The online monitor keeps that service as its context and sets running once it starts;
        // destroying the service must clear running again.
        assertSame(service.get(), field(monitor, "context"));
        StartApp.waitFor(() -> (Boolean) field(monitor, "running"));
        service.destroy();
        assertEquals(false, field(monitor, "running"));
    }

    static int wheel(BigWindow recordings, int id) {
        return ((WheelView) recordings.findViewById(id)).getCurrentItem();
    }

    static View windowOf(String name) {
        // MyWindowManager holds its windows in static fields read by name, and the tests treat
        // null as a window that is not shown.
        return (View) field(MyWindowManager.class, name);
    }

    /** A field that only the app's own package reads; a class for a static one. */
    static Object field(Object owner, String name) {
        // A Class argument means a static field, read with a null receiver; otherwise the field is
        // looked up on the object's runtime class. getDeclaredField finds only fields declared on
        // that exact class, not inherited ones. Any reflection failure becomes an
        // IllegalStateException, so callers need not catch checked exceptions.
        Class<?> type = owner instanceof Class ? (Class<?>) owner : owner.getClass();
        try {
            java.lang.reflect.Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner instanceof Class ? null : owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
