/*
 * Opens the distribution screen for a tapped assigned project by putting its project ID under "id"
 * in a bundle that every tap shares.
 */
package com.talvomex.www.hd.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.talvomex.www.hd.Help.AppUtils;

class AssignItemClickListener implements AdapterView.OnItemClickListener{
	private final AssignProjectsHandler handler;
	private final Bundle bundle;
	AssignItemClickListener(AssignProjectsHandler handler, Bundle bundle){
		this.handler=handler;
		this.bundle=bundle;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Rows are shifted by one, so tapping position 1 reads projects.get(0).
		bundle.putString("id", this.handler.fragment.projects.get(position-1).getProjectID());
		AppUtils.startAction(this.handler.fragment.activity, "android.talvomex.hd.todistribution", bundle);
	}
}
