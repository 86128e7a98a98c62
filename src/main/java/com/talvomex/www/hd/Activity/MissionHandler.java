/*
 * Shows the acceptance task list from ForemanLoadTask's message. It dismisses the loading dialog,
 * parses the "data" JSON into mission.foremans and sets a fresh TaskAdapter bound to the project
 * id.
 */
package com.talvomex.www.hd.Activity;

import android.os.Handler;
import android.os.Message;

import com.talvomex.www.hd.adapter.TaskAdapter;

/**
 * 待验收任务列表
 */
class MissionHandler extends Handler {
	final Mission mission;

	MissionHandler(Mission mission) {
		this.mission = mission;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		mission.loadingDialog.dismiss();
		mission.foremans = mission.gson.fromJson(msg.getData().getString("data"), new ForemanListType().getType());
		// Every message replaces any previous adapter with a new one.
		mission.adapter = new TaskAdapter(mission, mission.foremans, mission.extras.getString("id"));
		mission.listView.setAdapter(mission.adapter);
	}
}
