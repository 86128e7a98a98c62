/*
 * Serializable record of one camera contact with its login, display and status fields. compareTo
 * orders contacts so a higher onLineState sorts first.
 */
package com.talvomex.www.hd.Entity;

import java.io.Serializable;

public class Contact implements Serializable ,Comparable{
    public int id;
    public String contactId;
    public String contactPassword;
    public String contactName;
    public String activeUser;
    public int contactType;
    public String area;
    public String tag;
    /**
     * New contacts start with onLineState 0 and defenceState 2 until they are updated.
     */
    public int onLineState = 0;
    public int defenceState = 2;
    public boolean isClickGetDefenceState = false;
    public int messageCount;
    /**
     * Sorts by onLineState descending: a contact with state 1 comes before one with state 0, and
     * equal states compare as 0.
     */
    public int compareTo(Object other){
    	// Comparing with anything other than a Contact throws ClassCastException.
    	Contact contact = (Contact)other;
		return (contact.onLineState>onLineState?1:(contact.onLineState<onLineState?-1:0));
	}
}
