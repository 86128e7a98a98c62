/*
 * Negative-button handler of the empty-selection publish dialog shown by MaterialMessageHandler.
 * It just dismisses the dialog, so no publish work is started.
 */
package com.talvomex.www.hd.Activity;

import android.app.AlertDialog;
import android.view.View;

class CancelPublishListener implements View.OnClickListener {
    final AlertDialog confirmDialog;
    final MaterialMessageHandler handler;

    CancelPublishListener(MaterialMessageHandler ma, AlertDialog alertdialog) {
        handler = ma;
        confirmDialog = alertdialog;
    }

    @Override
    public void onClick(View v) {
        confirmDialog.dismiss();
    }
}
