/*
 * Checks the worker and foreman screens against the test backend. A worker (13800000003) opens a
 * project, finishes a task, and signs in with a simulated GPS fix and geocoder result. A foreman
 * (13800000002) views each function's tasks, assigns a worker to a task and verifies a finished
 * one. openRow waits for a list to load before tapping it, and task() reads the first project's
 * tasks so each test can check what the app wrote.
 */
package com.talvomex.www.hd.Activity;

import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talvomex.www.hd.AppTest;
import com.talvomex.www.hd.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import start.StartApp;

import java.util.Collections;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WorkerForemanTest extends AppTest {

    JsonObject task(int index) {
        return backend.data.getAsJsonArray("projects").get(0).getAsJsonObject().getAsJsonArray("tasks").get(index).getAsJsonObject();
    }

    /** A list row, once the list has loaded, opened as the user taps it. */
    static Activity openRow(Activity screen, ListView list, int position) {
        // Waits until the adapter has the row, then taps it with a view built by that adapter, as
        // a real tap would pass.
        StartApp.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > position);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return StartApp.next(screen);
    }

    /** The worker's first project; the first function's tasks load as it opens. */
    WorkerDetails workerDetails() {
        Worker worker = (Worker) logIn("13800000003");
        WorkerDetails details = (WorkerDetails) openRow(worker, worker.findViewById(R.id.listview), 1);
        StartApp.waitFor(() -> details.pageViews != null);
        // The screen is ready only once pageViews exists and the first page's toWork has rows,
        // because the first function's tasks arrive by request.
        StartApp.waitFor(() -> ((LinearLayout) details.pageViews.get(0).findViewById(R.id.toWork)).getChildCount() > 0);
        return details;
    }

    @Test
    public void workerSeesFunctionTabsAndFinishesATask() {
        WorkerDetails details = workerDetails();
        assertEquals(2, ((LinearLayout) details.findViewById(R.id.functions)).getChildCount());
        LinearLayout tasks = details.pageViews.get(0).findViewById(R.id.toWork);
        LinearLayout finished = details.pageViews.get(0).findViewById(R.id.finish_tasks);
        assertEquals(1, tasks.getChildCount());
        // The first function has one open task and two finished ones; finished rows are checked
        // and locked.
        assertEquals(2, finished.getChildCount());
        CheckBox done = finished.getChildAt(0).findViewById(R.id.ok);
        assertTrue(done.isChecked());
        assertFalse(done.isClickable());

        View open = tasks.getChildAt(0);
        assertFalse(((CheckBox) open.findViewById(R.id.ok)).isChecked());
        // Checking the open task expands its details. The finished button then marks task 4 done
        // in the backend and locks the task's checkbox.
        open.findViewById(R.id.ok).performClick();
        assertEquals(View.VISIBLE, open.findViewById(R.id.details).getVisibility());
        ShadowToast.reset();
        open.findViewById(R.id.finished).performClick();
        assertEquals("任务已完成", ShadowToast.getTextOfLatestToast());
        assertTrue(task(4).get("Finished").getAsBoolean());
        assertFalse(open.findViewById(R.id.ok).isClickable());
    }

    @Test
    public void workerSignsInOnSiteAndTheMapAsksForItsApp() {
        WorkerDetails details = workerDetails();
        LocationManager locations = (LocationManager) details.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.188112);
        fix.setLongitude(121.437065);
        fix.setTime(System.currentTimeMillis());
        // The provider is enabled and fed a fix, and the screen's geocoder is given one address.
        // Sign-in then records that address line as GPSLoc.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).simulateLocation(fix);
        Address address = new Address(Locale.CHINA);
        address.setAddressLine(0, "上海市徐汇区宜山路");
        // The geocoder is read from locationClient's geocoder field through CameraTest.field, so
        // the result is set on the very instance the screen uses.
        shadowOf((Geocoder) CameraTest.field(details.locationClient, "geocoder")).setFromLocation(Collections.singletonList(address));
        assertEquals("签到成功", toastAfterClick(details, R.id.signinlayout));
        JsonArray signIns = backend.data.getAsJsonArray("projects").get(0).getAsJsonObject().getAsJsonArray("signIns");
        // The project already holds two sign-ins, so this one is the third, at index 2. The
        // sign-in button is disabled afterwards.
        assertEquals(3, signIns.size());
        assertEquals("上海市徐汇区宜山路", signIns.get(2).getAsJsonObject().get("GPSLoc").getAsString());
        assertFalse(details.findViewById(R.id.signinlayout).isClickable());

        // With no map app installed in the test environment, the area button shows an install
        // prompt.
        details.findViewById(R.id.area).performClick();
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您尚未安装百度地图app或app版本过低，点击确认安装？", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void foremanSeesEachFunctionsTasksButCannotSignIn() {
        MainActivity main = (MainActivity) logIn("13800000002");
        main.findViewById(R.id.btn_3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Foremen reach the project list through btn_3, whose fragment is tagged 工程列表.
        ListView projects = main.getFragmentManager().findFragmentByTag("工程列表").getView().findViewById(R.id.listview);
        WorkerDetails details = (WorkerDetails) openRow(main, projects, 1);
        StartApp.waitFor(() -> details.pageViews != null);
        StartApp.waitFor(() -> ((LinearLayout) details.pageViews.get(0).findViewById(R.id.finish_tasks)).getChildCount() == 2);
        assertEquals(1, ((LinearLayout) details.pageViews.get(0).findViewById(R.id.toWork)).getChildCount());
        LinearLayout tabs = details.findViewById(R.id.functions);
        // Tapping tab 1 moves the pager to page 1, which loads that function's two open tasks. Tab
        // views carry ids 21 and 22: the selected one is white and the other gray_azure.
        tabs.getChildAt(1).performClick();
        StartApp.waitFor(() -> ((LinearLayout) details.pageViews.get(1).findViewById(R.id.toWork)).getChildCount() == 2);
        assertEquals(1, details.viewPager.getCurrentItem());
        assertEquals(details.getResources().getColor(R.color.white), ((TextView) details.findViewById(22)).getCurrentTextColor());
        assertEquals(details.getResources().getColor(R.color.gray_azure), ((TextView) details.findViewById(21)).getCurrentTextColor());
        // A foreman's tap on the sign-in area gets a toast instead of a sign-in.
        assertEquals("工头暂无视频可看", toastAfterClick(details, R.id.signinlayout));
    }

    @Test
    public void foremanAssignsAWorkerToATask() {
        // Adds a third function with no tasks to the first project before logging in, so the
        // function list includes it.
        JsonObject cleaning = new JsonObject();
        cleaning.addProperty("FunctionNo", "3");
        cleaning.addProperty("FunctionName", "保洁");
        backend.data.getAsJsonArray("projects").get(0).getAsJsonObject().getAsJsonArray("functions").add(cleaning);
        MainActivity main = (MainActivity) logIn("13800000002");
        Distribution functions = (Distribution) openRow(main, main.findViewById(R.id.listview), 1);
        // Position 2 is the added function, whose task list loads with zero rows.
        ListView noTasks = openRow(functions, functions.findViewById(R.id.listView), 2).findViewById(R.id.sel_list);
        StartApp.waitFor(() -> noTasks.getAdapter() != null);
        assertEquals(0, noTasks.getAdapter().getCount());

        Distribution1 tasks = (Distribution1) openRow(functions, functions.findViewById(R.id.listView), 1);
        ListView rows = tasks.findViewById(R.id.sel_list);
        StartApp.waitFor(() -> rows.getAdapter() != null);
        assertEquals(2, rows.getAdapter().getCount());

        rows.performItemClick(null, 0, 0);
        Distribution_Choose choose = (Distribution_Choose) StartApp.next(tasks);
        ListView workers = choose.findViewById(R.id.sel_list);
        StartApp.waitFor(() -> workers.getAdapter() != null);
        // finish_btn is pressed before any worker is chosen, then row 1 (钱师傅) is picked. The
        // result, returned under code 111, fills foremans with 钱师傅 as its first entry.
        choose.findViewById(R.id.finish_btn).performClick();
        workers.getAdapter().getView(1, null, workers).performClick();
        returnResult(tasks, 111, choose);
        assertEquals("钱师傅", tasks.foremans.get(0).getCName());

        // Submitting writes the chosen worker's phone, 13800000004, to the backend's task 2.
        assertEquals("提交成功", toastAfterClick(tasks, R.id.finish_btn));
        assertEquals("13800000004", task(2).get("Worker").getAsString());
    }

    @Test
    public void foremanVerifiesAFinishedTask() {
        MainActivity main = (MainActivity) logIn("13800000002");
        main.findViewById(R.id.btn_2_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Mission mission = (Mission) openRow(main, main.findViewById(R.id.list), 1);
        ListView rows = mission.findViewById(R.id.list_view);
        StartApp.waitFor(() -> rows.getAdapter() != null);
        assertEquals(1, rows.getAdapter().getCount());
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("水电布管", ((TextView) row.findViewById(R.id.task_name)).getText().toString());
        // Verifying takes two taps: the row's checkBox, then task_date. The second tap raises 验收通过
        // and sets Verified on task 1.
        row.findViewById(R.id.checkBox).performClick();
        ShadowToast.reset();
        row.findViewById(R.id.task_date).performClick();
        assertEquals("验收通过", ShadowToast.getTextOfLatestToast());
        assertTrue(task(1).get("Verified").getAsBoolean());
    }
}
