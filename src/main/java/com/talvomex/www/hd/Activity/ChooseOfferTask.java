/*
 * Runnable that posts ChooseOffer.aspx for the project and company held in the appointment's
 * extras and waits for the HttpTask result. On ResultCode "1" it stores the reply's Content as the
 * integer extra Process, then sends empty message 2 to the appointment's handler.
 */
package com.talvomex.www.hd.Activity;


import com.talvomex.www.hd.HttpTask;
import com.talvomex.www.hd.Help.AppUtils;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

class ChooseOfferTask implements Runnable
{
	final ProjectAlernativesAppointment appointment;
	
	ChooseOfferTask(ProjectAlernativesAppointment appointment)
	{
		this.appointment = appointment;
	}
	
	@Override
	public void run() 
	{
		HttpTask task = new HttpTask();
		// The project id and company code both come from extras, and the Address value is sent
		// empty.
		String query = "SessionID=" + AppUtils.getSessionId(appointment) + "&ProjectID=" + appointment.extras.getString("id") + "&CompanyCode=" + appointment.extras.getString("CompanyCode") + "&Address=";
		task.bindWithDialog(appointment, query, "ChooseOffer.aspx", appointment.progressDialog);
		try 
		{
			// get() blocks the thread running this Runnable until the request finishes.
			String jsonString = task.execute("").get();
			if(jsonString != null)
			{
				JSONObject json = new JSONObject(jsonString);
				if(json.getString("ResultCode").equals("1"))
				{
					// Content must be a decimal integer string; for example "3" stores Process =
					// 3.
					appointment.extras.putInt("Process", Integer.valueOf(json.getString("Content")));
					appointment.handler.sendEmptyMessage(2);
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
