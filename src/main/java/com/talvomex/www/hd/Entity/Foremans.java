/*
 * Holds one record of eleven string values: function and task numbers with their names, a name, a
 * worker number, a tag, a start date, a weekday and two flag-like strings. There is no no-argument
 * constructor, so every instance is built with all eleven values at once, and setters then change
 * single fields.
 */
package com.talvomex.www.hd.Entity;

public class Foremans {

	String FunctionNo;
	String FunctionName;
	String TaskNo;
	String TaskName;
	String CName;
	String WorkerNo;
	/**
	 * The parameter shares the name tag, so the constructor and setter must write this.tag; a bare
	 * assignment would only change the parameter.
	 */
	String tag;
	String StartDate;
	String WeekDay;
	/**
	 * Finished and IsToday are Strings, not booleans, so callers compare text values.
	 */
	String Finished;
	String IsToday;

	/**
	 * Takes eleven String parameters in field order; a swapped pair still compiles.
	 */
	public Foremans(String functionNo, String functionName, String taskNo,
			String taskName, String cName, String workerNo, String tag,
			String startDate, String weekDay, String finished, String isToday) {
		super();
		FunctionNo = functionNo;
		FunctionName = functionName;
		TaskNo = taskNo;
		TaskName = taskName;
		CName = cName;
		WorkerNo = workerNo;
		this.tag = tag;
		StartDate = startDate;
		WeekDay = weekDay;
		Finished = finished;
		IsToday = isToday;
	}

	public String getCName() {
		return CName;
	}

	public String getFinished() {
		return Finished;
	}

	public String getFunctionName() {
		return FunctionName;
	}

	public String getFunctionNo() {
		return FunctionNo;
	}

	public String getIsToday() {
		return IsToday;
	}

	public String getStartDate() {
		return StartDate;
	}

	public String getTag() {
		return tag;
	}

	public String getTaskName() {
		return TaskName;
	}

	public String getTaskNo() {
		return TaskNo;
	}

	public String getWeekDay() {
		return WeekDay;
	}

	public String getWorkerNo() {
		return WorkerNo;
	}

	public void setCName(String cName) {
		CName = cName;
	}

	public void setFinished(String finished) {
		Finished = finished;
	}

	public void setFunctionName(String functionName) {
		FunctionName = functionName;
	}

	public void setFunctionNo(String functionNo) {
		FunctionNo = functionNo;
	}

	public void setIsToday(String isToday) {
		IsToday = isToday;
	}

	public void setStartDate(String startDate) {
		StartDate = startDate;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setTaskName(String taskName) {
		TaskName = taskName;
	}

	public void setTaskNo(String taskNo) {
		TaskNo = taskNo;
	}

	public void setWeekDay(String weekDay) {
		WeekDay = weekDay;
	}

	public void setWorkerNo(String workerNo) {
		WorkerNo = workerNo;
	}

}
