/*
 * Logs out on confirm: it closes the dialog, fires the LogoutUser.aspx request without waiting for
 * its result, wipes every entry in worker.prefs, opens Login and finishes Worker. The local logout
 * therefore happens whether or not the server call succeeds.
 */
package com.talvomex.www.hd.Activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.talvomex.www.hd.HttpTask;
import com.talvomex.www.hd.Help.AppUtils;

/**
 * 绑定退出确认监听器
 */
class LogoutConfirmListener2 implements View.OnClickListener {
  final Worker worker;
  final AlertDialog dialog;

  LogoutConfirmListener2(Worker worker, AlertDialog dialog) {
    this.worker = worker;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
    HttpTask task = new HttpTask();
    String sessionId = AppUtils.getSessionId(worker);
    String postDatas = "SessionID=" + sessionId;
    task.bind(worker, postDatas, "LogoutUser.aspx");
    task.execute();
    SharedPreferences prefsPrivate = worker.prefs;
    SharedPreferences.Editor editor = prefsPrivate.edit();
    editor.clear();
    // commit writes synchronously, so the cleared prefs are stored before Login starts.
    editor.commit();
    Intent intent = new Intent(worker, Login.class);
    worker.startActivity(intent);
    worker.finish();
  }
}
