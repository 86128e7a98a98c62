/*
 * Builds the message table's CREATE statement: id is an autoincrement primary key and the other
 * seven columns are varchar, listed in HashMap iteration order.
 */
package com.talvomex.www.hd.database;

import java.util.HashMap;

/**
 * message表的建表语句
 */
public class MessageTable {

	public static String getCreateTableSql() {
		HashMap<String, String> columns = new HashMap<String, String>();
		columns.put("id", "integer PRIMARY KEY AUTOINCREMENT");
		columns.put("fromId", "varchar");
		columns.put("toId", "varchar");
		columns.put("msg", "varchar");
		columns.put("msgTime", "varchar");
		columns.put("active_user", "varchar");
		columns.put("msg_state", "varchar");
		columns.put("msg_flag", "varchar");
		return SqlBuilder.buildCreateTable("message", columns);
	}

}
