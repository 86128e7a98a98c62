/*
 * Builds the verify-projects list from a message. The JSON under "data" is parsed into the host's
 * projects, wrapped in a new ProjectsAdapter and set on the host's list. A
 * ProjectItemClickListener sharing one new bundle is attached as well.
 */
package com.talvomex.www.hd.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.talvomex.www.hd.adapter.ProjectsAdapter;

import java.lang.reflect.Type;

class ProjectsHandler extends Handler{

	final VerifyProjectsFragment host;
	ProjectsHandler(VerifyProjectsFragment host){
		this.host=host;
	}
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		Bundle data=msg.getData();
		Type type=new ProjectsTypeToken(this).getType();
		host.projects=host.gson.fromJson(data.getString("data"), type);
		host.adapter=new ProjectsAdapter(host.activity,host.projects);
		host.listView.setAdapter(host.adapter);
		
		Bundle bundle=new Bundle();
		host.listView.setOnItemClickListener(new ProjectItemClickListener(this,bundle));
	}
}
