/*
 * Lets the user drag the video view and tap it to swap views. On down it records the view size and
 * the finger offset. On move it places both surfaceView and glSurfaceView at the same clamped
 * position. On up, a press shorter than 100 ms toggles which view is visible, and surfaceViewShown
 * flips only when the activity's switch call returns true.
 */
package com.talvomex.www.hd.Activity;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsoluteLayout;

class VideoDragTouchListener implements View.OnTouchListener {

	final VideoActivity activity;

	/**
	 * Size taken at touch-down, used to keep the whole view on screen while it moves.
	 */
	int startWidth;
	int startHeight;
	/**
	 * Finger position relative to the view's top-left corner, so the view does not jump to put its
	 * corner under the finger.
	 */
	float touchOffsetX;
	float touchOffsetY;
	boolean dragging;
	/**
	 * Time of the down event, used to tell a tap from a drag.
	 */
	long downTime;

	VideoDragTouchListener(VideoActivity activity) {
		this.activity = activity;
		dragging = false;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int ey = (int) event.getY();
		AbsoluteLayout.LayoutParams surfaceLayoutParams = (AbsoluteLayout.LayoutParams) activity.surfaceView.getLayoutParams();
		AbsoluteLayout.LayoutParams glSurfaceLayoutParams = (AbsoluteLayout.LayoutParams) activity.glSurfaceView.getLayoutParams();
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downTime = System.currentTimeMillis();
				startWidth = surfaceLayoutParams.width;
				startHeight = surfaceLayoutParams.height;
				// For example, a view at x=100 touched at raw x 130 gives an offset of 30; moving
				// the finger to 200 then places the view at 170.
				touchOffsetX = event.getRawX() - surfaceLayoutParams.x;
				touchOffsetY = event.getRawY() - surfaceLayoutParams.y;
				dragging = true;
				break;
			case MotionEvent.ACTION_MOVE:
				Log.e("my", "rawxy:" + event.getRawX() + ":" + event.getRawY());
				int x = ((int) (event.getRawX() - touchOffsetX));
				// x is clamped to the range 0 to screenWidth - startWidth. With a screen width of
				// 720 and a view width of 240, x is capped at 480.
				if (x < 0) {
					x = 0;
				} else if (x > activity.screenWidth - startWidth) {
					x = activity.screenWidth - startWidth;
				}
				int y = ((int) (event.getRawY() - touchOffsetY));
				if (y < 0) {
					y = 0;
				} else if (y > activity.screenHeight - startHeight) {
					y = activity.screenHeight - startHeight;
				}
				surfaceLayoutParams.x = x;
				surfaceLayoutParams.y = y;
				activity.surfaceView.setLayoutParams(surfaceLayoutParams);
				// Both views share one position, so the swap on tap shows the other view in the
				// same spot.
				glSurfaceLayoutParams.x = x;
				glSurfaceLayoutParams.y = y;
				activity.glSurfaceView.setLayoutParams(glSurfaceLayoutParams);
				break;
			case MotionEvent.ACTION_UP:
				dragging = false;
				// a short tap swaps which of the two views is shown
				if ((System.currentTimeMillis() - downTime) < 100) {
					if (activity.surfaceViewShown) {
						// The flag and the visibilities change only when the switch call reports
						// success; otherwise the current view stays up.
						if (activity.switchToGlSurface()) {
							activity.surfaceViewShown = false;
							activity.glSurfaceView.setVisibility(View.VISIBLE);
							activity.surfaceView.setVisibility(View.GONE);
						}
					} else {
						if (activity.switchToSurface()) {
							activity.surfaceViewShown = true;
							activity.glSurfaceView.setVisibility(View.GONE);
							activity.surfaceView.setVisibility(View.VISIBLE);
						}
					}
				}
				break;
		}
		// Every event is consumed, so this view keeps receiving the MOVE and UP events of the
		// gesture.
		return true;
	}
}
