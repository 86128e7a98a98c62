/*
 * Reloads page 1 of the user's projects from GetProjectsByUser.aspx when the list is refreshed,
 * running on the fragment's handler. On ResultCode "1", it either replaces the contents of the
 * existing list and notifies the adapter, or, if there is no adapter yet, builds the list and
 * adapter and binds them. After the request, whether it succeeded or a checked exception was
 * logged, stopRefreshing() ends the list's indicators.
 */
package com.talvomex.www.hd.fragment;

import com.talvomex.www.hd.HttpTask;
import com.talvomex.www.hd.Help.AppUtils;
import com.talvomex.www.hd.adapter.ProjectAdapter;

import java.lang.reflect.Type;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

class ProjectsRefreshTask implements Runnable {
    final UserProjectsFragment fragment;

    ProjectsRefreshTask(UserProjectsFragment userProjectsFragment) {
        this.fragment = userProjectsFragment;
    }

    public void run() {
        String params = "?LoginID=" + AppUtils.getSessionId(this.fragment.activity) + "&ProjectID=&PageNum=1";
        HttpTask taskRefresh = new HttpTask();
        taskRefresh.bind(this.fragment.activity, params, "GetProjectsByUser.aspx");
        try {
            // Blocks until the HTTP task completes. A null body skips the update but still reaches
            // stopRefreshing.
            String content = taskRefresh.execute("").get();
            if (content != null) {
                this.fragment.result = new JSONObject(content);
                if (this.fragment.result.getString("ResultCode").equals("1")) {
                    Type type = new RefreshProjectsTypeToken(this).getType();
                    if (this.fragment.adapter != null) {
                        // The same list object is kept and only its contents are replaced before
                        // the adapter is notified.
                        this.fragment.projects.clear();
                        this.fragment.projects.addAll(this.fragment.gson.fromJson(this.fragment.result.getString("Content"), type));
                        this.fragment.adapter.notifyDataSetChanged();
                    } else {
                        // This path runs when no earlier load has created an adapter.
                        this.fragment.projects = this.fragment.gson.fromJson(this.fragment.result.getString("Content"), type);
                        this.fragment.adapter = new ProjectAdapter(this.fragment.activity, this.fragment.projects);
                        this.fragment.listView.setAdapter(this.fragment.adapter);
                    }
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.fragment.stopRefreshing();
    }
}
