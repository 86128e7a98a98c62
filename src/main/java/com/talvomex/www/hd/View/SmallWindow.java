/*
 * A floating view that is dragged around the screen through the WindowManager and reacts to a tap.
 * Move events reposition it through the layout params given in setParams, keeping the finger at
 * the same point inside the view. A gesture that ends where it began counts as a tap. A tap with
 * exactly one contact stores ids in the cam preferences and starts CallActivity; otherwise the
 * small window is hidden and a chooser window is shown with the same Bundle.
 */
package com.talvomex.www.hd.View;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import java.lang.reflect.Field;

import com.p2p.core.s;
import com.talvomex.www.hd.Activity.CallActivity;
import com.talvomex.www.hd.Entity.Contact;
import com.talvomex.www.hd.R;
import com.talvomex.www.hd.manager.ContactManager;

public class SmallWindow  extends LinearLayout {

	/**
	 * These fields are static, so each new instance overwrites them with the size declared in the
	 * small_window layout.
	 */
	public static int windowWidth;
	public static int windowHeight;
	
	SharedPreferences.Editor prefsEditor;
	SharedPreferences prefs;
	
	private float touchOffsetX;
	private float touchOffsetY;
	private float downRawX;
	private float downRawY;
	private float rawX;
	private float rawY;
	public static int statusBarHeight;
	
	private WindowManager windowManager;
	private WindowManager.LayoutParams layoutParams;
	
	Bundle args;
	Context context;
	/**
	 * args must hold an id string. It builds a ContactManager here and is written to the
	 * preferences when a tap starts a call.
	 */
	public SmallWindow(Context context,Bundle args){
		super(context);
		windowManager=(WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
		LayoutInflater.from(context).inflate(R.layout.small_window, this);
		View view=findViewById(R.id.small_window_layout);
		
		windowWidth=view.getLayoutParams().width;
		windowHeight=view.getLayoutParams().height;
		prefs = context.getSharedPreferences("cam", Context.MODE_PRIVATE);
		this.context = context;
		this.args = args;
		new ContactManager(this.args.getString("id"));
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event){
		switch(event.getAction()){
		case MotionEvent.ACTION_DOWN:
			touchOffsetX=event.getX();
			touchOffsetY=event.getY();
			downRawX=event.getRawX();
			// Both the down y and the current raw y have the status bar height removed, so the tap
			// check compares like with like.
			downRawY=event.getRawY()-getStatusBarHeight();
			rawX=event.getRawX();
			rawY=event.getRawY()-getStatusBarHeight();
			break;
		case MotionEvent.ACTION_MOVE:
			rawX=event.getRawX();
			rawY=event.getRawY()-getStatusBarHeight();
			updatePosition();
			break;
		case MotionEvent.ACTION_UP:
			// The coordinates must match exactly, so any move to a new position rules out a tap.
			if(downRawX==rawX && downRawY==rawY){
				onTap();
			}
			break;
		}
		return super.onTouchEvent(event);
	}
	
	private void onTap(){
		if(ContactManager.getInstance().getContactCount()==1){
			Contact contact = ContactManager.getInstance().getContact(0);
			prefsEditor = prefs.edit();
			prefsEditor.putString("id", args.getString("id"));
			prefsEditor.putString("EQID", contact.contactId);
			prefsEditor.commit();
			s.a().a(contact.contactId, contact.contactPassword);
			// Types 2, 5 and 7 pass the name, password, type 1 and contactType. Type 3 passes only
			// the id, with type 0. Any other type starts nothing, though the preferences are still
			// written.
			switch(contact.contactType){
			case 2:
			case 7:
			case 5:
				Intent intent = new Intent();
				intent.setClass(context, CallActivity.class);
				intent.putExtra("callId", contact.contactId);
				intent.putExtra("contactName", contact.contactName);
				intent.putExtra("password", contact.contactPassword);
				intent.putExtra("isOutCall", true);
				intent.putExtra("type", 1);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("contactType", contact.contactType);
				context.startActivity(intent);
				break;
			case 3:
				Intent intent2 = new Intent();
				intent2.setClass(context, CallActivity.class);
				intent2.putExtra("callId", contact.contactId);
				intent2.putExtra("isOutCall", true);
				intent2.putExtra("type", 0);
				intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent2);
				break;
			}
		}
		else{
			MyWindowManager.hideSmallWindow(getContext());
			MyWindowManager.showChooseWindow(getContext(), args);
		}
	}
	
	/**
	 * setParams must have been called before the first move. Example: a finger down at 30,20
	 * inside the view and moved to raw 200,500 with a 50 px status bar puts the window at x 170, y
	 * 430.
	 */
	private void updatePosition(){
		layoutParams.x=(int)(rawX-touchOffsetX);
		layoutParams.y=(int)(rawY-touchOffsetY);
		windowManager.updateViewLayout(this, layoutParams);
	}
	
	/**
	 * Reads the platform's internal status_bar_height by reflection and caches it in a static
	 * field shared by all instances. If the lookup fails, the value stays 0 and the lookup is
	 * retried on the next call.
	 */
	private int getStatusBarHeight(){
		if(statusBarHeight==0){
			try{
				Class<?> dimenClass=Class.forName("com.android.internal.R$dimen");
				Object dimen=dimenClass.newInstance();
				Field field=dimenClass.getField("status_bar_height");
				int resourceId=(Integer)field.get(dimen);
				statusBarHeight=getResources().getDimensionPixelSize(resourceId);
			} catch(Exception e){
				e.printStackTrace();
			}
		}
		return statusBarHeight;
	}

	public void setParams(WindowManager.LayoutParams smallWindowParams) {
		layoutParams = smallWindowParams;
	}

}
