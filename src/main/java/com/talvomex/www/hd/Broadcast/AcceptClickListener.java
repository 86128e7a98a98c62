/*
 * Accept button of the share dialog. It starts the confirm request on a new thread, because that
 * request blocks while waiting for the HTTP result. The dialog is dismissed at once, without
 * waiting for the request.
 */
package com.talvomex.www.hd.Broadcast;

import android.app.AlertDialog;
import android.view.View;

class AcceptClickListener implements View.OnClickListener {

    final PushDemoReceiver receiver;
    final AlertDialog dialog;

    AcceptClickListener(final PushDemoReceiver receiver, final AlertDialog dialog) {
        this.receiver = receiver;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        new Thread(receiver.confirmRunnable).start();
        dialog.dismiss();
    }
}
