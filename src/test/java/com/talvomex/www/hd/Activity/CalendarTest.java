/*
 * Drives the project calendar under Robolectric. The helpers open the calendar from a running
 * project's details and wait until every month has loaded. They page the view pager by clicking an
 * arrow button and then pumping the main looper, calling computeScroll frame by frame. They tap
 * day cells with synthetic touches at computed coordinates. Tests change the fake backend's JSON
 * before the calendar opens, then check the month header, the opened day cards, the sign-in popups
 * and the toasts for an empty day or a project without a start date.
 */
package com.talvomex.www.hd.Activity;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talvomex.www.hd.R;
import com.talvomex.www.hd.Help.CalendarUtils;
import com.talvomex.www.hd.View.CalendarCard;
import com.talvomex.www.hd.adapter.ViewArrayPagerAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import start.StartApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CalendarTest extends OwnerAppTest {

    /** The project's calendar, turned to December, once every month has loaded. */
    Calendar december() {
        ProjectDetails details = runningProject();
        Calendar calendar = (Calendar) open(details, R.id.project_details_fifth_calender);
        // Polling until loadedCount reaches monthCount means every month's data is in before any
        // paging or assertion; asserting straight after open could see a partly filled calendar.
        StartApp.waitFor(() -> calendar.loadedCount == calendar.monthCount);
        // The seeded project spans three months, and the loop below uses that same count as its
        // page limit.
        assertEquals(3, calendar.monthCount);
        // Pages right until the header starts with 12月, at most three clicks, so the method ends
        // on December whichever month the calendar opened on. If December is never reached it
        // still returns, and the caller's header check fails.
        for (int i = 0; i < 3 && !text(calendar, R.id.calendar_text).startsWith("12月"); i++) {
            page(calendar, R.id.calendar_right_btn);
        }
        return calendar;
    }

    /** Clicks a paging button and lets the pager's scroll run to its end, frame by frame. */
    static void page(Calendar calendar, int buttonId) {
        calendar.findViewById(buttonId).performClick();
        android.support.v4.view.ViewPager pager = calendar.findViewById(R.id.viewpager);
        // A click only starts a smooth scroll. 100 frames of 20 ms give two simulated seconds, and
        // computeScroll after each idle advances the scroller, so the pager has settled on the new
        // page before the header is read.
        for (int frame = 0; frame < 100; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            pager.computeScroll();
        }
    }

    /** A tap on a day of the visible month card. */
    static void tapDay(CalendarCard card, int year, int month, int day) {
        // The cell index is the weekday offset of the month's first day plus the day minus one.
        // With an offset of 3, day 17 is cell 19, which is column 5 and row 2. The +1.5 skips the
        // first of seven equal rows, so cell 19 is hit at 5.5 cell widths across and 3.5 cell
        // heights down.
        int cell = CalendarUtils.getFirstWeekdayOfMonth(year, month) + day - 1;
        float x = card.getWidth() / 7f * (cell % 7 + 0.5f);
        float y = card.getHeight() / 7f * (cell / 7 + 1.5f);
        // Down and up share one point and one time with no move between them, so the card gets a
        // tap, not a drag.
        long now = SystemClock.uptimeMillis();
        card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The day cards that a tap on the calendar opened, turned to the tapped day. */
    static android.widget.Gallery openedDays(Calendar calendar) {
        // The tap starts ChooseCalendar, and the first child of its content root is cast to
        // Gallery, so a change to that layout breaks the cast.
        ChooseCalendar cards = (ChooseCalendar) StartApp.next(calendar);
        return (android.widget.Gallery) ((android.view.ViewGroup) cards.findViewById(android.R.id.content)).getChildAt(0);
    }

    static android.view.View selectedDay(android.widget.Gallery flow) {
        // Builds a fresh view for the selected position with no convert view, so the assertions
        // read what the adapter produces rather than a view on screen.
        return flow.getAdapter().getView(flow.getSelectedItemPosition(), null, flow);
    }

    @Test
    public void calendarShowsTheProjectMonthsAndPages() {
        int year = CalendarUtils.getCurrentYear();
        // A wallpaper task starting on 17 November of the current year is appended to the first
        // project's tasks before the calendar opens, so November has a task on that day.
        JsonObject wallpaper = new JsonObject();
        wallpaper.addProperty("TaskName", "贴墙纸");
        wallpaper.addProperty("Finished", false);
        wallpaper.addProperty("StartDate", year + "-11-17");
        backend.data.getAsJsonArray("projects").get(0).getAsJsonObject().getAsJsonArray("tasks").add(wallpaper);
        Calendar calendar = december();
        assertEquals("12月  " + year, text(calendar, R.id.calendar_text));
        // One page left from December must give November of the same year; the header is the
        // month, 月, two spaces, then the year.
        page(calendar, R.id.calendar_left_btn);
        assertEquals("11月  " + year, text(calendar, R.id.calendar_text));
        assertTrue(calendar.days.size() >= 3);
        android.support.v4.view.ViewPager pager = calendar.findViewById(R.id.viewpager);
        // The adapter's second card is tapped on 17 November; the test relies on that card holding
        // November.
        tapDay(((ViewArrayPagerAdapter<CalendarCard>) pager.getAdapter()).getViews()[1], year, 11, 17);
        android.view.View day = selectedDay(openedDays(calendar));
        assertEquals("贴墙纸", ((TextView) day.findViewById(R.id.TodayTaskText)).getText().toString());
    }

    @Test
    public void calendarRunsIntoTheNextYear() {
        int next = CalendarUtils.getCurrentYear() + 1;
        JsonObject project = backend.data.getAsJsonArray("projects").get(0).getAsJsonObject();
        // The end date moves to 31 January of next year, which adds a month, so monthCount goes
        // from three to four. End dates use slashes and a time, while task start dates use dashes.
        project.addProperty("EndDate", next + "/01/31 00:00:00");
        JsonObject tiles = new JsonObject();
        tiles.addProperty("TaskName", "铺地砖");
        tiles.addProperty("Finished", false);
        tiles.addProperty("StartDate", next + "-01-10");
        project.getAsJsonArray("tasks").add(tiles);
        Calendar calendar = (Calendar) open(runningProject(), R.id.project_details_fifth_calender);
        StartApp.waitFor(() -> calendar.loadedCount == calendar.monthCount);
        assertEquals(4, calendar.monthCount);
        // Matching the dash-formatted date shows that days past the year boundary are loaded too.
        assertTrue(calendar.days.stream().anyMatch(day -> day.getDate().equals(next + "-01-10")));
    }

    @Test
    public void calendarIsRefusedWithoutAStartDate() {
        // A deep copy of the first project, with a new id and an empty start date, gives a second
        // project that has not started; the copy leaves the original project's JSON unchanged.
        JsonObject unstarted = backend.data.getAsJsonArray("projects").get(0).getAsJsonObject().deepCopy();
        unstarted.addProperty("ProjectID", "P1003");
        unstarted.addProperty("StartDate", "");
        backend.data.getAsJsonArray("projects").add(unstarted);
        owner("13800000001");
        android.widget.ListView list = myProjects(2);
        // The started project first: its start date must not carry over to the next one opened.
        list.performItemClick(null, 1, 1);
        // The started project's details are closed before the second row is clicked, so the next
        // activity taken from main is the details of P1003.
        StartApp.next(main).finish();
        list.performItemClick(null, 2, 2);
        ProjectDetails details = (ProjectDetails) StartApp.next(main);
        assertEquals("P1003", details.extras.getString("id"));
        // For the project with an empty start date, the calendar button gives the
        // no-daily-progress toast.
        assertEquals("无每日进程", toastAfterClick(details, R.id.project_details_fifth_calender));
    }

    @Test
    public void aDayWithTasksOpensItsCardsAndSignIns() {
        Calendar calendar = december();
        int year = CalendarUtils.getCurrentYear();
        android.support.v4.view.ViewPager pager = calendar.findViewById(R.id.viewpager);
        // The test takes the pager's last child as the December card that december() stopped on.
        CalendarCard card = (CalendarCard) pager.getChildAt(pager.getChildCount() - 1);
        // Resetting clears toasts from earlier steps, so the latest toast is the one caused by the
        // tap on 3 December.
        ShadowToast.reset();
        tapDay(card, year, 12, 3);
        assertEquals("此日没有任务", ShadowToast.getTextOfLatestToast());

        // 2 December holds two seeded tasks, and both names come back in one text view, joined by
        // a newline.
        tapDay(card, year, 12, 2);
        android.widget.Gallery flow = openedDays(calendar);
        android.view.View day = selectedDay(flow);
        assertEquals("水电布管\n墙面找平", ((TextView) day.findViewById(R.id.TodayTaskText)).getText().toString());

        // The sign-in area opens a popup with one row per sign-in; here one worker signed in, and
        // the time text carries a leading space.
        day.findViewById(R.id.SignInDayLayout).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        LinearLayout signIns = popup.getContentView().findViewById(R.id.SignInDayContainer);
        assertEquals(1, signIns.getChildCount());
        assertEquals("赵师傅", ((TextView) signIns.getChildAt(0).findViewById(R.id.PersonNameText)).getText().toString());
        assertEquals(" 08:10", ((TextView) signIns.getChildAt(0).findViewById(R.id.TimeText)).getText().toString());

        // Gallery position 2 is a day without sign-ins. Its popup puts the no-sign-in message in
        // the weekday text view instead of listing rows.
        android.view.View quietDay = flow.getAdapter().getView(2, null, flow);
        quietDay.findViewById(R.id.SignInDayLayout).performClick();
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("此日没有签到", ((TextView) popup.getContentView().findViewById(R.id.SignInDayWeekDayText)).getText().toString());
    }
}
