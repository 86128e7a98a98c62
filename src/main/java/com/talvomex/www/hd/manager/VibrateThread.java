/*
 * Background loop started by AlarmController.startVibrate: it vibrates for 400 ms, sleeps one
 * second, and repeats while the controller's isVibrating flag stays true.
 */
package com.talvomex.www.hd.manager;

import android.content.Context;
import android.os.Vibrator;

import com.talvomex.www.hd.MyApp;

class VibrateThread extends Thread {
    final AlarmController controller;

    VibrateThread(final AlarmController controller) {
        super();
        this.controller = controller;
    }

    @Override
    public void run() {
        this.controller.isVibrating = true;
        while (this.controller.isVibrating) {
            // The Vibrator is looked up once and cached on the controller for later loops and
            // threads.
            if (this.controller.vibrator == null) {
                this.controller.vibrator = ((Vibrator) MyApp.instance.getSystemService(Context.VIBRATOR_SERVICE));
            }
            this.controller.vibrator.vibrate(400L);
            try {
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
