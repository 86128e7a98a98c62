/*
 * Positive-button handler of the publish dialog. It dismisses the dialog and then runs the
 * activity's extraTask on a new thread, keeping that work off the UI thread.
 */
package com.talvomex.www.hd.Activity;

import android.app.AlertDialog;
import android.view.View;

class ConfirmPublishListener implements View.OnClickListener {
    final AlertDialog confirmDialog;
    final MaterialMessageHandler handler;

    ConfirmPublishListener(MaterialMessageHandler ma, AlertDialog alertdialog) {
        handler = ma;
        confirmDialog = alertdialog;
    }

    @Override
    public void onClick(View v) {
        confirmDialog.dismiss();
        (new Thread(handler.activity.extraTask)).start();
    }
}
