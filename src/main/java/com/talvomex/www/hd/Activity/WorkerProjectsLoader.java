/*
 * Requests the first page of the worker's projects from GetProjectsByWorker.aspx with the session
 * id and worker.loadingDialog bound, then waits for the reply. On ResultCode "1" it keeps the
 * parsed reply in worker.resultJson and hands Content to worker.uiHandler. A null reply, another
 * code or a caught exception sends nothing.
 */
package com.talvomex.www.hd.Activity;

import android.os.Bundle;

import com.talvomex.www.hd.HttpTask;
import com.talvomex.www.hd.Help.AppUtils;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 开启网络获取工程师相关项目数据
 */
class WorkerProjectsLoader implements Runnable {
  final Worker worker;

  WorkerProjectsLoader(Worker worker) {
    this.worker = worker;
  }

  @Override
  public void run() {
    String sessionId = AppUtils.getSessionId(this.worker);
    String postDatas = "SessionID=" + sessionId + "&PageNum=1";
    HttpTask task = new HttpTask();
    task.bindWithDialog(worker, postDatas, "GetProjectsByWorker.aspx", worker.loadingDialog);
    try {
      String resultTxt = task.execute("").get();
      if (null != resultTxt) {
        worker.resultJson = new JSONObject(resultTxt);
        if (worker.resultJson.getString("ResultCode").equals("1")) {
          android.os.Message message = new android.os.Message();
          Bundle data = new Bundle();
          data.putString("data", worker.resultJson.getString("Content"));
          message.setData(data);
          // No what is set, so the message carries the default 0, and WorkerProjectsHandler reads
          // the data without checking it.
          worker.uiHandler.sendMessage(message);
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
