/*
 * Refreshes the host's verify-projects list. It sends SessionID and PageNum=1 to
 * GetVerifyProjectsByWorker.aspx through HttpTask and blocks on get(). On ResultCode "1" the
 * host's projects list is cleared, refilled with the parsed Content, and the adapter is notified.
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

class VerifyProjectsLoader implements Runnable{
	private final VerifyProjectsFragment host;
	VerifyProjectsLoader(VerifyProjectsFragment host) {
		this.host=host;
	}

	@Override
	public void run() {
		String params = "SessionID=" + AppUtils.getSessionId(host.activity)+"&PageNum=1";
		HttpTask task = new HttpTask();
		task.bind(host.activity, params, "GetVerifyProjectsByWorker.aspx");
		try {
			String response = task.execute("").get();
			if (response != null) {
				host.result = new JSONObject(response);
				if (host.result.getString("ResultCode").equals("1")) {
					// Clearing comes before Content is read, so a JSONException from getString
					// leaves the list empty.
					host.projects.clear();
					Type type = new VerifyProjectsTypeToken(this).getType();
					ArrayList<ProjectsByWorker> loadedProjects=host.gson.fromJson(host.result.getString("Content"), type);
					host.projects.addAll(loadedProjects);
					host.adapter.notifyDataSetChanged();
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
		// exceptions.
		host.stopRefreshing();
	}
}
