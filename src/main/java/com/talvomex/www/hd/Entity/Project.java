/*
 * Carries one project record as a mutable bean of 22 fields, with getters and setters and no
 * logic. It holds an id and address, a status as an int plus an image value, and five
 * description/value string pairs. It also holds a requirement, an order type, a progress value, an
 * unread message count, and start, end and leave-day values kept as text. Nothing is parsed or
 * validated, so dates and day counts stay in whatever string form the caller supplies.
 */
package com.talvomex.www.hd.Entity;

public class Project {
    String ProjectID;
    String Address;
    String CreateTime;
    /**
     * State, Process and UnreadMsgCount are the only int fields. Left unset they read 0, while
     * every String field reads null.
     */
    int State;
    /**
     * Each DataNDes pairs with the DataN declared after it, for N from 1 to 5. The class keeps no
     * link between the two, so a setter changes only one side of a pair.
     */
    String Data1Des;
    String Data1;
    String Data2Des;
    String Data2;
    String Data3Des;
    String Data3;
    String Data4Des;
    String Data4;
    String Data5Des;
    String Data5;
    String Requirement;
    String StateImg;
    String OrderType;
    int Process;
    int UnreadMsgCount;
    /**
     * LeaveDays is a String, not a number, so any arithmetic on it needs parsing by the caller.
     */
    String LeaveDays;
    String StartDate;
    String EndDate;

    /**
     * Leaves all fields at their defaults, for callers that fill the object through setters
     * afterward.
     */
    public Project(){

    }

    /**
     * Takes all 22 values in field order, and most neighbouring arguments are Strings. Swapping,
     * for example, data1Des and data1 still compiles and stores them crosswise. The three int
     * arguments sit at positions 4 (state), 18 (process) and 19 (unreadMsgCount).
     */
    public Project(String projectID, String address, String createTime, int state, String data1Des, String data1, String data2Des, String data2, String data3Des, String data3, String data4Des, String data4, String data5Des, String data5, String requirement, String stateImg, String orderType, int process, int unreadMsgCount, String leaveDays, String startDate, String endDate) {
        ProjectID = projectID;
        Address = address;
        CreateTime = createTime;
        State = state;
        Data1Des = data1Des;
        Data1 = data1;
        Data2Des = data2Des;
        Data2 = data2;
        Data3Des = data3Des;
        Data3 = data3;
        Data4Des = data4Des;
        Data4 = data4;
        Data5Des = data5Des;
        Data5 = data5;
        Requirement = requirement;
        StateImg = stateImg;
        OrderType = orderType;
        Process = process;
        UnreadMsgCount = unreadMsgCount;
        LeaveDays = leaveDays;
        StartDate = startDate;
        EndDate = endDate;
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

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    /**
     * State is an int here, but ProjectsByWorker keeps a field of the same name as a String, so
     * the two types are not interchangeable on this field.
     */
    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }

    public String getData1Des() {
        return Data1Des;
    }

    public void setData1Des(String data1Des) {
        Data1Des = data1Des;
    }

    public String getData1() {
        return Data1;
    }

    public void setData1(String data1) {
        Data1 = data1;
    }

    public String getData2Des() {
        return Data2Des;
    }

    public void setData2Des(String data2Des) {
        Data2Des = data2Des;
    }

    public String getData2() {
        return Data2;
    }

    public void setData2(String data2) {
        Data2 = data2;
    }

    public String getData3Des() {
        return Data3Des;
    }

    public void setData3Des(String data3Des) {
        Data3Des = data3Des;
    }

    public String getData3() {
        return Data3;
    }

    public void setData3(String data3) {
        Data3 = data3;
    }

    public String getData4Des() {
        return Data4Des;
    }

    public void setData4Des(String data4Des) {
        Data4Des = data4Des;
    }

    public String getData4() {
        return Data4;
    }

    public void setData4(String data4) {
        Data4 = data4;
    }

    public String getData5Des() {
        return Data5Des;
    }

    public void setData5Des(String data5Des) {
        Data5Des = data5Des;
    }

    public String getData5() {
        return Data5;
    }

    public void setData5(String data5) {
        Data5 = data5;
    }

    public String getRequirement() {
        return Requirement;
    }

    public void setRequirement(String requirement) {
        Requirement = requirement;
    }

    public String getStateImg() {
        return StateImg;
    }

    public void setStateImg(String stateImg) {
        StateImg = stateImg;
    }

    public String getOrderType() {
        return OrderType;
    }

    public void setOrderType(String orderType) {
        OrderType = orderType;
    }

    public int getProcess() {
        return Process;
    }

    public void setProcess(int process) {
        Process = process;
    }

    /**
     * Holds whatever count is set. Nothing here keeps it non-negative or ties it to any messages.
     */
    public int getUnreadMsgCount() {
        return UnreadMsgCount;
    }

    public void setUnreadMsgCount(int unreadMsgCount) {
        UnreadMsgCount = unreadMsgCount;
    }

    public String getLeaveDays() {
        return LeaveDays;
    }

    public void setLeaveDays(String leaveDays) {
        LeaveDays = leaveDays;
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

}
