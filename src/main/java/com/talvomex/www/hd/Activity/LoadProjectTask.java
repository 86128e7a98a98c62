/*
 * Runnable that requests LoadProjectByID.aspx for the project id in details.extras and keeps the
 * parsed reply in details.jsonData. On ResultCode "1" it sends empty message 1, and
 * ProjectDetailsHandler then reads the schedule list from that shared field.
 */
package com.talvomex.www.hd.Activity;


import com.talvomex.www.hd.HttpTask;
import com.talvomex.www.hd.Help.AppUtils;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

class LoadProjectTask implements Runnable
{
	final ProjectDetails details;
	
	LoadProjectTask(ProjectDetails details)
	{
		this.details = details;
	}
	@Override
	public void run() 
	{
		HttpTask task = new HttpTask();
		String query = "?SessionID=" + AppUtils.getSessionId(details) + "&ProjectID=" + details.extras.getString("id");
		task.bindWithDialog(details, query, "LoadProjectByID.aspx", details.progressDialog);
		try 
		{
			String jsonString = task.execute("").get();
			if(jsonString != null)
			{
				// jsonData must be assigned before the message is sent, because the empty message
				// carries no data and the handler reads Content from this field.
				details.jsonData = new JSONObject(jsonString);
				if(details.jsonData.getString("ResultCode").equals("1"))
				{
					details.handler.sendEmptyMessage(1);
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
		} catch (JSONException e) 
		{
			e.printStackTrace();
		}
	}

}
