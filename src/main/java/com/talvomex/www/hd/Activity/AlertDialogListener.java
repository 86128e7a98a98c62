/*
 * Closes the dialog when any of its buttons is pressed, whatever the which value, and does nothing
 * else.
 */
package com.talvomex.www.hd.Activity;

import android.content.DialogInterface;

/**
 * 对话框
 */
class AlertDialogListener implements DialogInterface.OnClickListener {
  final WorkerDetails details;

  AlertDialogListener(WorkerDetails details) {
    this.details = details;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
