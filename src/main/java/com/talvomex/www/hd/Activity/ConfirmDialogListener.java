/*
 * Dismisses the confirm dialog on any button click; the which argument is ignored, so every button
 * acts alike.
 */
package com.talvomex.www.hd.Activity;

import android.content.DialogInterface;

/**
 * 确认对话框监听
 */
class ConfirmDialogListener implements DialogInterface.OnClickListener {
  final WorkerDetails details;

  ConfirmDialogListener(WorkerDetails details) {
    this.details = details;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
