/*
 * A timer task that keeps the small window in step with whether the app is on top. It shows the
 * window when the app is on top and the window is hidden, and hides it when the app is not on top
 * and the window is showing. The window work is posted to calendar.handler instead of running on
 * the timer thread.
 */
package com.talvomex.www.hd.Activity;

import com.talvomex.www.hd.View.MyWindowManager;

import java.util.TimerTask;

class WindowStateTask extends TimerTask {
    final Calendar calendar;

    WindowStateTask(final Calendar calendar)  {
        this.calendar = calendar;
    }

    @Override
    public void run() {
        if (calendar.isAppOnTop() && !MyWindowManager.isWindowShowing()) {

            calendar.handler.post(new ShowWindowRunnable(this));
        }

        if (!calendar.isAppOnTop() && MyWindowManager.isWindowShowing()) {

            calendar.handler.post(new HideWindowRunnable(this));
        }
    }
}
