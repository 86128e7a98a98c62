/*
 * Builds the assigned-project list from the first load's reply on this handler's looper thread.
 * The JSON string under "data" is parsed into an ArrayList of ProjectsByWorker and stored as the
 * fragment's projects. That list is then wrapped in a new ProjectsAdapter and set on the list.
 */
package com.talvomex.www.hd.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.talvomex.www.hd.adapter.ProjectsAdapter;

import java.lang.reflect.Type;

class AssignProjectsHandler extends Handler {
	final AssignProjectsFragment fragment;

	AssignProjectsHandler(AssignProjectsFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		Bundle data = msg.getData();
		Type type = new AssignProjectsTypeToken(this).getType();
		fragment.projects = fragment.gson.fromJson(data.getString("data"), type);
		fragment.adapter = new ProjectsAdapter(fragment.activity,fragment.projects);
		fragment.listView.setAdapter(fragment.adapter);
		Bundle bundle = new Bundle();
		// One Bundle is shared by every click, so each tap overwrites the "id" it holds.
		fragment.listView.setOnItemClickListener(new AssignItemClickListener(this, bundle));
	}
}
