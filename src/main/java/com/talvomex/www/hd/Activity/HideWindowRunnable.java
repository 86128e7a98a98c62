/*
 * Posted to the calendar's handler by WindowStateTask. It closes the choose window and hides the
 * small window through MyWindowManager, using the application context.
 */
package com.talvomex.www.hd.Activity;

import com.talvomex.www.hd.View.MyWindowManager;

class HideWindowRunnable implements Runnable {

    final WindowStateTask task;

    HideWindowRunnable(final WindowStateTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        MyWindowManager.dismissChooseWindow(task.calendar.getApplicationContext());
        MyWindowManager.hideSmallWindow(task.calendar.getApplicationContext());
    }
}
