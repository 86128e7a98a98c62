/*
 * A ProgressBar that writes its progress as a whole percentage in the middle of the bar.
 * setProgress updates the text before the bar redraws, and onDraw reads that text, so setProgress
 * must run before the first draw.
 */
package com.talvomex.www.hd.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class MyProgress extends ProgressBar {
	
	public MyProgress(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint();
	}
	
	public MyProgress(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaint();
	}
	
	Paint paint;
	String text;
	
	private void initPaint() {
		paint = new Paint();
		paint.setColor(Color.BLACK);
	}
	
	private void setText(int progress) {
		// Integer division truncates: progress 37 of max 200 gives 3700 / 200 = 18, shown as
		// "18%". A max of 0 throws ArithmeticException.
		int i = (progress * 100) / this.getMax();
		text = String.valueOf(i) + "%";
	}
	
	@Override
	protected synchronized void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		Rect rect = new Rect();
		
		paint.getTextBounds(this.text, 0, this.text.length(), rect);
		paint.setTextSize(18);
		int x = (this.getWidth() / 2) - rect.centerX();
		int y = (this.getHeight() / 2) - rect.centerY();
		
		canvas.drawText(this.text, x, y, this.paint);
	}
	
	@Override
	public synchronized void setProgress(int progress) {
		setText(progress);
		super.setProgress(progress);
	}
}
