/*
 * Runnable that requests GetMyAffairs.aspx for the current project and stores the parsed reply in
 * details.jsonData. When ResultCode is "1", it passes the raw Content string to the details
 * handler under the "data" key of a message with what = 2. ProjectDetailsHandler parses that
 * string into foreman tasks.
 */
package com.talvomex.www.hd.Activity;

import android.os.Bundle;
import android.os.Message;

import com.talvomex.www.hd.HttpTask;
import com.talvomex.www.hd.Help.AppUtils;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

class GetAffairsTask implements Runnable
{
	final ProjectDetails details;
	
	GetAffairsTask(ProjectDetails details)
	{
		this.details = details;
	}
	
	@Override
	public void run() 
	{
		HttpTask task = new HttpTask();
		String query = "?SessionID=" + AppUtils.getSessionId(details) + "&ProjectID=" + details.extras.getString("id");
		task.bindWithDialog(details, query, "GetMyAffairs.aspx", details.progressDialog);
		
		try 
		{
			// get() blocks this thread until the HttpTask has a result.
			String jsonString = task.execute("").get();
			if (jsonString != null) {
				details.jsonData = new JSONObject(jsonString);
				if(details.jsonData.getString("ResultCode").equals("1"))
				{
					// Content travels inside the message Bundle, so the handler's else branch
					// reads it from msg rather than from jsonData.
					Bundle data = new Bundle();
					data.putString("data", details.jsonData.getString("Content"));
					Message listMessage = new Message();
					listMessage.setData(data);
					listMessage.what = 2;
					details.handler.sendMessage(listMessage);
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
