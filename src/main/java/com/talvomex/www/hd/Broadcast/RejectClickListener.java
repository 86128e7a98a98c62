package com.talvomex.www.hd.Broadcast;

import android.app.AlertDialog;
import android.view.View;

/**
 * Reject button of the share dialog. It starts the reject request on a new thread, because that
 * request blocks while waiting for its result. The dialog is dismissed immediately.
 */
class RejectClickListener implements View.OnClickListener {

    final PushDemoReceiver receiver;
    final AlertDialog dialog;

    RejectClickListener(final PushDemoReceiver receiver, final AlertDialog dialog) {
        this.dialog = dialog;
        this.receiver = receiver;
    }

    @Override
    public void onClick(View v) {
        new Thread(receiver.rejectRunnable).start();
        dialog.dismiss();
    }
}
