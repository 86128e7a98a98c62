/*
 * Turns a horizontal scroller into a slide-out side menu whose single LinearLayout child holds the
 * menu first and the content second. Scroll x runs from 0, with the menu fully shown, to
 * scrollRange, with the menu hidden. onMeasure sizes both panes and onLayout starts hidden. Each
 * scroll change rescales and fades both panes, and a release snaps to the nearer end, keeping
 * menuOpen in step.
 */
package com.talvomex.www.hd.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.nineoldandroids.view.ViewHelper;
import com.talvomex.www.hd.Help.ScreenUtils;
import com.talvomex.www.hd.R;

public class SlidingMenu extends HorizontalScrollView{

	private ViewGroup contentView;
	private ViewGroup menuView;
	
	private int menuOffset;
	private int screenWidth;
	private int scrollRange;
	private int snapThreshold;
	private boolean laidOut;
	private boolean menuOpen;
	
	public SlidingMenu(Context context) {
		this(context,null,0);
	}
	
	public SlidingMenu(Context context, AttributeSet attrs) {
		this(context, attrs,0);
	}
	
	/**
	 * Only menuOffset is read, and the loop visits only attributes that are actually set. Without
	 * the attribute, menuOffset stays 0 and the menu spans the whole screen.
	 */
	public SlidingMenu(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		screenWidth = ScreenUtils.getScreenWidth(context);
		TypedArray attributes = context.getTheme().obtainStyledAttributes(
				attrs, R.styleable.SlidingMenu, defStyle, 0);
		int count = attributes.getIndexCount();
		for(int i=0;i<count;i++){
			int index = attributes.getIndex(i);
			switch (index) {
			case R.styleable.SlidingMenu_menuOffset:
				menuOffset = attributes.getDimensionPixelSize(index,
						(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
								getResources().getDisplayMetrics()));
				break;
			}
		}
		attributes.recycle();
	}
	
	/**
	 * The flag flips as soon as the animation starts, so a second call during the scroll does
	 * nothing.
	 */
	public void openMenu(){
		if(!menuOpen){
			smoothScrollTo(0, 0);
			menuOpen = true;
		}
	}
	
	public void closeMenu(){
		if(menuOpen){
			smoothScrollTo(scrollRange, 0);
			menuOpen = false;
		}
	}
	
	public void toggleMenu(){
		if(menuOpen)
			closeMenu();
		else{
			openMenu();
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// Jumps without animation to the closed end whenever the bounds change, the first layout
		// included. laidOut then freezes the widths set in onMeasure.
		if(changed){
			scrollTo(scrollRange,0);
			laidOut = true;
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Example: a 1080 px screen and a 150 px offset give scrollRange 930 and snapThreshold
		// 465.
		if(!laidOut){
			LinearLayout layoutContainer = (LinearLayout)getChildAt(0);
			menuView = (ViewGroup)layoutContainer.getChildAt(0);
			contentView = (ViewGroup)layoutContainer.getChildAt(1);
			scrollRange = screenWidth - menuOffset;
			snapThreshold = scrollRange /2;
			menuView.getLayoutParams().width = scrollRange;
			contentView.getLayoutParams().width = screenWidth;
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// At l = 465 of 930, scaleValue is 0.5, which gives a menu scale of 0.85, a menu alpha of
		// 0.8 and a content scale of 0.9.
		float scaleValue = l*1.0f/scrollRange;
		float leftRate = 1.0F - 0.3F * scaleValue;
		float rightRate = 0.8F + 0.2F * scaleValue;
		float leftAlpha = 0.6F + 0.4F * (1 - scaleValue);  
		ViewHelper.setScaleX(menuView, leftRate);  //对于menu view的缩放  
        ViewHelper.setScaleY(menuView, leftRate);  
        ViewHelper.setAlpha(menuView, leftAlpha); //透明度设置  
        ViewHelper.setTranslationX(menuView, scaleValue * scrollRange * 0.7F);  //偏移值设置，产生较慢的移动效果  
          
        // 内容视图区展示效果  
        ViewHelper.setPivotX(contentView, 0); // X 轴方向的缩放中心  
        ViewHelper.setPivotY(contentView, contentView.getHeight() / 2); // Y 轴方向的缩放中心  
        ViewHelper.setScaleX(contentView, rightRate); // 缩放  （X轴方向）  
        ViewHelper.setScaleY(contentView, rightRate); // 缩放  （Y 轴方向）  
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean result = true;
		switch (ev.getAction()) {
		case MotionEvent.ACTION_UP:
			// Returns true without passing ACTION_UP to the superclass, so its fling is skipped.
			// Every other action goes to the superclass.
			if (getScrollX() > snapThreshold) {
				smoothScrollTo(scrollRange, 0);
				menuOpen = false;
			} else {
				smoothScrollTo(0, 0);
				menuOpen = true;
			}
			break;
		default:
			result = super.onTouchEvent(ev);
			break;
		}
		return result;
	}

}
