/*
 * Main-thread handler for the appointment screen; it dismisses the progress dialog first on every
 * message. Message 1 turns each element of the Content array in appointment.jsonData into a row of
 * contentContainer. Any other message shows a toast and returns to the project details screen with
 * the current extras.
 */
package com.talvomex.www.hd.Activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.talvomex.www.hd.Help.AppUtils;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONException;

class OfferDetailHandler extends Handler
{
	final ProjectAlernativesAppointment appointment;
	
	OfferDetailHandler(ProjectAlernativesAppointment appointment)
	{
		this.appointment = appointment;
	}
	public void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		appointment.progressDialog.dismiss();
		if(msg.what == 1)
		{
			Gson gson = new Gson();
			Type listType = new OfferDetailListToken(this).getType();
			JSONArray array;
			try 
			{
				array = appointment.jsonData.getJSONArray("Content");
				for(int i = 0; i < array.length(); i ++)
				{
					// Rows whose IsRoom is "1" get only a name and the flag "1". Other rows show
					// quantity/unit, unit price and total with flag "0"; for example, Quantity 2
					// and Unit m give "2/m".
					if(array.getJSONObject(i).getString("IsRoom").equals("1"))
					{
						appointment.contentContainer.addView(appointment.createInfoRow(array.getJSONObject(i).getString("Name"), "", "", "", "1"));
					}
					else
					{
						appointment.contentContainer.addView(appointment.createInfoRow(array.getJSONObject(i).getString("Name"), 
								array.getJSONObject(i).getString("Quantity") + "/" + array.getJSONObject(i).getString("Unit"), 
								array.getJSONObject(i).getString("SinglePrice"), array.getJSONObject(i).getString("TotalPrice"), "0"));
					}
				}
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}
		}
		else
		{
			AppUtils.showToast(appointment, "预约成功！");
			Intent intent = new Intent();
			intent.setAction("android.talvomex.hd.toprojectdetails");
			intent.putExtras(appointment.extras);
			// With FLAG_ACTIVITY_CLEAR_TOP, if the details activity is already in the task it is
			// brought forward and the activities above it, this one included, are closed.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			appointment.startActivity(intent);
		}
	}
}
