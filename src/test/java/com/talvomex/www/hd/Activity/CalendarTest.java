package com.talvomex.www.hd.Activity;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talvomex.www.hd.R;
import com.talvomex.www.hd.Help.CalendarUtils;
import com.talvomex.www.hd.View.CalendarCard;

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
        StartApp.waitFor(() -> calendar.loadedCount == calendar.monthCount);
        assertEquals(3, calendar.monthCount);
        for (int i = 0; i < 3 && !text(calendar, R.id.calendar_text).startsWith("12月"); i++) {
            page(calendar, R.id.calendar_right_btn);
        }
        return calendar;
    }

    /** Clicks a paging button and lets the pager's scroll run to its end, frame by frame. */
    static void page(Calendar calendar, int buttonId) {
        calendar.findViewById(buttonId).performClick();
        android.support.v4.view.ViewPager pager = calendar.findViewById(R.id.viewpager);
        for (int frame = 0; frame < 100; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            pager.computeScroll();
        }
    }

    /** A tap on a day of the visible month card. */
    static void tapDay(CalendarCard card, int year, int month, int day) {
        int cell = CalendarUtils.getFirstWeekdayOfMonth(year, month) + day - 1;
        float x = card.getWidth() / 7f * (cell % 7 + 0.5f);
        float y = card.getHeight() / 7f * (cell / 7 + 1.5f);
        long now = SystemClock.uptimeMillis();
        card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void calendarShowsTheProjectMonthsAndPages() {
        Calendar calendar = december();
        int year = CalendarUtils.getCurrentYear();
        assertEquals("12月  " + year, text(calendar, R.id.calendar_text));
        page(calendar, R.id.calendar_left_btn);
        assertEquals("11月  " + year, text(calendar, R.id.calendar_text));
        assertTrue(calendar.days.size() >= 3);
    }

    @Test
    public void calendarIsRefusedWithoutAStartDate() {
        backend.data.getAsJsonArray("projects").get(0).getAsJsonObject().addProperty("StartDate", "");
        ProjectDetails details = runningProject();
        assertEquals("无每日进程", toastAfterClick(details, R.id.project_details_fifth_calender));
    }

    @Test
    public void aDayWithTasksOpensItsCardsAndSignIns() {
        Calendar calendar = december();
        int year = CalendarUtils.getCurrentYear();
        android.support.v4.view.ViewPager pager = calendar.findViewById(R.id.viewpager);
        CalendarCard card = (CalendarCard) pager.getChildAt(pager.getChildCount() - 1);
        ShadowToast.reset();
        tapDay(card, year, 12, 3);
        assertEquals("此日没有任务", ShadowToast.getTextOfLatestToast());

        tapDay(card, year, 12, 2);
        ChooseCalendar cards = (ChooseCalendar) StartApp.next(calendar);
        android.widget.Gallery flow = (android.widget.Gallery) ((android.view.ViewGroup) cards.findViewById(android.R.id.content)).getChildAt(0);
        android.view.View day = flow.getAdapter().getView(cards.getIntent().getIntExtra("day", -1), null, flow);
        assertEquals("水电布管\n墙面找平", ((TextView) day.findViewById(R.id.TodayTaskText)).getText().toString());

        day.findViewById(R.id.SignInDayLayout).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        LinearLayout signIns = popup.getContentView().findViewById(R.id.SignInDayContainer);
        assertEquals(1, signIns.getChildCount());
        assertEquals("赵师傅", ((TextView) signIns.getChildAt(0).findViewById(R.id.PersonNameText)).getText().toString());
        assertEquals(" 08:10", ((TextView) signIns.getChildAt(0).findViewById(R.id.TimeText)).getText().toString());

        android.view.View quietDay = flow.getAdapter().getView(2, null, flow);
        quietDay.findViewById(R.id.SignInDayLayout).performClick();
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("此日没有签到", ((TextView) popup.getContentView().findViewById(R.id.SignInDayWeekDayText)).getText().toString());
    }
}
