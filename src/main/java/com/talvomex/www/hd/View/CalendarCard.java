/*
 * Draws one month as a 7 by 7 grid: a weekday header row above up to six rows of day numbers.
 * setSh_data picks the starting month, the slide methods step it, and every change calls
 * onMonthChanged with day 1 of that month. A finger lifted on a day cell calls onDateClick with
 * that date. onDraw and onTouchEvent use the same cell arithmetic, so they must change together.
 */
package com.talvomex.www.hd.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.talvomex.www.hd.Entity.CustomDate;
import com.talvomex.www.hd.Help.CalendarUtils;

/**
 * 一个月的日历卡片：星期标题与 6 行日期格。所有卡片共用当前显示的月份，翻页时由
 * rightSlide / leftSlide 前后移动并回调 onMonthChanged；点击日期回调 onDateClick。
 */
public class CalendarCard extends View {
	public interface OnCellClickListener {
		void onDateClick(CustomDate date);

		void onMonthChanged(CustomDate date);
	}

	/**
	 * Static, so every card shows the same month, and a new card starts on whatever month another
	 * card last set.
	 */
	private static int shownYear;
	private static int shownMonth;

	private final OnCellClickListener listener;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public CalendarCard(Context context, OnCellClickListener listener) {
		super(context);
		this.listener = listener;
		paint.setTextAlign(Paint.Align.CENTER);
	}

	/**
	 * 工程起止日期 "MM-ddMM-dd"：显示本年的当前月份，限于工程的起止月份之间。
	 */
	public void setSh_data(String startDate) {
		// Characters 0-1 give the first month and 5-6 the last. For "03-0106-30", first is 3 and
		// last is 6, so a current month of 8 clamps to 6 and a current month of 2 clamps to 3.
		int first = Integer.valueOf(startDate.substring(0, 2));
		int last = Integer.valueOf(startDate.substring(5, 7));
		shownYear = CalendarUtils.getCurrentYear();
		shownMonth = Math.max(first, Math.min(last, CalendarUtils.getCurrentMonth()));
		listener.onMonthChanged(getSeletedDate());
	}

	public void rightSlide() {
		shownMonth++;
		listener.onMonthChanged(getSeletedDate());
		invalidate();
	}

	public void leftSlide() {
		shownMonth--;
		listener.onMonthChanged(getSeletedDate());
		invalidate();
	}

	public CustomDate getSeletedDate() {
		return new CustomDate(shownYear, shownMonth, 1);
	}

	/**
	 * Seven columns wide, and seven rows high: one header row plus six week rows.
	 */
	private float cellWidth() {
		return getWidth() / 7f;
	}

	private float cellHeight() {
		return getHeight() / 7f;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		paint.setTextSize(cellHeight() / 3);
		paint.setColor(Color.GRAY);
		for (int i = 0; i < 7; i++) {
			canvas.drawText(CalendarUtils.weekdayNames[i], cellWidth() * (i + 0.5f), cellHeight() * 0.6f, paint);
		}
		paint.setColor(Color.DKGRAY);
		int first = CalendarUtils.getFirstWeekdayOfMonth(shownYear, shownMonth);
		for (int day = 1; day <= CalendarUtils.getDaysInMonth(shownYear, shownMonth); day++) {
			// The cell index counts from the top-left of the date area. If the month starts at
			// weekday index 3, day 1 is cell 3 (row 0, column 3) and day 10 is cell 12 (row 1,
			// column 5).
			int cell = first + day - 1;
			canvas.drawText(String.valueOf(day), cellWidth() * (cell % 7 + 0.5f), cellHeight() * (cell / 7 + 1.6f), paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// Row 0 of the view is the header, so subtracting 1 makes the first date row 0. A
			// touch in the header gives -1 and is ignored.
			int row = (int) (event.getY() / cellHeight()) - 1;
			// Inverts the drawing formula. With first weekday 3, a touch in date row 1, column 5
			// gives 7 + 5 - 3 + 1 = 10; blank cells give a day outside the month and are skipped.
			int day = row * 7 + (int) (event.getX() / cellWidth()) - CalendarUtils.getFirstWeekdayOfMonth(shownYear, shownMonth) + 1;
			if (row >= 0 && day >= 1 && day <= CalendarUtils.getDaysInMonth(shownYear, shownMonth)) {
				listener.onDateClick(new CustomDate(shownYear, shownMonth, day));
			}
		}
		// Returns true for every event, so this view keeps receiving the gesture until ACTION_UP.
		return true;
	}
}
