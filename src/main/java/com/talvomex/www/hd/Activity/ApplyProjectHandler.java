/*
 * Turns integer messages into updates on ApplyProject: a countdown on the send-code button, plus
 * one code that reports the server reply and closes the screen.
 */
package com.talvomex.www.hd.Activity;

import android.os.Handler;
import android.os.Message;

import com.talvomex.www.hd.Help.AppUtils;

import org.json.JSONException;

class ApplyProjectHandler extends Handler {
    final ApplyProject project;

    ApplyProjectHandler(ApplyProject project) {
        this.project = project;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Zero ends the countdown: the button is enabled again, its label is reset and the timer
        // is cancelled so no more ticks arrive.
        if(msg.what == 0) {
            this.project.sendCodeButton.setEnabled(true);
            this.project.sendCodeButton.setText("获取验证码");
            this.project.countdownTimer.cancel();
        } else if(msg.what == -1) {
            try {
                AppUtils.showToast(this.project, this.project.response.getString("Content"));
                this.project.finish();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Any other value is the seconds left, e.g. 42 shows 已发送（42秒）.
            this.project.sendCodeButton.setText("已发送（" + msg.what + "秒）");
        }

    }
}
