/*
 * Holds a project summary as eight String fields in a mutable bean with no checks. It keeps an id,
 * an address, start and end dates, an unassigned-task value, and a status given as a code, a
 * description and an image value.
 */
package com.talvomex.www.hd.Entity;

public class ProjectsByWorker {
    String ProjectID;
    String Address;
    /**
     * Dates are Strings, so ordering them with compareTo matches time order only if every value
     * uses one fixed-width format such as year-month-day.
     */
    String StartDate;
    String EndDate;
    String NotAssignTask;
    /**
     * State is a String here, while Project keeps State as an int. State, StateDes and StateImg
     * are each set separately, so nothing keeps the three consistent.
     */
    String State;
    String StateDes;
    String StateImg;


    public ProjectsByWorker(){

    }

    public ProjectsByWorker(String projectID, String address, String startDate, String endDate, String notAssignTask, String state, String stateDes, String stateImg) {
        ProjectID = projectID;
        Address = address;
        StartDate = startDate;
        EndDate = endDate;
        NotAssignTask = notAssignTask;
        State = state;
        StateDes = stateDes;
        StateImg = stateImg;
    }

    public String getProjectID() {
        return ProjectID;
    }

    public void setProjectID(String projectID) {
        ProjectID = projectID;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public String getNotAssignTask() {
        return NotAssignTask;
    }

    public void setNotAssignTask(String notAssignTask) {
        NotAssignTask = notAssignTask;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public String getStateDes() {
        return StateDes;
    }

    public void setStateDes(String stateDes) {
        StateDes = stateDes;
    }

    public String getStateImg() {
        return StateImg;
    }

    public void setStateImg(String stateImg) {
        StateImg = stateImg;
    }

}
