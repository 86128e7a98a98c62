/*
 * Each timer tick sends EditPhone's current second count to its handler and then decrements it, so
 * a count starting at 3 yields 3, 2, 1, 0.
 */
package com.talvomex.www.hd.Activity;

import java.util.TimerTask;

class EditPhoneCountdownTask extends TimerTask {
    final EditPhone phone;

    EditPhoneCountdownTask(EditPhone phone) {
        this.phone = phone;
    }

    public void run() {
        this.phone.countdownHandler.sendEmptyMessage(this.phone.countdownSeconds--);
    }
}
