/*
 * Opens the mission screen for a tapped project on the verify list. It puts the project ID from
 * row position-1 under "id" in the shared bundle, so tapping position 2 reads projects.get(1).
 */
package com.talvomex.www.hd.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.talvomex.www.hd.Help.AppUtils;

class ProjectItemClickListener implements AdapterView.OnItemClickListener{
	private final ProjectsHandler handler;
	private final Bundle bundle;
	ProjectItemClickListener(ProjectsHandler handler, Bundle bundle){
		this.handler=handler;
		this.bundle=bundle;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		bundle.putString("id", handler.host.projects.get(position-1).getProjectID());
		AppUtils.startAction(handler.host.activity, "android.talvomex.hd.tomission", bundle);
	}
}
