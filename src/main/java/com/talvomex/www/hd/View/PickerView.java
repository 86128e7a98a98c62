/*
 * A vertical text wheel that draws the item at selectedIndex in the middle and shrinks and fades
 * the others with distance. Dragging changes scrollOffset and rotates the items list each time the
 * drag passes half a slot, so selectedIndex stays fixed while the contents cycle. On release, a
 * Timer task posts a message every 10 ms and the Handler eases the offset back to zero, then
 * notifies the listener.
 */
package com.talvomex.www.hd.View;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PickerView extends View {

	private List<String> items;
	
	private float maxTextSize = 80;
	
	private float itemSpacing = 40;
	
	private float maxAlpha = 255;
	
	private float minAlpha = 120;
	
	/**
	 * Its alpha byte is 0, but each draw sets the alpha before drawing.
	 */
	private int textColor = 0x333333;
	
	float scrollOffset = 0.0f;
	
	private float lastTouchY;
	
	private Paint paint;
	
	private int selectedIndex;
	
	private Timer timer;
	
	MyTimerTask scrollTask;
	
	private onSelectListener listener;
	
	private int viewWidth;
	
	private int viewHeight;
	
	// 控件是否已经实现了onMeasure
	private boolean measured = false;
	
	/**
	 * 执行动画的handler
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// This runs on the thread that created the view, not the timer thread. Each tick moves
			// the offset 2 px toward zero, so 15 goes 13, 11, ..., 1, and the next tick snaps it
			// to 0, stops the task and notifies.
			if (Math.abs(scrollOffset) < 2) {
				scrollOffset = 0;
				if (scrollTask != null) {
					scrollTask.cancel();
					scrollTask = null;
					notifySelected();
				}
			} else {
				scrollOffset -= scrollOffset / Math.abs(scrollOffset) * 2;
			}
			invalidate();
		}

	};
	
	public PickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint();
	}
	
	public PickerView(Context context) {
		super(context);
		initPaint();
	}
	
	private float computeScale(float limit, float position) {
		float p = position / limit;
		// The falloff is 1 at the centre and 0 at the limit and beyond. In a 600 px view the limit
		// is 150, so an item 140 px away scales to 1 - 0.933² ≈ 0.13.
		float f = (float)(1 - Math.pow(p, 2));
		if (f < 0) {
			f = 0;
		}
		return f;
	}
	
	
	final void notifySelected() {
		if (listener != null) {
			listener.onSelect(items.get(selectedIndex));
		}
	}
	
	private void drawItems(Canvas canvas) {
		float scale;
		int alpha;
		float size;
		
		// 绘制中间文字
		scale = computeScale(viewHeight / 4f, scrollOffset);
		// Alpha runs from 120 at scale 0 to 255 at scale 1, and text size from itemSpacing to
		// maxTextSize.
		alpha = (int) (minAlpha + (maxAlpha - minAlpha) * scale);
		size = (float) (itemSpacing + scale * (maxTextSize - itemSpacing));
		paint.setTextSize(size);
		paint.setAlpha(alpha);
		float x = (float) (viewWidth / 2.0);
		float y = (float) (viewHeight / 2.0 + scrollOffset);
		
		Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
		// Subtracting the midpoint of the font's top and bottom centres the glyphs vertically on
		// y.
		float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));
		
		canvas.drawText(items.get(selectedIndex), x, baseline, paint);
		
		// 绘制上方文字
		for (int i = 1; selectedIndex - i >= 0; i++) {
			drawItem(canvas, i, -1);
		}
		
		// 绘制下方文字
		for (int i = 1; selectedIndex + i < items.size(); i++) {
			drawItem(canvas, i, 1);
		}
	}
	
	private void drawItem(Canvas canvas, int i, int top) {
		// 效果是每个item的高度，越靠近中心itemHeight越大
		float p = 2.8f;
		// Slots are 2.8 spacings apart. top is -1 above and 1 below, which flips the sign of the
		// drag offset.
		float offsetY = p * itemSpacing * i + top * scrollOffset;
		float scale = computeScale(viewHeight / 4f, offsetY);
		
		float size = (float) (itemSpacing + scale * (maxTextSize - itemSpacing));
		paint.setTextSize(size);
		paint.setAlpha((int) (minAlpha + (maxAlpha - minAlpha) * scale));
		
		float y = (float) (viewHeight / 2.0 + top * offsetY);
		Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
		float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));
		
		canvas.drawText(items.get(selectedIndex + top * i), (float) (viewWidth / 2.0), baseline, paint);
	}
	
	private void handleTouchDown(MotionEvent evt) {
		if (scrollTask != null) {
			scrollTask.cancel();
			scrollTask = null;
		}
		lastTouchY = evt.getY();
	}
	
	
	// 把第一个移到最后
	private void moveFirstToEnd() {
		String first = items.get(0);
		items.remove(0);
		items.add(first);
	}

	private void handleTouchMove(MotionEvent evt) {
		scrollOffset += (evt.getY() - lastTouchY);
		// With spacing 50 a slot is 140 px, so an offset of 75 passes the 70 px half, the list
		// rotates, and the offset becomes -65.
		if (scrollOffset > (2.8f * itemSpacing) / 2.0f) {
			moveLastToStart();
			scrollOffset -= (2.8f * itemSpacing);
		} else if (scrollOffset < -(2.8f * itemSpacing) / 2.0f) {
			moveFirstToEnd();
			scrollOffset += (2.8f * itemSpacing);
		}
		lastTouchY = evt.getY();
		invalidate();
	}
	
	private void moveLastToStart() {
		String last = items.get(items.size() - 1);
		items.remove(items.size() - 1);
		items.add(0, last);
	}
	
	
	@SuppressWarnings("unused")
	private void handleTouchUp(MotionEvent evt) {
		// A release without movement sends no notification.
		if (Math.abs(scrollOffset) < 0.0001) {
			scrollOffset = 0;
			return;
		}
		if (scrollTask != null) {
			scrollTask.cancel();
			scrollTask = null;
		}
		scrollTask = new MyTimerTask(this, handler);
		timer.schedule(scrollTask, 0, 10);
	}
	
	private void initPaint() {
		timer = new Timer();
		items = new ArrayList<String>();
		
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.FILL);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setColor(textColor);
	}
	
	public String getText() {
		return items.get(selectedIndex);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		if (measured) {
			drawItems(canvas);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
		viewHeight = getMeasuredHeight();
		viewWidth = getMeasuredWidth();
		
		// A 600 px tall view gets 100 px centre text and a spacing of 50.
		maxTextSize = viewHeight / 6.0f;
		itemSpacing = maxTextSize / 2.0f;
		
		measured = true;
		
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
        	case MotionEvent.ACTION_DOWN:
        		handleTouchDown(event);
        		break;
		
        	case MotionEvent.ACTION_MOVE:
        		handleTouchMove(event);
        		break;
		
        	case MotionEvent.ACTION_UP:
        		handleTouchUp(event);
        		break;
        	default:
        		break;
		}
		// Consuming every event keeps the rest of the gesture coming to this view.
		return true;
	}
	
	public void setData(List<String> items) {
		// The list is kept by reference, so dragging reorders the caller's list in place. It must
		// not be empty once the view draws.
		this.items = items;
		selectedIndex = items.size() / 2;
		invalidate();
	}
	
	public void setOnSelectListener(onSelectListener listener) {
		this.listener = listener;
	}
	
	public void setSelected(int selectedItem) {
		// The index is not checked against the list size, and no redraw is requested.
		selectedIndex = selectedItem;
	}

	public interface onSelectListener {
		void onSelect(String text);
	}

	/**
	 * 定时向handler发送消息，驱动回滚动画。
	 * 
	 *
	 */
	static class MyTimerTask extends TimerTask {
		final PickerView pickerView;
		Handler handler;

		public MyTimerTask(PickerView view, Handler handler) {
			super();
			pickerView = view;
			this.handler = handler;
		}

		@Override
		public void run() {
			handler.sendMessage(handler.obtainMessage());
		}
	}
}
