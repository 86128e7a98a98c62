/*
 * Marks one task finished when clicked: it posts the session id, project id and the Foremans task
 * number to FinishTask.aspx and waits for the reply inside onClick, which holds the UI thread
 * until it arrives. On ResultCode "1" it shows the server's Msg, hides the given layout and makes
 * the checkbox unclickable, so that row stops responding to clicks.
 */
package com.talvomex.www.hd.Activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.talvomex.www.hd.Entity.Foremans;
import com.talvomex.www.hd.HttpTask;
import com.talvomex.www.hd.Help.AppUtils;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 完成事件按钮监听
 */
class FinishTaskListener implements View.OnClickListener {
  final WorkerDetails details;
  final Foremans foremans;
  final LinearLayout layout;
  final CheckBox box;

  FinishTaskListener(WorkerDetails details, Foremans foremans, LinearLayout layout, CheckBox box) {
    this.details = details;
    this.foremans = foremans;
    this.layout = layout;
    this.box = box;
  }

  @Override
  public void onClick(View v) {
    HttpTask task = new HttpTask();
    String sessionId = AppUtils.getSessionId(details);
    String postDatas = "SessionID=" + sessionId + "&ProjectID=" + details.extras.getString("id")
        + "&TaskNo=" + foremans.getTaskNo();
    task.bind(details, postDatas, "FinishTask.aspx");
    try {
      String resultTxt = task.execute("").get();
      // A null reply, another ResultCode or a caught exception changes no view, so the row stays
      // available for another try.
      if (null != resultTxt) {
        JSONObject finishJson = new JSONObject(resultTxt);
        if (finishJson.getString("ResultCode").equals("1")) {
          AppUtils.showToast(details, finishJson.getString("Msg"));
          layout.setVisibility(View.GONE);
          box.setClickable(false);
        }
      }

    } catch (InterruptedException e) {
      e.printStackTrace();
    } catch (ExecutionException e) {
      e.printStackTrace();
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
}
