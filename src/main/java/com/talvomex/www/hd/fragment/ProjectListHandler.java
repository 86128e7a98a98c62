/*
 * Turns the first project-list reply into the list on this handler's looper thread. It dismisses
 * the progress dialog and parses the "data" JSON into an ArrayList of ProjectsByWorker stored as
 * the fragment's projects. It then sets a new ProjectsAdapter and attaches a
 * ProjectListClickListener with a fresh bundle.
 */
package com.talvomex.www.hd.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.talvomex.www.hd.adapter.ProjectsAdapter;

import java.lang.reflect.Type;

class ProjectListHandler extends Handler{
	final ProjectListFragment fragment;
	ProjectListHandler(ProjectListFragment fragment){
		this.fragment=fragment;
	}
	@Override
	public void handleMessage(Message message) {
		super.handleMessage(message);
		fragment.progressDialog.dismiss();// 关闭进度对话框
		Bundle data = message.getData();// 获取绑定的数据
		Type type = new ProjectListTypeToken(this).getType();
		fragment.projects = fragment.gson.fromJson(data.getString("data"), type);
		fragment.adapter=new ProjectsAdapter(fragment.activity,fragment.projects);
		fragment.listView.setAdapter(fragment.adapter);
		Bundle bundle = new Bundle();
		fragment.listView.setOnItemClickListener(new ProjectListClickListener(this,bundle));
	}
}
