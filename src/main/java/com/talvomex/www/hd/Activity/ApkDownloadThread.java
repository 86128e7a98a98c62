package com.talvomex.www.hd.Activity;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

class ApkDownloadThread extends Thread {
	
	final MainActivity activity;
	final String url;

	ApkDownloadThread(MainActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}
	
	@Override
	public void run() {
		int readLen = 0;
		HttpClient client = new DefaultHttpClient();
		HttpGet get = new HttpGet(url);
		HttpResponse response;
		try {
			response = client.execute(get);
			HttpEntity entity = response.getEntity();
			
			long length = entity.getContentLength();
			activity.loadingDialog.setMax((int) length);
			InputStream is = entity.getContent();
			FileOutputStream fileOutputStream = null;
			if (is != null) {
				File file = new File(Environment.getExternalStorageDirectory(),
						"\u89c6\u88c5");
				fileOutputStream = new FileOutputStream(file);
				byte[] buf = new byte[1024];
				int ch = -1;
				while ((ch = is.read(buf)) != -1) {
					fileOutputStream.write(buf, 0, ch);
					readLen += ch;
					if (length > 0) {
						activity.loadingDialog.setProgress(readLen);
					}
				}
			}
			fileOutputStream.flush();
			if (fileOutputStream != null) {
				fileOutputStream.close();
			}
			activity.refreshUi();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			activity.loadingDialog.cancel();
		} catch (IOException e) {
			e.printStackTrace();
			activity.loadingDialog.cancel();
		}
	}

}
