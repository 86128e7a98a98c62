/*
 * Reloads the project list after a pull-down. It sends SessionID and PageNum=1 to
 * GetProjectsByWorker.aspx through HttpTask, bound with the fragment's progress dialog, and waits
 * on get(). A reply with ResultCode "1" has its parsed Content replace the contents of the
 * fragment's projects list in place, and then the adapter is notified.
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

class RefreshProjectListLoader implements Runnable{
	private final ProjectListFragment fragment;
	RefreshProjectListLoader(ProjectListFragment fragment){
		this.fragment=fragment;
	}
	@Override
	public void run() {
		String params = "SessionID="+ AppUtils.getSessionId(fragment.activity)+"&PageNum=1";
		HttpTask task = new HttpTask();
		task.bindWithDialog(fragment.activity, params, "GetProjectsByWorker.aspx",fragment.progressDialog);// 传入上下文，对应接口
		try {
			String response = task.execute("").get();
			if (response != null) {
				fragment.result = new JSONObject(response);
				if (fragment.result.getString("ResultCode").equals("1")) {
					Type type = new ProjectsByWorkerTypeToken(this).getType();
					// The list is emptied before Content is read, so a JSONException from
					// getString leaves no rows.
					fragment.projects.clear();
					ArrayList<ProjectsByWorker> loadedProjects=fragment.gson.fromJson(fragment.result.getString("Content"), type);
					fragment.projects.addAll(loadedProjects);
					fragment.adapter.notifyDataSetChanged();
				}
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		} catch (ExecutionException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Runs after success, a null reply, another result code or any of the caught exceptions.
		fragment.finishRefresh();// 刷新结束
	}
}
