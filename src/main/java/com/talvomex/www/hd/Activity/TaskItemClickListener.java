/*
 * Writes the tapped task's number and name into Distribution1's extras and records the row in
 * index. It then starts the todistributionchoose action for a result with request code 111.
 */
package com.talvomex.www.hd.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

 class TaskItemClickListener implements AdapterView.OnItemClickListener {
	final TaskHandler owner;

	TaskItemClickListener(TaskHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		owner.distribution.extras.putString("TaskID", owner.distribution.foremans.get(position).getTaskNo());
		owner.distribution.extras.putString("TaskName", owner.distribution.foremans.get(position).getTaskName());
		owner.distribution.index=position;
		Intent i = new Intent();
		i.setAction("android.talvomex.hd.todistributionchoose");
		i.putExtras(owner.distribution.extras);
	owner.distribution.startActivityForResult(i, 111);
		
		
	}

}
