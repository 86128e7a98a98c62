/*
 * Negative-button handler of the delete confirmation built by DeleteConfirmClickListener. It only
 * dismisses the dialog, so the record and its row view stay in place.
 */
package com.talvomex.www.hd.Activity;

import android.app.AlertDialog;
import android.view.View;

class CancelDialogListener implements View.OnClickListener {
    final AlertDialog confirmDialog;
    final DeleteConfirmClickListener listener;

    CancelDialogListener(DeleteConfirmClickListener clickListener, AlertDialog alertdialog) {
        listener = clickListener;
        confirmDialog = alertdialog;
    }

    @Override
    public void onClick(View v) {
        confirmDialog.dismiss();
    }
}
