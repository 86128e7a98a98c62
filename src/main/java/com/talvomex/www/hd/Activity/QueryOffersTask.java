/*
 * Runnable that requests QueryOffers.aspx for the current project and stores the reply in
 * activity.offerJson. On ResultCode "1" it sends empty message 1 to listHandler, which builds the
 * offer list from that field.
 */
package com.talvomex.www.hd.Activity;

import com.talvomex.www.hd.HttpTask;
import com.talvomex.www.hd.Help.AppUtils;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

class QueryOffersTask implements Runnable
{
	final ProjectAlernative activity;
	
	QueryOffersTask(ProjectAlernative activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void run() 
	{
		HttpTask httpPostTask = new HttpTask();
		// Here the session id is sent under the LoginID key.
		String query = "?LoginID=" +  AppUtils.getSessionId(activity) + "&ProjectID=" + activity.extras.getString("id");
		httpPostTask.bindWithDialog(activity, query, "QueryOffers.aspx", activity.progressDialog);
		try 
		{
			// get() blocks this thread until the request finishes.
			String jsonString = httpPostTask.execute("").get();
			if(jsonString != null)
			{
				activity.offerJson = new JSONObject(jsonString);
				if(activity.offerJson.getString("ResultCode").equals("1"))
				{
					activity.listHandler.sendEmptyMessage(1);
				}
			}
		} 
		catch (InterruptedException e) 
		{
			e.printStackTrace();
		} 
		catch (ExecutionException e) 
		{
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
