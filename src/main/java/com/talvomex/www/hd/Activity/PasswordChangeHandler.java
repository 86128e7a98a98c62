/*
 * Treats any message as a successful password change: it shows the 修改成功 toast and closes EditPwd,
 * without checking msg.what.
 */
package com.talvomex.www.hd.Activity;

import android.os.Handler;
import android.os.Message;

import com.talvomex.www.hd.Help.AppUtils;

class PasswordChangeHandler extends Handler {
    final EditPwd editPwd;

    PasswordChangeHandler(EditPwd editPwd) {
        this.editPwd = editPwd;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        AppUtils.showToast(this.editPwd, "修改成功");
        this.editPwd.finish();
    }
}
