/*
 * Runnable that requests QueryOfferDetail.aspx for the project and offer ids in the appointment's
 * extras, and stores the parsed reply in appointment.jsonData. On ResultCode "1" it sends empty
 * message 1, which OfferDetailHandler turns into price rows.
 */
package com.talvomex.www.hd.Activity;


import com.talvomex.www.hd.HttpTask;
import com.talvomex.www.hd.Help.AppUtils;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

class QueryOfferDetailTask implements Runnable
{
	final ProjectAlernativesAppointment appointment;
	
	QueryOfferDetailTask(ProjectAlernativesAppointment appointment)
	{
		this.appointment = appointment;
	}
	@Override
	public void run() 
	{
		HttpTask task = new HttpTask();
		// OfferID is set by OfferItemClickListener in the extras it passes when it opens the
		// appointment screen.
		String query = "SessionID=" + AppUtils.getSessionId(appointment) + "&ProjectID=" + appointment.extras.getString("id") + "&OfferID=" + appointment.extras.getString("OfferID");
		task.bindWithDialog(appointment, query, "QueryOfferDetail.aspx", appointment.progressDialog);

		try 
		{
			String jsonString = task.execute("").get();
			if(jsonString != null)
			{
				// jsonData is set before the message is sent, because the handler reads the
				// Content array from this field.
				appointment.jsonData = new JSONObject(jsonString);
				if(appointment.jsonData.getString("ResultCode").equals("1"))
				{
					appointment.handler.sendEmptyMessage(1);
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
		} 
		catch (JSONException e) 
		{
			e.printStackTrace();
		}
	}

}
