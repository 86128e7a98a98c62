/*
 * Runnable that re-requests QueryOffers.aspx, refills the existing offers list from the reply,
 * notifies the adapter and ends the refresh. It reuses the gson, listType, offers and offerAdapter
 * that OffersLoadHandler set up, so it needs the first load to have been handled.
 */
package com.talvomex.www.hd.Activity;

import com.talvomex.www.hd.HttpTask;
import com.talvomex.www.hd.Help.AppUtils;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

class RefreshOffersTask implements Runnable
{
	final ProjectAlernative activity;
	
	RefreshOffersTask(ProjectAlernative activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void run() 
	{
		HttpTask httpPostTask = new HttpTask();
		String query = "?LoginID=" +  AppUtils.getSessionId(activity) + "&ProjectID=" + activity.extras.getString("id");
		httpPostTask.bindWithDialog(activity, query, "QueryOffers.aspx", activity.progressDialog);
		try 
		{
			String jsonString = httpPostTask.execute("").get();
			// ResultCode is not checked here, so any non-null reply that has a Content field
			// replaces the list.
			if (jsonString != null) {
				activity.offerJson = new JSONObject(jsonString);
				// Refilled in place: the adapter holds this same list.
				activity.offers.clear();
				activity.offers.addAll(activity.gson.fromJson(activity.offerJson.getString("Content"), activity.listType));
				activity.offerAdapter.notifyDataSetChanged();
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
		// finishRefresh is outside the try, so it also runs after a null reply or a caught
		// exception.
		activity.finishRefresh();
	}

}
