/*
 * Logs in to the camera cloud in the background and, on success, saves the returned account codes
 * and starts the next login step. doInBackground posts the user name and the MD5 of the password.
 * It always returns a JSON object whose error_code drives onPostExecute: 0 saves the account
 * unless CameraCloudHosts.autoLogin is set, 998 starts a fresh task against the next server, and
 * anything else is dropped. Server rotation lives in the static CameraCloudHosts, so all tasks
 * share one index.
 */
package com.talvomex.www.hd.Activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.talvomex.www.hd.Entity.Account;
import com.talvomex.www.hd.Entity.LoginResult;
import com.talvomex.www.hd.Help.AccountStore;
import com.talvomex.www.hd.Help.AppUtils;
import com.talvomex.www.hd.Help.NpcCommon;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Like any AsyncTask, an instance runs only once; a retry creates a new task with the same
 * credentials.
 */
class CameraCloudLoginTask extends AsyncTask {
	
	final MainActivity activity;
	
	String userName;
	String password;
	
	public CameraCloudLoginTask(MainActivity activity, String u, String p) {
		super();
		this.activity = activity;
		this.userName = u;
		this.password = p;
	}

	@Override
	protected Object doInBackground(Object... values) {
		JSONObject result = null;
		
		String data = null;
		
		List<NameValuePair> nameValuePairs;
		nameValuePairs = new ArrayList<NameValuePair>();
		
		nameValuePairs.add(new BasicNameValuePair("User", userName));
		nameValuePairs.add(new BasicNameValuePair("Pwd", AppUtils.md5(password)));
		nameValuePairs.add(new BasicNameValuePair("VersionFlag", "1"));
		nameValuePairs.add(new BasicNameValuePair("AppOS", "3"));
		nameValuePairs.add(new BasicNameValuePair("AppVersion", "1.0.0"));
		
		HttpPost httpRequest = new HttpPost(CameraCloudHosts.baseUrl + "Users/LoginCheck.ashx");
		
		UrlEncodedFormEntity entity = null;
		try {
			entity = new UrlEncodedFormEntity(nameValuePairs, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		httpRequest.setEntity(entity);
		
		HttpClient httpclient = new DefaultHttpClient();
		// Both connecting and waiting for data give up after 10 seconds, which then counts as a
		// failed server.
		httpclient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 10 * 1000);
		httpclient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 10 * 1000);
		
		try {
			//\u53d1\u51fa\u8bf7\u6c42
			Log.i("aaa", "aaa");
			HttpResponse httpResponse = httpclient.execute(httpRequest);
			
			//\u83b7\u5f97\u54cd\u5e94
			if (httpResponse.getStatusLine().getStatusCode() == 200) {
				data = EntityUtils.toString(httpResponse.getEntity(), "UTF-8");
				Log.e("my", "original http received");
				
			} else {
				Log.e("my", "HttpPost\u65b9\u5f0f\u8bf7\u6c42\u5931\u8d25:" + httpResponse.getStatusLine().getStatusCode());
				throw new Exception();
			}
			
			Log.i("bbbb", "bbbb");
			
			try {
				result = new JSONObject(data);
			} catch (Exception e1) {
				throw new Exception();
			}
			
			int errorCode = result.getInt("error_code");
			// These codes are handled like a network failure and move the login to the next
			// server; any other error code reaches onPostExecute unchanged.
			if (errorCode == 1 || errorCode == 29 || errorCode == 999) {
				throw new Exception();
			}
			
			Log.i("cccc", "ccc");
			// Success resets the rotation so the next login starts from the first server again.
			CameraCloudHosts.chooseHostUrls();
			CameraCloudHosts.hostIndex = 0;
		} catch (Exception e) {
			// switch to the next server; give up after the last one
			CameraCloudHosts.hostIndex ++;
			// Indexes 1 to 3 try the remaining slots. For example, a failure on slot 3 makes the
			// index 4, which resets the rotation and reports 999, so one login makes at most four
			// attempts.
			if (CameraCloudHosts.hostIndex <= 3) {
				CameraCloudHosts.baseUrl = CameraCloudHosts.hostUrls[CameraCloudHosts.hostIndex];
				Log.e("my", "\u66f4\u6362\u670d\u52a1\u5668:" + CameraCloudHosts.baseUrl);
				data = "{\"error_code\":998}";
			} else {
				CameraCloudHosts.chooseHostUrls();
				CameraCloudHosts.hostIndex = 0;
				data = "{\"error_code\":999}";
			}
		}
		
		try {
			result = new JSONObject(data);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return result;
	}
	
	@Override
	protected void onPostExecute(Object result) {
		LoginResult loginResult = activity.parseLoginResult((JSONObject) result);
		
		// A missing error_code arrives here as "999", which falls into the default branch.
		int errorCode = Integer.parseInt(loginResult.error_code);
		switch (errorCode) {
		case 0:
			
			/*
			 * save login info
			 */
			if (!CameraCloudHosts.autoLogin) {
				// Round-tripping through Long normalizes the codes, so "007" becomes "7"; a
				// non-numeric code throws NumberFormatException here.
				String rCode1 = String.valueOf(Long.parseLong(loginResult.rCode1));
				String rCode2 = String.valueOf(Long.parseLong(loginResult.rCode2));
				Account account = AccountStore.getInstance().getAccount(activity);
				Log.i("result", "result" + loginResult.toString());
				// An already stored account is updated in place, so fields not set below keep
				// their saved values.
				if (account == null) {
					account = new Account();
				}
				account.three_number = loginResult.contactId;
				account.phone = loginResult.phone;
				account.email = loginResult.email;
				account.sessionId = loginResult.sessionId;
				account.rCode1 = rCode1;
				account.rCode2 = rCode2;
				account.countryCode = loginResult.countryCode;
				
				AccountStore.getInstance().saveAccount(activity, account);
				// connectionInfo is read back from the store after saving, so it matches what was
				// persisted.
				NpcCommon.connectionInfo = AccountStore.getInstance().getAccount(activity).three_number;
				NpcCommon.checkNetwork(activity);
				AppUtils.startAction(activity, "android.talvomex.hd.tologin2", new Bundle());
			}
			
			/*
			 * end save datas
			 */
			break;
		case 998:
			// The next server is tried by a new task; the chain stops once doInBackground reports
			// 999.
			new CameraCloudLoginTask(activity, userName, password).execute();
			break;
		default:
			break;
		}
	}
}
