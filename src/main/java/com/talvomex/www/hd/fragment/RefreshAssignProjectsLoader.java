/*
 * Refreshes the assigned-project list after a pull-down. It repeats the first request, sending
 * SessionID and PageNum=1 to GetAssignProjectsByWorker.aspx, and waits on get() for the reply. On
 * ResultCode "1" the existing projects list is emptied and refilled in place with the parsed
 * Content, and then the adapter is notified.
 */
package com.talvomex.www.hd.fragment;

import com.talvomex.www.hd.Entity.ProjectsByWorker;
import com.talvomex.www.hd.HttpTask;
import com.talvomex.www.hd.Help.AppUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

class RefreshAssignProjectsLoader implements Runnable {
	private final AssignProjectsFragment fragment;

	RefreshAssignProjectsLoader(AssignProjectsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		String params = "SessionID=" + AppUtils.getSessionId(fragment.activity)+"&PageNum=1";
		HttpTask task = new HttpTask();
		task.bind(fragment.activity, params, "GetAssignProjectsByWorker.aspx");// 传入上下文，对应接口
		try {
			String response = task.execute("").get();// 获取接口数
			if (response != null) {
				fragment.result = new JSONObject(response);
				if (fragment.result.getString("ResultCode").equals("1")) {// 接口数成功的时候开始解析
					Type type = new RefreshAssignProjectsTypeToken(this).getType();
					// The list is cleared before Content is read, so a JSONException from
					// getString leaves it empty.
					fragment.projects.clear();
					ArrayList<ProjectsByWorker> loadedProjects=fragment.gson.fromJson(fragment.result.getString("Content"), type);
					fragment.projects.addAll(loadedProjects);
					fragment.adapter.notifyDataSetChanged();// 适配器执行数据更新
				}
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		} catch (ExecutionException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Reached after success, a null reply, another result code or any of the caught
		// exceptions, so the indicators stop in each of those cases.
		fragment.finishRefresh();
	}
}
