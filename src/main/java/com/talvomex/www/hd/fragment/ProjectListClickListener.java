/*
 * Opens the worker details screen for a tapped project in the project list. The bundle, shared
 * across taps, gets the project ID under "id" and its address under "area". Both come from
 * projects.get(position-1), so tapping position 1 reads the first project.
 */
package com.talvomex.www.hd.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.talvomex.www.hd.Help.AppUtils;

class ProjectListClickListener implements AdapterView.OnItemClickListener{
	private final Bundle bundle;
	private final ProjectListHandler handler;
	ProjectListClickListener(ProjectListHandler handler, Bundle bundle){
		this.handler=handler;
		this.bundle=bundle;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		bundle.putString("id",this.handler.fragment.projects.get(position-1).getProjectID());
		bundle.putString("area",this.handler.fragment.projects.get(position-1).getAddress());
		AppUtils.startAction(this.handler.fragment.activity, "android.talvomex.hd.toworkerDetails", bundle);
	}
}
