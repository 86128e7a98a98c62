/*
 * Holds a schedule entry's ID, name, state and parent ID as strings. With no no-argument
 * constructor, all four must be supplied at construction.
 */
package com.talvomex.www.hd.Entity;

public class LoadProject {

	String ScheduleID;
	String ScheduleName;
	String State;
	/**
	 * ParentID is a plain String; nothing here checks it against any ScheduleID.
	 */
	String ParentID;
	
	
	public LoadProject(String scheduleID, String scheduleName, String state,
			String parentID) {
		super();
		ScheduleID = scheduleID;
		ScheduleName = scheduleName;
		State = state;
		ParentID = parentID;
	}


	public String getParentID() {
		return ParentID;
	}


	public String getScheduleID() {
		return ScheduleID;
	}


	public String getScheduleName() {
		return ScheduleName;
	}


	public String getState() {
		return State;
	}


	public void setParentID(String parentID) {
		ParentID = parentID;
	}


	public void setScheduleID(String scheduleID) {
		ScheduleID = scheduleID;
	}


	public void setScheduleName(String scheduleName) {
		ScheduleName = scheduleName;
	}


	public void setState(String state) {
		State = state;
	}
	
	
}
