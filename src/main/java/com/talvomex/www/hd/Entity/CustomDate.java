/*
 * Serializable year, month and day triple; day has no getter and is read through its public field.
 */
package com.talvomex.www.hd.Entity;

import java.io.Serializable;

/**
 * 日历中的一天；month 从 1 开始。
 */
public class CustomDate implements Serializable {
	public int year;
	public int month;
	public int day;

	public CustomDate(int year, int month, int day) {
		this.year = year;
		this.month = month;
		this.day = day;
	}

	public int getYear() {
		return year;
	}

	public int getMonth() {
		return month;
	}
}
