/*
 * Shows EditPhone's countdown on the code button: message 0 enables the button, resets its label
 * and cancels the timer, and any other value shows the seconds left.
 */
package com.talvomex.www.hd.Activity;

import android.os.Handler;
import android.os.Message;

class EditPhoneHandler extends Handler {
    final EditPhone phone;

    EditPhoneHandler(EditPhone phone) {
        this.phone = phone;
    }

    public void handleMessage(Message msg) {
        if(msg.what == 0) {
            this.phone.getCodeButton.setEnabled(true);
            this.phone.getCodeButton.setText("获取验证码");
            this.phone.countdownTimer.cancel();
        } else {
            this.phone.getCodeButton.setText("已发送（" + msg.what + "秒）");
        }

    }
}
