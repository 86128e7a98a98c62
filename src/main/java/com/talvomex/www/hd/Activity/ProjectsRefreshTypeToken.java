/*
 * Gives Gson the type ArrayList<ProjectsByWorker> so WorkerProjectsRefreshTask can parse the
 * refreshed project list from the reply's Content.
 */
package com.talvomex.www.hd.Activity;

import com.google.gson.reflect.TypeToken;
import com.talvomex.www.hd.Entity.ProjectsByWorker;

import java.util.ArrayList;

/**
 * 定义获取刷新的相关项目数组（缓存）
 */
class ProjectsRefreshTypeToken extends TypeToken<ArrayList<ProjectsByWorker>> {
  final WorkerProjectsRefreshTask task;

  ProjectsRefreshTypeToken(WorkerProjectsRefreshTask task) {
    this.task = task;
  }
}
