/*
 * Handles two kinds of message for Distribution1. Message what 1 carries the task list JSON under
 * "data": the progress dialog is closed, the list is parsed into foremans and shown through a
 * ForemanAdapter, and taps go to TaskItemClickListener. Any other what only shows a submit-success
 * toast.
 */
package com.talvomex.www.hd.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.talvomex.www.hd.Help.AppUtils;

import java.lang.reflect.Type;

/**
 * 任务列表
 *
 */
class TaskHandler extends Handler {
	final Distribution1 distribution;

	TaskHandler(Distribution1 distribution) {
		this.distribution = distribution;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 1) {
			distribution.progressDialog.dismiss();
			Bundle bdl = msg.getData();
			Type type = new TaskListType().getType();
			distribution.foremans = distribution.gson.fromJson(bdl.getString("data"), type);

			Log.i("asd123", "asd" + distribution.foremans.size());
			distribution.adapter = new com.talvomex.www.hd.adapter.ForemanAdapter(distribution, distribution.foremans);
			distribution.listView.setAdapter(distribution.adapter);
			distribution.listView.setOnItemClickListener(new TaskItemClickListener(this));
		

		} else {
			AppUtils.showToast(distribution, "提交成功");

		}

	}

}
