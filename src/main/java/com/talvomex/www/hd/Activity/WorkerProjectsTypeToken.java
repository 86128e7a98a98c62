/*
 * Gives Gson the type ArrayList<ProjectsByWorker> so WorkerProjectsHandler can parse the initial
 * project list into worker.workers.
 */
package com.talvomex.www.hd.Activity;

import com.google.gson.reflect.TypeToken;
import com.talvomex.www.hd.Entity.ProjectsByWorker;

import java.util.ArrayList;

/**
 * 定义工程师相关项目数据类型
 */
class WorkerProjectsTypeToken extends TypeToken<ArrayList<ProjectsByWorker>> {
  final WorkerProjectsHandler handler;

  WorkerProjectsTypeToken(WorkerProjectsHandler handler) {
    this.handler = handler;
  }
}
