/*
 * Runs on the looper the receiver's handler was created on, and shows the Msg field of
 * receiver.json as a toast. It ignores msg.what, so any message shows the most recently stored
 * response. A missing Msg field is printed as a JSONException, and no toast appears.
 */
package com.talvomex.www.hd.Broadcast;

import android.os.Handler;
import android.os.Message;

import com.talvomex.www.hd.Help.AppUtils;

import org.json.JSONException;

class ResultMessageHandler extends Handler {

    final PushDemoReceiver receiver;

    ResultMessageHandler(final PushDemoReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        try {
            AppUtils.showToast(receiver.context, receiver.json.getString("Msg"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
