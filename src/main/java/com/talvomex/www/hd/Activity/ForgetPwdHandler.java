/*
 * Shows ForgetPwd's countdown on the send-code button: message 0 enables the button, resets its
 * label and cancels the timer, and any other value shows the seconds left.
 */
package com.talvomex.www.hd.Activity;

import android.os.Handler;
import android.os.Message;

class ForgetPwdHandler extends Handler {
    final ForgetPwd forgetPwd;

    ForgetPwdHandler(ForgetPwd forgetPwd) {
        this.forgetPwd = forgetPwd;
    }

    public void handleMessage(Message msg) {
        if(msg.what == 0) {
            this.forgetPwd.sendCodeButton.setEnabled(true);
            this.forgetPwd.sendCodeButton.setText("获取验证码");
            this.forgetPwd.countdownTimer.cancel();
        } else {
            this.forgetPwd.sendCodeButton.setText("已发送（" + msg.what + "秒）");
        }

    }
}
