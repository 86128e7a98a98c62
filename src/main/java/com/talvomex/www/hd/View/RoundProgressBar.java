/*
 * Each setter stores its value and calls invalidate, so onDraw repaints the whole view. It draws a
 * light-grey full ring, a blue arc for the progress on top of it, and then the content text in the
 * middle.
 */
package com.talvomex.www.hd.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度：灰色圆环上按进度（0-100）画出彩色圆弧，中间显示当前阶段的文字。
 */
public class RoundProgressBar extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int progress;
	private int textColor = Color.DKGRAY;
	private String content = "";

	public RoundProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setProgress(int progress) {
		// Out-of-range values are clamped, so 150 draws a full ring and -5 draws an empty one.
		this.progress = Math.max(0, Math.min(100, progress));
		invalidate();
	}

	public void setTextColor(int textColor) {
		this.textColor = textColor;
		invalidate();
	}

	public void setContent(String content) {
		this.content = content;
		invalidate();
	}

	public String getContent() {
		return content;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Sizes come from the shorter side. For a 240x300 view the stroke is 20 and the radius
		// 100, so the stroke's outer edge at 110 stays 10 pixels inside the view.
		float ring = Math.min(getWidth(), getHeight()) / 12f;
		float radius = Math.min(getWidth(), getHeight()) / 2f - ring;
		RectF bounds = new RectF(getWidth() / 2f - radius, getHeight() / 2f - radius, getWidth() / 2f + radius,
				getHeight() / 2f + radius);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(ring);
		paint.setColor(Color.LTGRAY);
		canvas.drawOval(bounds, paint);
		paint.setColor(Color.rgb(30, 136, 229));
		// Starts at -90 degrees (the top) and sweeps clockwise; progress 25 gives a 90-degree arc.
		canvas.drawArc(bounds, -90, 360f * progress / 100, false, paint);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(textColor);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(radius / 2.5f);
		// CENTER alignment centres the text horizontally. Adding a third of the text size lowers
		// the baseline so the glyphs sit near the vertical centre.
		canvas.drawText(content, getWidth() / 2f, getHeight() / 2f + paint.getTextSize() / 3, paint);
	}
}
