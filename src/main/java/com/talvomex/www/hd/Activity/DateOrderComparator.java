/*
 * Orders objects by the yyyy-MM-dd date parsed from each one's toString, so a sort with it puts
 * earlier days first. A new SimpleDateFormat is made per call, so no formatter instance is shared
 * between calls.
 */
package com.talvomex.www.hd.Activity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

class DateOrderComparator implements Comparator {

	final ProjectDetails activity;

	DateOrderComparator(ProjectDetails activity) {
		this.activity = activity;
	}

	@Override
	public int compare(Object lhs, Object rhs) {
		Date start = null;
		Date end = null;
		DateFormat f = new SimpleDateFormat("yyyy-MM-dd");
		try {
			start = f.parse(lhs.toString());
			end = f.parse(rhs.toString());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// The result is negative when lhs parses to an earlier day than rhs, zero for the same day
		// and positive otherwise.
		return start.compareTo(end);
	}
}
