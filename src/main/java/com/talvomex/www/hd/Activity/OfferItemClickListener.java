/*
 * Item click listener for the offers list. It copies the chosen offer's id, company code, name and
 * price into the activity's shared extras, then opens the appointment screen with those extras.
 */
package com.talvomex.www.hd.Activity;

import android.view.View;
import android.widget.AdapterView;

import com.talvomex.www.hd.Help.AppUtils;

class OfferItemClickListener implements AdapterView.OnItemClickListener
{
	final OffersLoadHandler handler;
	
	OfferItemClickListener(OffersLoadHandler handler)
	{
		this.handler = handler;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	{
		// position - 1 is used as the offers index, so list row 1 maps to offers.get(0).
		handler.activity.extras.putString("OfferID", handler.activity.offers.get(position-1).getOfferID());
		handler.activity.extras.putString("CompanyCode", handler.activity.offers.get(position-1).getCompanyCode());
		handler.activity.extras.putString("CName", handler.activity.offers.get(position-1).getCName());
		handler.activity.extras.putString("Price", handler.activity.offers.get(position-1).getPrice());
		AppUtils.startAction(handler.activity, "android.talvomex.hd.toprojectalernativesappointment", handler.activity.extras);
	}

}
