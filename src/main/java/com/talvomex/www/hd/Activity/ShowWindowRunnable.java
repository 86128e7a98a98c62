/*
 * Posted from WindowStateTask. It shows the small window through MyWindowManager with the
 * calendar's extras and the application context.
 */
package com.talvomex.www.hd.Activity;

import com.talvomex.www.hd.View.MyWindowManager;

class ShowWindowRunnable implements Runnable {

    final WindowStateTask task;

    ShowWindowRunnable(final WindowStateTask task)  {
        this.task = task;
    }

    @Override
    public void run() {
        MyWindowManager.showSmallWindow(task.calendar.getApplicationContext(), task.calendar.extras);
    }
}
