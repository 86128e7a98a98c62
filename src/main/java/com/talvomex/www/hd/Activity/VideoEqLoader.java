/*
 * Requests GetVideoEQ.aspx for the project whose "id" is in extras, passing the session id, and
 * stores the parsed reply in the activity's jsonData. The run blocks on the HTTP result, and
 * jsonData only holds the new reply once it finishes. On an exception jsonData keeps its previous
 * value.
 */
package com.talvomex.www.hd.Activity;


import com.talvomex.www.hd.HttpTask;
import com.talvomex.www.hd.Help.AppUtils;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

class VideoEqLoader implements Runnable {

	final ProjectDetails activity;

	VideoEqLoader(ProjectDetails activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		HttpTask http = new HttpTask();
		String params = "?SessionID=" + AppUtils.getSessionId(activity) + "&ProjectID=" + activity.extras.getString("id");
		http.bind(activity, params, "GetVideoEQ.aspx");
		try {
			String json = http.execute("").get();
			activity.jsonData = new JSONObject(json);
		} catch (InterruptedException e) {
			e.printStackTrace();
		} catch (ExecutionException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
