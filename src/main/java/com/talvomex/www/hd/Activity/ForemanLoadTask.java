/*
 * Loads the tasks awaiting acceptance for the project whose id is in mission.extras and hands the
 * Content array to mission.handler, where MissionHandler turns it into the list. The call blocks
 * on HttpTask.get(), so run must execute on a worker thread.
 */
package com.talvomex.www.hd.Activity;

import android.os.Bundle;
import android.os.Message;

import com.talvomex.www.hd.HttpTask;
import com.talvomex.www.hd.Help.AppUtils;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 待验收任务列表获取任务
 */
class ForemanLoadTask implements Runnable {
	final Mission mission;

	ForemanLoadTask(Mission mission) {
		this.mission = mission;
	}

	@Override
	public void run() {
		HttpTask task = new HttpTask();
		task.bindWithDialog(mission, "SessionID=" + AppUtils.getSessionId(mission) + "&ProjectID="
				+ mission.extras.getString("id"), "GetVerifyTasks.aspx", mission.loadingDialog);
		try {
			String result = task.execute("").get();
			if (result != null) {
				// The message carries only the Content string under "data" and keeps the default
				// what of 0. Nothing is sent when ResultCode isn't "1" or the reply fails to
				// parse.
				mission.dataJson = new JSONObject(result);
				if (mission.dataJson.getString("ResultCode").equals("1")) {
					Message msg = new Message();
					Bundle data = new Bundle();
					data.putString("data", mission.dataJson.getString("Content"));
					msg.setData(data);
					mission.handler.sendMessage(msg);
				}
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		} catch (ExecutionException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
