/*
 * Turns a table name and a column-name-to-type map into one CREATE TABLE IF NOT EXISTS statement.
 * For example, {id: integer} on table t gives "CREATE TABLE IF NOT EXISTS t ( id integer);".
 */
package com.talvomex.www.hd.database;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 构建sql
 */
public class SqlBuilder {

    public SqlBuilder() {
    }

    public static String buildCreateTable(String tableName, HashMap<String, String> columns) {
        StringBuffer buffer = new StringBuffer("CREATE TABLE IF NOT EXISTS " + tableName + " (");
        Iterator iterator = columns.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry column = (Map.Entry) iterator.next();
            buffer.append(" ");
            buffer.append((String) column.getKey());
            buffer.append(" ");
            buffer.append((String) column.getValue());
            buffer.append(",");
        }

        // columns must not be empty: with no comma, lastIndexOf returns -1 and deleteCharAt
        // throws.
        buffer.deleteCharAt(buffer.lastIndexOf(","));
        buffer.append(");");
        return buffer.toString();
    }
}
