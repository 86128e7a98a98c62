/*
 * Holds one day's date and three task texts, for today, finished and tomorrow, as strings.
 * Implementing Serializable lets instances go through Java serialization, so changing the fields
 * changes the serialized form.
 */
package com.talvomex.www.hd.Entity;

import java.io.Serializable;

public class CalendarDay implements Serializable{

	/**
	 * Date is a String field, not a date type, so no parsing or validation happens here.
	 */
	String Date;
	String TodayTask;
	String FinishedTask;
	String TomorrowTask;
	
	public CalendarDay() {
		
		
	}

	public CalendarDay(String date, String todayTask, String finishedTask,
			String tomorrowTask) {
		super();
		Date = date;
		TodayTask = todayTask;
		FinishedTask = finishedTask;
		TomorrowTask = tomorrowTask;
	}

	public String getDate() {
		return Date;
	}

	public String getFinishedTask() {
		return FinishedTask;
	}

	public String getTodayTask() {
		return TodayTask;
	}

	public String getTomorrowTask() {
		return TomorrowTask;
	}

	public void setDate(String date) {
		Date = date;
	}

	public void setFinishedTask(String finishedTask) {
		FinishedTask = finishedTask;
	}

	public void setTodayTask(String todayTask) {
		TodayTask = todayTask;
	}

	public void setTomorrowTask(String tomorrowTask) {
		TomorrowTask = tomorrowTask;
	}
	
	
}
