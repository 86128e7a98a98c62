/*
 * Closes the given AlertDialog on click without touching the Worker screen, unlike
 * LogoutConfirmListener2, which also logs out.
 */
package com.talvomex.www.hd.Activity;

import android.app.AlertDialog;
import android.view.View;

/**
 * 应用程序取消退出确认对话框
 */
class DialogDismissListener3 implements View.OnClickListener {
  final AlertDialog dialog;
  final Worker worker;

  DialogDismissListener3(Worker worker, AlertDialog dialog) {
    this.worker = worker;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
  }
}
