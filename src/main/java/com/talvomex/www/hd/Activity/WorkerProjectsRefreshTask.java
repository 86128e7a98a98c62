/*
 * Re-fetches page 1 of the worker's projects and updates the existing list in place. On ResultCode
 * "1" it empties worker.workers, refills it from the parsed Content and notifies worker.adapter,
 * which must already exist. finishRefresh runs at the end whatever the outcome.
 */
package com.talvomex.www.hd.Activity;

import android.util.Log;

import com.talvomex.www.hd.Entity.ProjectsByWorker;
import com.talvomex.www.hd.HttpTask;
import com.talvomex.www.hd.Help.AppUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工程师相关项目数据刷新获取
 */
class WorkerProjectsRefreshTask implements Runnable {
  final Worker worker;

  WorkerProjectsRefreshTask(Worker worker) {
    this.worker = worker;
  }

  @Override
  public void run() {
    String sessionId = AppUtils.getSessionId(worker);
    String postDatas = "SessionID=" + sessionId + "&PageNum=1";
    HttpTask task = new HttpTask();
    task.bindWithDialog(worker, postDatas, "GetProjectsByWorker.aspx", worker.loadingDialog);
    try {
      String resultTxt = task.execute("").get();
      if (null != resultTxt) {
        worker.resultJson = new JSONObject(resultTxt);
        if (worker.resultJson.getString("ResultCode").equals("1")) {
          Type type = new ProjectsRefreshTypeToken(this).getType();
          // The list is cleared before Content is read, so a JSONException there leaves it empty
          // rather than unchanged.
          worker.workers.clear();
          ArrayList<ProjectsByWorker> projectsByWorkers = worker.gson.fromJson(worker.resultJson.getString("Content"), type);
          worker.workers.addAll(projectsByWorkers);
          Log.i("projectsByWorkers", "projectsByWorkers" + worker.workers.size());
          worker.adapter.notifyDataSetChanged();
        }
      }

    } catch (InterruptedException e) {
      e.printStackTrace();
    } catch (ExecutionException e) {
      e.printStackTrace();
    } catch (JSONException e) {
      e.printStackTrace();
    }
    // This call sits outside the try, so a null reply, a failed code or a caught exception still
    // ends the refresh.
    worker.finishRefresh();
  }
}
