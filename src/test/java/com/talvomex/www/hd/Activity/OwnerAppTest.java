/*
 * Base for the owner-side tests. owner() logs in by phone, waits for the region popup and the
 * saved decorationRequires config, then clicks the popup's second entry. myProjects() and
 * runningProject() build on that state, so owner() must run first because both read the main field
 * it sets.
 */
package com.talvomex.www.hd.Activity;

import android.app.Activity;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.talvomex.www.hd.AppTest;
import com.talvomex.www.hd.R;
import com.talvomex.www.hd.View.RoundProgressBar;

import start.StartApp;

import static org.robolectric.Shadows.shadowOf;

/** An owner's screens, reached from the launcher. */
public abstract class OwnerAppTest extends AppTest {

    MainActivity main;

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    MainActivity owner(String phone) {
        main = (MainActivity) logIn(phone);
        // Both conditions must hold before the click, because the popup and the saved config
        // appear asynchronously and an earlier click would hit a null popup.
        StartApp.waitFor(() -> main.regionPopup != null && main.getSharedPreferences("config", 0).contains("decorationRequires"));
        ((LinearLayout) main.regionPopup.getContentView().findViewById(R.id.ll_popup_main)).getChildAt(1).performClick();
        return main;
    }

    /** The owner's 我的工程 tab, once its list has loaded. */
    ListView myProjects(int rows) {
        main.findViewById(R.id.btn_2_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = main.findViewById(R.id.list);
        // The adapter holds two entries besides the projects, so the count minus two is compared
        // with the expected number of rows.
        StartApp.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() - 2 == rows);
        return list;
    }

    /** The owner's running project P1001 from 我的工程. */
    ProjectDetails runningProject() {
        owner("13800000001");
        ListView list = myProjects(1);
        list.performItemClick(null, 1, 1);
        ProjectDetails details = (ProjectDetails) StartApp.next(main);
        RoundProgressBar ring = details.findViewById(R.id.project_details_third_schedule);
        StartApp.waitFor(() -> "施工阶段".equals(ring.getContent()));
        return details;
    }
}
