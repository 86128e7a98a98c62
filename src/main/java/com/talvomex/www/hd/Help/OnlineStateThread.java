/*
 * Runs a polling loop while the shared monitor's running flag stays set, waiting 3 seconds first.
 * When OnlineMonitor.online is true it refreshes state and asks ContactManager for contact states
 * and a P2P connection, then waits 60 seconds; otherwise it rechecks every 10 seconds. Clearing
 * running stops the loop only after the current sleep ends.
 */
package com.talvomex.www.hd.Help;

import android.util.Log;

import com.talvomex.www.hd.manager.ContactManager;

class OnlineStateThread extends Thread {
    final OnlineMonitor monitor;

    OnlineStateThread(final OnlineMonitor monitor) {
        super();
        this.monitor = monitor;
    }

    @Override
    public void run() {
        monitor.running = true;
        MiscUtils.sleepQuietly(1000 * 3); // 休眠3秒
        Log.i("isRun", "isRun" + OnlineMonitor.online);
        while (monitor.running) {
            if (OnlineMonitor.online) {
                monitor.refreshState();
                Log.e("my", "updateOnlineState");
                try {
                    ContactManager.getInstance().requestContactStates();
                    ContactManager.getInstance().connectP2P();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                MiscUtils.sleepQuietly(60000);//休眠60秒
            } else {
                MiscUtils.sleepQuietly(10000);//休眠10秒
            }
        }
    }
}
