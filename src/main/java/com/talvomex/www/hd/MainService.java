/*
 * Foreground service. On each start it reads the stored account, parses its two codes and passes
 * them with three_number to s.a().a. If that returns true, it creates a P2PConnect and starts an
 * OnlineMonitor. Destroying the service stops the monitor and calls s.a().b().
 */
package com.talvomex.www.hd;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.p2p.core.s;
import com.talvomex.www.hd.Entity.Account;
import com.talvomex.www.hd.Entity.P2PConnect;
import com.talvomex.www.hd.Help.AccountStore;
import com.talvomex.www.hd.Help.OnlineMonitor;

public class MainService extends Service {
	Context context;
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		context = this;
		startForeground(1, new Notification());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		OnlineMonitor.getInstance().stop();
		s.a().b();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		Log.i("start", "start");
		Account account = AccountStore.getInstance().getAccount(this);
		try {
			// Each code is parsed as a long and cast to int, so only the low 32 bits are kept. A
			// non-numeric code throws, and nothing after it runs.
			int code1 = (int)Long.parseLong(account.rCode1);
			int code2 = (int)Long.parseLong(account.rCode2);
			if (account != null) {
				boolean loggedIn = s.a().a(account.three_number, code1, code2);
				Log.i("boolean", "boolean" + loggedIn);
				if (loggedIn) {
					new P2PConnect(getApplicationContext());
					new OnlineMonitor(context).go();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onStart(intent, startId);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return super.onStartCommand(intent, Service.START_STICKY, startId);
	}
}
