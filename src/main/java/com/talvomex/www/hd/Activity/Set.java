/*
 * Settings screen that shows the size of the image loader's disk cache and handles taps for back,
 * logout, account security and cache clearing. onCreate finds the cache directory and shows its
 * size, and go, bound to views by id, measures it again after clearing so the label matches.
 * getDirectorySize sums the directory recursively, and showLogoutDialog builds a two-button
 * confirmation whose listeners get the dialog so they can close it.
 */
package com.talvomex.www.hd.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvomex.www.hd.Help.AppUtils;
import com.talvomex.www.hd.R;

import java.io.File;

public class Set extends Activity {
	RelativeLayout userSafeLayout;
	SharedPreferences prefs;
	
	TextView headerTitle;
	TextView leftLabel;
	TextView cacheSizeText;
	File cacheDir;
	/**
	 * 获取指定目录内所有文件大小
	 * 
	 * @param dir
	 *            目录
	 */
	public static long getDirectorySize(File dir) {
		long size = 0;
		try {
			for (File file : dir.listFiles()) {
				if (file.isDirectory()) {
					size += getDirectorySize(file);
				} else {
					size += file.length();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return size;
	}
	
	
	/**
	  * @MethodName : showLogoutDialog
	  * @Description : 退出登录
	 */
	public void showLogoutDialog(){
		View view = LayoutInflater.from(this).inflate(R.layout.dialog_common_2, null);
		TextView title = (TextView) view.findViewById(R.id.title);
		TextView message = (TextView) view.findViewById(R.id.dialog_common_message);
		Button agree = (Button) view.findViewById(R.id.dialog_common_agree);
		Button notAgree = (Button) view.findViewById(R.id.dialog_common_not_agree);
		AlertDialog dialog = new AlertDialog.Builder(this).create();
		// The dialog is shown first, and then its window is given the centering and the custom
		// view, which replaces the dialog's default content.
		dialog.show();
		Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);  
        window.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        message.setText("你确定要退出登录？");
        agree.setText("是的,别拦我!");
        notAgree.setText("不,手滑而已");
        agree.setOnClickListener(new LogoutConfirmListener(this,dialog));
        notAgree.setOnClickListener(new DialogDismissListener2(this,dialog));
	}
	
	
	
	
	
	
	/**
	 * Shared click handler that dispatches on the tapped view's id; other ids are ignored.
	 */
	public void go(View v){
		switch(v.getId()){
		case R.id.header_left:
			this.finish();
			break;
		case R.id.set_out:
			showLogoutDialog();
			break;
		
		case R.id.user_safe:
			Intent safeIntent=new Intent();
			safeIntent.setAction("android.talvomex.hd.tousersafe");
			this.startActivity(safeIntent);
			break;
		case R.id.set_cleancache:
			
			// 清除缓存
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().clearMemoryCache();
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().clearDiskCache();

			try {
				
				// Integer division truncates to whole megabytes: 5,500,000 bytes gives 5371, then
				// 5, shown as 5MB, and anything under 1 MB shows as 0MB.
				int p=(int) this.getDirectorySize(cacheDir)/1024/1024;
			    cacheSizeText.setText(p+"MB");
			} catch (Exception e) {
				e.printStackTrace();
			}

			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.set);
		AppUtils.initTintManager(this);
		headerTitle=(TextView) this.findViewById(R.id.header_title);
		headerTitle.setText(R.string.settings);
		
		leftLabel=(TextView) this.findViewById(R.id.title);
		leftLabel.setText(R.string.back);
		userSafeLayout=(RelativeLayout) this.findViewById(R.id.user_safe);
		cacheSizeText=(TextView) this.findViewById(R.id.set_cachesize);
		prefs = this.getSharedPreferences("user", Context.MODE_PRIVATE);
		// Kept in a field so that go measures the same directory after clearing.
		this.cacheDir = com.nostra13.universalimageloader.utils.StorageUtils.getOwnCacheDirectory(this, "imageloader/ZooCache");
		try {
			
			int p=(int) this.getDirectorySize(cacheDir)/1024/1024;
		    cacheSizeText.setText(p+"MB");
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

}
