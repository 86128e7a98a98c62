package com.talvomex.www.hd.Help;

import android.content.Context;

/**
 * 通知设置，存于 "NotifySettings" 配置中；未设置时通知为开启。
 */
public class NotifySettings {
	private static final NotifySettings INSTANCE = new NotifySettings();

	public static NotifySettings getInstance() {
		return INSTANCE;
	}

	public boolean isNotifyEnabled(Context context) {
		return context.getSharedPreferences("NotifySettings", Context.MODE_PRIVATE).getBoolean("notify", true);
	}
}
