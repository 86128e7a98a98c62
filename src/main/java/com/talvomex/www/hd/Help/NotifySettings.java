/*
 * Reads notification preferences from the private "NotifySettings" file. Every getter opens the
 * file again and falls back to a default when a key was never written: notifications on, bell type
 * 0, and both bell ids 0.
 */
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

	/**
	 * 铃声类型：0 为系统内置铃声，其他为外部铃声。
	 */
	public int getBellType(Context context) {
		return context.getSharedPreferences("NotifySettings", Context.MODE_PRIVATE).getInt("bellType", 0);
	}

	/**
	 * Id of the built-in bell, which applies when getBellType returns 0; it is 0 when unset.
	 */
	public int getInternalBellId(Context context) {
		return context.getSharedPreferences("NotifySettings", Context.MODE_PRIVATE).getInt("internalBellId", 0);
	}

	/**
	 * Id of the external bell, which applies for any other bell type; it is 0 when unset.
	 */
	public int getExternalBellId(Context context) {
		return context.getSharedPreferences("NotifySettings", Context.MODE_PRIVATE).getInt("externalBellId", 0);
	}
}
