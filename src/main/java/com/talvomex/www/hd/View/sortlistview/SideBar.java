/*
 * Index bar of 27 entries, A to Z then #, each given an equal slice of the view height. onDraw
 * places the letters. dispatchTouchEvent maps the touch height to a letter, shows it in the
 * optional TextView while the finger is down, and tells the optional listener. Lifting the finger
 * hides the TextView.
 */
package com.talvomex.www.hd.View.sortlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 列表右侧的字母索引条：触摸到的字母显示在提示框中并通知监听器。
 */
public class SideBar extends View {
	public interface OnTouchingLetterChangedListener {
		void onTouchingLetterChanged(String letter);
	}

	static final String[] LETTERS = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O",
			"P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#" };

	private OnTouchingLetterChangedListener listener;
	private TextView textView;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.GRAY);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	public void setTextView(TextView textView) {
		this.textView = textView;
	}

	public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// In an 810-pixel view each slice is 30 pixels. The text size is 70% of a slice, and the
		// baseline sits 80% of the way down it.
		float cell = getHeight() / (float) LETTERS.length;
		paint.setTextSize(cell * 0.7f);
		for (int i = 0; i < LETTERS.length; i++) {
			canvas.drawText(LETTERS[i], getWidth() / 2f, cell * (i + 0.8f), paint);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Uses the same slices as onDraw. At y 95 in an 810-pixel view, (95 / 810) * 27 = 3.17,
		// which truncates to 3, so "D". Indexes outside 0-26 are skipped below.
		int index = (int) (event.getY() / getHeight() * LETTERS.length);
		boolean up = event.getAction() == MotionEvent.ACTION_UP;
		if (textView != null) {
			textView.setVisibility(up ? View.INVISIBLE : View.VISIBLE);
		}
		// The listener is called on down and on every move, even when the letter has not changed.
		if (!up && index >= 0 && index < LETTERS.length) {
			if (textView != null) {
				textView.setText(LETTERS[index]);
			}
			if (listener != null) {
				listener.onTouchingLetterChanged(LETTERS[index]);
			}
		}
		// Handled in dispatchTouchEvent and always returning true, so the bar takes every touch
		// sequence that starts on it.
		return true;
	}
}
