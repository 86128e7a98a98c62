/*
 * Shows the worker's projects when the loader's message arrives. It dismisses the loading dialog,
 * parses Content into worker.workers and installs a new ProjectsAdapter on that list. Item clicks
 * are wired to one Bundle shared across clicks, and msg.what is not checked.
 */
package com.talvomex.www.hd.Activity;

import android.os.Bundle;
import android.os.Handler;

import com.talvomex.www.hd.adapter.ProjectsAdapter;

import java.lang.reflect.Type;

/**
 * 显示工程师相关项目UI更新
 */
class WorkerProjectsHandler extends Handler {
  final Worker worker;


  WorkerProjectsHandler(Worker worker) {
    this.worker = worker;
  }

  @Override
  public void handleMessage(android.os.Message msg) {
    super.handleMessage(msg);
    worker.loadingDialog.dismiss();
    Bundle data = msg.getData();
    Type type = new WorkerProjectsTypeToken(this).getType();
    worker.workers = worker.gson.fromJson(data.getString("data"), type);
    worker.adapter = new ProjectsAdapter(worker, worker.workers);
    worker.listView.setAdapter(worker.adapter);
    Bundle iBundle = new Bundle();
    worker.listView.setOnItemClickListener(new WorkerProjectClickListener(this, iBundle));

  }
}
