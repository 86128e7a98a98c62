/*
 * On message 1, opens the next screen by its action name and passes along the message's data
 * bundle unchanged. It then finishes PrivateCustom so that screen leaves the back stack.
 */
package com.talvomex.www.hd.Activity;

import android.os.Handler;
import android.os.Message;

import com.talvomex.www.hd.Help.AppUtils;

class PrivateCustomHandler extends Handler {

    final PrivateCustom privateCustom;

    PrivateCustomHandler(PrivateCustom aPrivateCustom) {
        privateCustom = aPrivateCustom;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            AppUtils.startAction(privateCustom, "android.talvomex.hd.toprivatecustombuwei", msg.getData());
            privateCustom.finish();
        }
    }
}
