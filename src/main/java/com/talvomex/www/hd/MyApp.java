/*
 * Application object that publishes itself in instance and sets up the global image loader and the
 * map SDK at startup. It also owns one ongoing status-bar notification. showUpdateNotification
 * posts it under the app_name id only when notifications are enabled, and cancelNotification
 * removes it by that same id.
 */
package com.talvomex.www.hd;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.baidu.mapapi.SDKInitializer;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.talvomex.www.hd.Activity.ForwardActivity;
import com.talvomex.www.hd.Help.NotifySettings;

import java.io.File;

public class MyApp extends Application {
	public static MyApp instance;
	/**
	 * Set to true in onCreate, after super.onCreate and before the image loader and map SDK are
	 * set up.
	 */
	public static boolean initialized;
		
	private NotificationManager notificationManager;
	private Notification notification;
	
	/**
	 * Created on first use and reused after that.
	 */
	public NotificationManager getNotificationManager(){
		if(notificationManager == null)
			notificationManager = ((NotificationManager) getSystemService(NOTIFICATION_SERVICE));
		return notificationManager;
	}
	
	// 显示常驻通知栏消息
	public void showUpdateNotification(){
		if(NotifySettings.getInstance().isNotifyEnabled(this)){
			notificationManager = getNotificationManager();
			
			long  when = System.currentTimeMillis();
			notification = new Notification(R.drawable.home_notify, getResources().getString(R.string.app_name),when);
			// FLAG_ONGOING_EVENT keeps the user from swiping the notification away.
			notification.flags = Notification.FLAG_ONGOING_EVENT;
					
			RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.notification);
			contentView.setImageViewResource(R.id.notification_icon, R.drawable.home_notify);
			contentView.setTextViewText(R.id.page_title, getResources().getString(R.string.app_name) + " " + getResources().getString(R.string.closeNotifyText));

			notification.contentView = contentView;

			// A tap opens ForwardActivity. NEW_TASK is needed because the intent starts from the
			// application context, and FLAG_UPDATE_CURRENT reuses request code 0 with fresh
			// extras.
			Intent notificationIntent = new Intent(this, ForwardActivity.class);
			notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			PendingIntent appIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			notification.contentIntent = appIntent;

			// The string resource id doubles as the notification id, and cancelNotification must
			// use the same id.
			notificationManager.notify(R.string.app_name, notification);
		}
	}

	// 删除通知栏通知
	public void cancelNotification(){
		notificationManager = getNotificationManager();
		notificationManager.cancel(R.string.app_name);
	}
	
	@Override
	 public void onCreate() {
		// instance is assigned before super.onCreate, so code reaching MyApp.instance during
		// startup already finds it.
		instance = this;
		super.onCreate();
		initialized = true;
		
		// 初始化UniversalImageLoader图片框架
		File cacheDir = StorageUtils.getOwnCacheDirectory(this, "imageloader/ZooCache");
		// Decoded images are capped at 720x1280 in memory and on disk. The frequency-limited
		// memory cache holds 2 MB, and downloads run on 3 threads. LIFO order serves the most
		// recently queued image first. Downloads use a 5 s connect timeout and a 30 s read
		// timeout. Disk files are named by MD5 under the cache directory above.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				this)
				.memoryCacheExtraOptions(720, 1280)
				.diskCacheExtraOptions(720, 1280, null)
				.threadPoolSize(3)
				.threadPriority(3)
				.denyCacheImageMultipleSizesInMemory().memoryCache(new UsingFreqLimitedMemoryCache(2 * 1024 * 1024))
				.memoryCacheSize(2 * 1024 * 1024)
				.diskCacheSize(50 * 1024 * 1024)
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO).diskCacheFileCount(100).diskCache(new UnlimitedDiskCache(cacheDir))
				.defaultDisplayImageOptions(
						DisplayImageOptions.createSimple()
								).imageDownloader(new BaseImageDownloader(this, 5*1000, 30*1000))
				.writeDebugLogs().build();
		
		ImageLoader.getInstance().init(config); // 全局初始化此配置
		// The map SDK is initialized last, with the application context, once per process start.
		SDKInitializer.initialize(getApplicationContext());
	}
	
	
}
