/*
 * Loads the tasks of the function whose page is current: it posts the session id, project id and
 * that function number to GetFunctionTasks.aspx with details.loadingDialog bound, then waits for
 * the reply. On ResultCode "1" the parsed reply stays in details.resultJson, and its Content
 * string goes to details.uiHandler as message what 2, the value WorkerDetailsHandler lays out into
 * pending and finished rows.
 */
package com.talvomex.www.hd.Activity;

import android.os.Bundle;

import com.talvomex.www.hd.HttpTask;
import com.talvomex.www.hd.Help.AppUtils;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 开启网络获取相关功能事件数据
 */
class FunctionTasksLoader implements Runnable {
  final WorkerDetails details;

  FunctionTasksLoader(WorkerDetails details) {
    this.details = details;
  }

  @Override
  public void run() {
    String sessionId = AppUtils.getSessionId(this.details);
    String postDatas = "SessionID=" + sessionId + "&ProjectID=" + details.extras.getString("id")
        + "&FunctionNo=" + details.foremanItems.get(details.viewPager.getCurrentItem()).getFunctionNo();
    HttpTask task = new HttpTask();
    task.bindWithDialog(details, postDatas, "GetFunctionTasks.aspx", details.loadingDialog);
    try {
      String resultTxt = task.execute("").get();
      if (null != resultTxt) {
        details.resultJson = new JSONObject(resultTxt);
        if (details.resultJson.getString("ResultCode").equals("1")) {
          android.os.Message message = new android.os.Message();
          Bundle data = new Bundle();
          data.putString("data", details.resultJson.getString("Content"));
          message.setData(data);
          message.what = 2;
          details.uiHandler.sendMessage(message);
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
