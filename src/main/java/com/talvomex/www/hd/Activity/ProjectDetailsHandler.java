/*
 * Main-thread handler for the project details screen that dismisses the progress dialog before
 * anything else. Message 1 follows LoadProjectTask: it parses schedules from details.jsonData and
 * marks the stage whose State is "1" on the progress bar. Any other message follows
 * GetAffairsTask: it parses foreman tasks from the message's "data" string and collects their
 * distinct start dates. It then sorts the dates with DateOrderComparator and adds one day view per
 * date, or shows the empty placeholder when there are none.
 */
package com.talvomex.www.hd.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talvomex.www.hd.R;
import com.talvomex.www.hd.Entity.Foremans;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

import org.json.JSONException;

class ProjectDetailsHandler extends Handler
{
	final ProjectDetails details;
	
	ProjectDetailsHandler(ProjectDetails details)
	{
		super();
		this.details = details;
	}
	
	public void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		Gson gson = new Gson();
		details.progressDialog.dismiss();
		if(msg.what == 1)
		{
			Type listType = new LoadProjectListToken(this).getType();
			try 
			{
				details.schedules = gson.fromJson(details.jsonData.getString("Content"), listType);
				// If more than one schedule has State "1", the last one wins, because each match
				// overwrites stageLabel, selectedIndex and currentIndex. The bar's value comes
				// from the Process int in extras.
				for(int i = 0; i < details.schedules.size(); i ++)
				{
					if(details.schedules.get(i).getState().equals("1"))
					{
						details.progressBar.setProgress(details.extras.getInt("Process"));
						details.progressBar.setTextColor(details.getResources().getColor(R.color.white));
						details.progressBar.setContent(details.schedules.get(i).getScheduleName());
						details.stageLabel = details.schedules.get(i).getScheduleName();
						details.selectedIndex = i;
						details.currentIndex = i;
						// The calendar button is shown only when the current stage name equals
						// 施工阶段 exactly.
						if(details.schedules.get(i).getScheduleName().equals("施工阶段"))
						{
							details.calendarButton.setVisibility(View.VISIBLE);
						}
					}
				}
			} catch (JSONException e) 

			{
				e.printStackTrace();
			}
		}
		else
		{
			TextView emptyPageContainer = (TextView) details.secondPage.findViewById(R.id.empty_affairs_container);
			LinearLayout container = (LinearLayout) details.secondPage.findViewById(R.id.affairs_container);
			Bundle data = msg.getData();
			Type listType = new ForemansListToken(this).getType();
			ArrayList<String> dateArray = new ArrayList<String>();
			// dateSet, foremans and tasks are recreated on each such message, so the date list is
			// built only from this reply.
			details.dateSet = new HashSet<String>();
			details.foremans = new ArrayList<>();	
			details.tasks = new ArrayList<>();	
			
			ArrayList<Foremans> foremans = gson.fromJson(data.getString("data"), listType);
			
			// Gson returns null for null or empty input, which takes the placeholder branch along
			// with an empty array.
			if(foremans != null && foremans.size() > 0)
			{
				for(int i = 0; i < foremans.size(); i ++)
				{
					details.tasks.add(foremans.get(i));
					details.dateSet.add(foremans.get(i).getStartDate());
				}
				// The HashSet drops duplicate start dates; for example, three tasks spread over
				// two dates give two day views. Its iteration order is undefined, which is why the
				// list is sorted.
				for (Object object : details.dateSet) 
				{
					dateArray.add(object.toString());
				}
				
				Collections.sort(dateArray, new DateOrderComparator(details));
				for(int i = 0; i < dateArray.size(); i ++)
				{
					container.addView(details.buildDayView(dateArray.get(i)));
				}	
			}
			else
			{
				emptyPageContainer.setVisibility(View.VISIBLE);
			}
		}
	}
}
