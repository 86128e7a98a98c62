/*
 * A static holder for a small floating window and a choose window, both added through one cached
 * WindowManager. Each show method builds its view and layout params only when absent, and the
 * params are kept for later shows. windowState becomes 1 in both show methods and 0 in
 * dismissChooseWindow and hideSmallWindow. detachChooseWindow removes the view but keeps the
 * state.
 */
package com.talvomex.www.hd.View;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;

public class MyWindowManager {

	/**
	 * 小悬浮窗View的实例
	 */
	private static SmallWindow smallWindow;
	
	/**
	 * 选择悬浮窗View的实例
	 */
	private static ChooseWindow chooseWindowView;
	
	/**
	 * 小悬浮窗View的参数
	 */
	private static LayoutParams smallParams;
	
	/**
	 * 选择悬浮窗View的参数
	 */
	private static LayoutParams chooseParams;
	
	/**
	 * 用于控制在屏幕上添加或移除悬浮窗
	 */
	private static WindowManager windowManager;
	
	/**
	 * 可见窗口的宽度
	 */
	private static int screenWidth;
	
	/**
	 * 可见窗口的高度
	 */
	private static int screenHeight;
	
	/**保存当前窗口状态，0：无悬浮窗，1：有悬浮窗
	 * 
	 */
	private static int windowState=0;
	
	
		
	public static void setWindowState(int state) {
		windowState=state;
	}

	/**
	 * 将选择悬浮窗从屏幕移除，并重置窗口状态
	 * 
	 */
	public static void dismissChooseWindow(Context context) {
		if (chooseWindowView != null) {
			// The static windowManager is set only by getWindowManager, which each show method
			// calls before a view becomes non-null, so the removal paths can rely on it.
			windowManager.removeView(chooseWindowView);
			chooseWindowView = null;
			windowState=0;
		}
	}
	
	/**
	 * 建立一个小悬浮窗。初始位置为屏幕的右部中间位置。
	 * 
	 * @param context
	 *            必须为应用程序的Context.
	 */
	public static void showSmallWindow(Context context,Bundle bundle) {
		Log.i("createSmall", "createSmall");
		WindowManager windowManager = getWindowManager(context);
		screenWidth = windowManager.getDefaultDisplay().getWidth();
		screenHeight = windowManager.getDefaultDisplay().getHeight();
		System.out.println("==================");
		if (smallWindow == null) {
			smallWindow = new SmallWindow(context,bundle);
			if (smallParams == null) {
				smallParams = new LayoutParams();
				smallParams.width = smallWindow.windowWidth;
				smallParams.height = smallWindow.windowHeight;
				smallParams.type = LayoutParams.TYPE_PHONE;
				smallParams.format = PixelFormat.RGBA_8888;
				// Key input stays with other windows, and touches outside this window pass to
				// whatever lies beneath.
				smallParams.flags = LayoutParams.FLAG_NOT_FOCUSABLE | LayoutParams.FLAG_NOT_TOUCH_MODAL;
				// x starts at the full screen width and y at half the height, measured from the
				// top-left corner.
				smallParams.x = screenWidth;
				smallParams.y = screenHeight / 2;
				smallParams.gravity = Gravity.LEFT | Gravity.TOP;
			}
			smallWindow.setParams(smallParams);
			windowManager.addView(smallWindow, smallParams);
		}
		windowState=1;
	}
	
	/**
	 * 获取是否有悬浮窗在显示。
	 * 
	 * @return 有悬浮窗显示在桌面上返回true，没有的话返回false。
	 */
	public static boolean isWindowShowing() {
		// The flag can keep this true after both views are gone, for example after
		// detachChooseWindow.
		if(smallWindow != null || chooseWindowView != null || windowState==1) {
			Log.i("tagtag", "tag"+windowState);
			return true;
		}
		return false;
	}

	/**
	 * 将选择悬浮窗从屏幕中移出，不改变窗口状态。
	 * 
	 * @param context
	 *            必须为应用程序的Context.
	 */
	public static void detachChooseWindow(Context context) {
		if (chooseWindowView != null) {
			windowManager.removeView(chooseWindowView);
			chooseWindowView = null;
		}
	}
	
	/**
	 * 创建选择悬浮窗，并移除小悬浮窗。
	 * 
	 * @param context
	 *            必须为应用程序的Context.
	 */
	public static void showChooseWindow(Context context,Bundle bundle) {
		WindowManager windowManager = getWindowManager(context);
		screenWidth = windowManager.getDefaultDisplay().getWidth();
		screenHeight = windowManager.getDefaultDisplay().getHeight();
		if (chooseWindowView == null) {
			chooseWindowView = new ChooseWindow(context,bundle);
			if (chooseParams == null) {
				chooseParams = new LayoutParams();
				chooseParams.width = ChooseWindow.windowWidth;
				chooseParams.height = ChooseWindow.windowHeight;
				chooseParams.type = LayoutParams.TYPE_PHONE;
				chooseParams.format = PixelFormat.TRANSLUCENT;
				chooseParams.gravity = Gravity.CENTER;
			}
			windowManager.addView(chooseWindowView, chooseParams);
		}
		// The small window is removed after the choose window is added. windowState is set to 1
		// afterwards because hideSmallWindow resets it to 0.
		hideSmallWindow(context);
		windowState=1;
	}
		
	/**
	 * 将小悬浮窗从屏幕中移除。
	 * 
	 * @param context
	 *            必须为应用程序的Context.
	 */
	public static void hideSmallWindow(Context context) {
		if (smallWindow != null) {
			windowManager.removeView(smallWindow);
			smallWindow = null;
			windowState=0;
		}
	}
	
	/**
	 * 如果WindowManager还未创建，则创建一个新的WindowManager返回。否则返回当前已创建的WindowManager。
	 * 
	 * @param context
	 *            必须为应用程序的Context.
	 * @return WindowManager的实例，用于控制在屏幕上添加或移除悬浮窗。
	 */
	private static WindowManager getWindowManager(Context context) {
		if (windowManager == null) {
			windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		}
		return windowManager;
	}

}
