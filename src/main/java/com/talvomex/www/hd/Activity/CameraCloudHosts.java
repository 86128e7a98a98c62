/*
 * Holds the four-slot rotation of camera-cloud login servers that CameraCloudLoginTask steps
 * through, as static state shared by every login attempt.
 */
package com.talvomex.www.hd.Activity;

import com.talvomex.www.hd.Help.AppUtils;

/**
 * 摄像头云账号登录的服务器列表：CameraCloudLoginTask 依次换用，全部失败后从头再来。
 * 服务器地址取自设置 hd.cameraCloudUrls（逗号分隔），默认是应用服务器。
 */
class CameraCloudHosts {
	static String[] hostUrls = new String[4];
	static String baseUrl;
	static int hostIndex = 0;
	static boolean autoLogin = false;

	static {
		chooseHostUrls();
	}

	static void chooseHostUrls() {
		String[] hosts = System.getProperty("hd.cameraCloudUrls", AppUtils.getServiceUrl()).split(",");
		for (int i = 0; i < hostUrls.length; i++) {
			// Slots repeat the configured list: "a,b" gives a, b, a, b, and a single host fills
			// all four slots.
			hostUrls[i] = hosts[i % hosts.length];
		}
		baseUrl = hostUrls[0];
	}
}
