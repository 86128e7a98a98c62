/*
 * Requests the project's camera list from GetVideoEQ.aspx. On ResultCode "1" it keeps the parsed
 * reply in ChooseCam.json and sends empty message 1 to ChooseCam's handler, which reads Content
 * from that stored JSON.
 */
package com.talvomex.www.hd.Activity;

import com.talvomex.www.hd.HttpTask;
import com.talvomex.www.hd.Help.AppUtils;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取摄像机列表任务
 *
 */
class CamListFetcher implements Runnable {
	final ChooseCam chooseCam;
	
	CamListFetcher(ChooseCam chooseCam){
		this.chooseCam=chooseCam;
	}
	
	@Override
	public void run() {
		
		HttpTask httpTask = new HttpTask();
		String param = "?SessionID=" + AppUtils.getSessionId(chooseCam)
				+ "&ProjectID=" + chooseCam.extras.getString("id");
		httpTask.bind(chooseCam,param, "GetVideoEQ.aspx");
		String result;
		try {
			// get() blocks the calling thread until the request finishes. A null result or any
			// other ResultCode sends no message, so the grid stays unfilled.
			result = httpTask.execute("").get();
			if (result != null) {
				chooseCam.json = new JSONObject(result);
				if (chooseCam.json.getString("ResultCode").equals("1")) {
					chooseCam.handler.sendEmptyMessage(1);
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
