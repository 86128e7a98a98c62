/*
 * Records one sign-in as four Strings: a date, a name, a GPS location and a time. The only
 * constructor requires all four.
 */
package com.talvomex.www.hd.Entity;

public class SignIn {
    String Date;
    String CName;
    String GPSLoc;
    String SignInTime;

    public SignIn(String date, String CName, String GPSLoc, String signInTime) {
        Date = date;
        // CName and GPSLoc parameters share the fields' exact names, so this. is needed here.
        // Without it, the line would assign the parameter to itself and leave the field null.
        this.CName = CName;
        this.GPSLoc = GPSLoc;
        SignInTime = signInTime;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getCName() {
        return CName;
    }

    public void setCName(String CName) {
        this.CName = CName;
    }

    public String getGPSLoc() {
        return GPSLoc;
    }

    public void setGPSLoc(String GPSLoc) {
        this.GPSLoc = GPSLoc;
    }

    public String getSignInTime() {
        return SignInTime;
    }

    public void setSignInTime(String signInTime) {
        SignInTime = signInTime;
    }
}
