/*
 * Fetches the function list for the project id in details.extras from GetProjectFunctions.aspx,
 * with details.loadingDialog bound, and waits for the reply. On ResultCode "1" it stores the
 * parsed reply in details.resultJson and passes Content to details.uiHandler as message what 1.
 * WorkerDetailsHandler turns that value into foremanItems and pages.
 */
package com.talvomex.www.hd.Activity;

import android.os.Bundle;

import com.talvomex.www.hd.HttpTask;
import com.talvomex.www.hd.Help.AppUtils;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工程相关功能数据获取
 */
class ProjectFunctionsLoader implements Runnable {
  final WorkerDetails details;

  ProjectFunctionsLoader(WorkerDetails details) {
    this.details = details;
  }

  @Override
  public void run() {
    String sessionId = AppUtils.getSessionId(this.details);
    String postDatas = "SessionID=" + sessionId + "&ProjectID=" + details.extras.getString("id");
    HttpTask task = new HttpTask();
    task.bindWithDialog(details, postDatas, "GetProjectFunctions.aspx", details.loadingDialog);
    try {
      String resultTxt = task.execute("").get();
      if (null != resultTxt) {
        details.resultJson = new JSONObject(resultTxt);
        if (details.resultJson.getString("ResultCode").equals("1")) {
          android.os.Message message = new android.os.Message();
          Bundle data = new Bundle();
          data.putString("data", details.resultJson.getString("Content"));
          message.setData(data);
          // Value 1 keeps this reply apart from FunctionTasksLoader's what 2, since both post to
          // the same handler field.
          message.what = 1;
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
