/*
 * Each timer tick sends ForgetPwd's current countdown to its handler and then decrements it, so a
 * count starting at 3 yields 3, 2, 1, 0.
 */
package com.talvomex.www.hd.Activity;

import java.util.TimerTask;

class ForgetPwdCountdownTask extends TimerTask {
    final ForgetPwd forgetPwd;

    ForgetPwdCountdownTask(ForgetPwd forgetPwd) {
        this.forgetPwd = forgetPwd;
    }

    public void run() {
        this.forgetPwd.handler.sendEmptyMessage(this.forgetPwd.countdown--);
    }
}
