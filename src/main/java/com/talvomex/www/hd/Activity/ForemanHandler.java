/*
 * Receives the function list as a JSON string under "data" and dismisses the loading dialog. It
 * parses the list into Distribution.foremans and shows it through a new FunctionAdapter, whose row
 * taps are handled by ForemanItemClickListener.
 */
package com.talvomex.www.hd.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.lang.reflect.Type;

/**
 * 功能任务列表
 *
 */
class ForemanHandler extends Handler {
	final Distribution distribution;

	ForemanHandler(Distribution distribution) {
		this.distribution = distribution;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		distribution.loadingDialog.dismiss();
		Bundle bdl = msg.getData();
		Type type = new ForemanListType().getType();
		distribution.foremans = distribution.gson.fromJson(bdl.getString("data"), type);
		distribution.listAdapter = new FunctionAdapter(distribution,distribution, distribution.foremans);
		distribution.listView.setAdapter(distribution.listAdapter);

		distribution.listView.setOnItemClickListener(new ForemanItemClickListener(this));
		

	}
}
