/*
 * Fetches the current account's email and phone number off the main thread and applies the reply
 * on it. doInBackground waits one second, then passes NpcCommon.connectionInfo and the stored
 * account's sessionId to the core library. onPostExecute turns the returned JSON into a response
 * object and branches on its numeric code: it saves the details, broadcasts a session error, or
 * starts a fresh task.
 */
package com.talvomex.www.hd.Activity;

import android.content.Intent;
import android.os.AsyncTask;

import com.talvomex.www.hd.Entity.Account;
import com.talvomex.www.hd.Help.AccountStore;
import com.talvomex.www.hd.Help.MiscUtils;
import com.talvomex.www.hd.Help.NpcCommon;
import com.talvomex.www.hd.MyApp;

import org.json.JSONObject;

class AccountFetchTask extends AsyncTask<Object, Object, Object> {
	final ChooseCam chooseCam;
	
	public AccountFetchTask(ChooseCam chooseCam){
		this.chooseCam=chooseCam;
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		// The pause runs before every attempt, so each retry started by code 998 also waits one
		// second first.
		MiscUtils.sleepQuietly(1000L);
		
		Account account = AccountStore.getInstance().getAccount(chooseCam);
		return com.p2p.core.c.b.a(chooseCam).a(
				NpcCommon.connectionInfo, account.sessionId);
	}

	@Override
	protected void onPostExecute(Object result) {
		JSONObject json = (JSONObject) result;
		com.p2p.core.c.a apiResponse = com.p2p.core.c.b.a(json);
		// Codes other than 0, 23 and 998 are ignored and leave the stored account unchanged.
		switch (Integer.parseInt(apiResponse.d)) {
		case 0:
			try {
				String email = apiResponse.a;
				String mobile = apiResponse.c;
				Account account = AccountStore.getInstance().getAccount(
						chooseCam);
				// If no account is stored yet, a new Account is made so the email and phone can
				// still be saved.
				if (account == null) {
					account = new Account();
				}
				account.email = email;
				account.phone = mobile;
				AccountStore.getInstance().saveAccount(chooseCam,
						account);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 23:
			Intent intent = new Intent();
			intent.setAction("com.yoosee.SESSION_ID_ERROR");
			MyApp.instance.sendBroadcast(intent);
			break;
		case 998:
			new AccountFetchTask(chooseCam).execute();
			break;
		}
	}
	
}
