/*
 * A Gallery that tilts each child about its vertical axis in proportion to how far the child's
 * centre is from the gallery's centre. onSizeChanged stores that centre in centerX.
 * getChildStaticTransformation reads it for every child and builds a camera matrix through
 * applyRotation. Touch handling turns each fling into one D-pad step and intercepts only mostly
 * horizontal moves.
 */
package com.talvomex.www.hd.View;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;

public class CoverFlow extends Gallery {

	/**
	 * One Camera is shared by all children, so applyRotation saves and restores it around each
	 * use.
	 */
	private Camera camera = new Camera();
	
	/** The max rotation angle that is allowed for view */
    private int maxRotationAngle = 20;// 最大旋转角度 -- 20
  
    /** The max zoom for the view */
    private int maxZoom = -280;	// 缩放比例
	
    private int centerX;
	private float downX;
	private float downY;

	public CoverFlow(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Without this flag the framework never calls getChildStaticTransformation, and no tilt is
		// drawn.
		this.setStaticTransformationsEnabled(true);
	}
	public CoverFlow(Context context) {
		super(context);
		this.setStaticTransformationsEnabled(true);
	}
	
	private static int getViewCenterX(final View v) { return v.getLeft()+(v.getWidth()/2);}
	        
    /**
     * Rotates the child around the Y axis about its center.
     */
    private void applyRotation(final View child, final Transformation trans,final int angle, final int ajust) {
        final Camera camera = this.camera;
        final Matrix matrix = trans.getMatrix();
        final int childHeight = child.getLayoutParams().height;
        final int childWidth = child.getLayoutParams().width;
        final int childCenterX = childWidth/2;
        final int childCenterY = childHeight/2;
		camera.save();
        camera.translate(0, 0, 0);
        camera.rotateY(angle);
        camera.getMatrix(matrix);
        // Moving the child centre to the origin before the rotation and back after it makes the
        // turn happen about the centre.
        matrix.preTranslate(-childCenterX, -childCenterY);
        matrix.postTranslate(childCenterX, childCenterY);
        camera.restore();
    }
    
    private int getCenterOfCoverflow() { return (this.getWidth() - this.getPaddingLeft() - this.getPaddingRight() )/2 + this.getPaddingLeft();   }
    
    @Override
    protected boolean getChildStaticTransformation(final View child, final Transformation trans) {
        final int childCenter = getViewCenterX(child);
        final int childWidth = child.getWidth();
        int rotationAngle = 0;
        trans.clear();
        trans.setTransformationType(Transformation.TYPE_MATRIX);
        if (childCenter == centerX) {
            applyRotation(child, trans, 0, 0);
        } else {
            // With maxRotationAngle 20 and a 200 px child, a centre 100 px left of centerX gives
            // 10 degrees. One 500 px away gives 50, which is clamped to 20. Children on the right
            // get negative angles.
            rotationAngle = (int)(((float)(centerX - childCenter)/ childWidth) *maxRotationAngle );
            if (Math.abs(rotationAngle) > maxRotationAngle) {
                rotationAngle = (rotationAngle < 0) ? -maxRotationAngle	: maxRotationAngle;
            }
            applyRotation(child, trans, rotationAngle, 1);
        }
        return true;
    }
    
    public int getMaxRotationAngle() {
		return maxRotationAngle;
	}

	public int getMaxZoom() {
		return maxZoom;
	}
   
	/** {@inheritDoc} */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,	float velocityY) {
		int keyCode;
		// A finger moving right sends DPAD_LEFT, so the velocity is ignored and the gallery steps
		// by key presses.
		if(e2.getX() > e1.getX()) keyCode = KeyEvent.KEYCODE_DPAD_LEFT;
		else keyCode = KeyEvent.KEYCODE_DPAD_RIGHT;
		onKeyDown(keyCode, null);
		return false;
	}
	
	@Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean result = false;
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				downX = ev.getX();
				downY = ev.getY();
				// The gallery's own touch handling also gets the down event, so it has the start
				// of the gesture if a later move is intercepted.
				super.onTouchEvent(ev);
				break;
			}
			case MotionEvent.ACTION_MOVE: {
				float offsetX = Math.abs(ev.getX() - downX);
				float offsetY = Math.abs(ev.getY() - downY);
				// With dx 30 and dy 10 the move is intercepted, but with dx 30 and dy 20 it stays
				// with the child.
				result = 2f * offsetY < offsetX;
				break;
			}
		}
		return result;
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// For example, width 720 with 20 px padding on each side gives 340 + 20 = 360.
		centerX = getCenterOfCoverflow();
		super.onSizeChanged(w, h, oldw, oldh);
	}
	
	public void setMaxRotationAngle(int maxRotationAngle) {
		this.maxRotationAngle = maxRotationAngle;
	}

	public void setMaxZoom(int maxZoom) {
		this.maxZoom = maxZoom;
	}
}
