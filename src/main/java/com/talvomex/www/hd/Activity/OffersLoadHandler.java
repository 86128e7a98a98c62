/*
 * Main-thread handler that acts the same on any message. It dismisses the progress dialog and
 * parses offerJson's Content into activity.offers with Gson. It shows refreshView only when the
 * list is empty, then binds a new MsgOfferAdapter and an item listener to the offer list.
 */
package com.talvomex.www.hd.Activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.google.gson.Gson;
import com.talvomex.www.hd.adapter.MsgOfferAdapter;

import org.json.JSONException;

class OffersLoadHandler extends Handler
{
	final ProjectAlernative activity;
	
	OffersLoadHandler(ProjectAlernative activity)
	{
		super();
		this.activity = activity;
	}
	public void handleMessage(Message msg) 
	{
		super.handleMessage(msg);
		activity.progressDialog.dismiss();
		// gson and listType are kept on the activity so that RefreshOffersTask can reuse them when
		// it refills the same offers list.
		activity.gson = new Gson();
		activity.listType = new OffersListToken(this).getType();
		try 
		{
			activity.offers = activity.gson.fromJson(activity.offerJson.getString("Content"), activity.listType);
			if(activity.offers.size() == 0)
			{
				activity.refreshView.setVisibility(View.VISIBLE);
			}
			else
			{
				activity.refreshView.setVisibility(View.GONE);
			}
			activity.offerAdapter = new MsgOfferAdapter(activity, activity.offers, "");
			activity.offerListView.setAdapter(activity.offerAdapter);
			activity.offerListView.setOnItemClickListener(new OfferItemClickListener(this));
		}
		catch (JSONException e) 
		{
			e.printStackTrace();
		}
	}
}
