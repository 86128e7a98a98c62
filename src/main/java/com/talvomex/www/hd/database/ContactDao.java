/*
 * Reads and writes the contact table, where each row ties a device contact to the activeUser it
 * belongs to, along with a tag and an area. It only wraps the SQLiteDatabase it is handed and
 * never opens or closes it. Queries and deletes are scoped by activeUser, and updates and single
 * deletes also match on contactId.
 */
package com.talvomex.www.hd.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;

import com.talvomex.www.hd.Entity.Contact;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ContactDao {
	public ContactDao(SQLiteDatabase db) {
		this.database = db;
	}
	/**
	 * Column order in the built statement follows HashMap iteration, not the order of the put
	 * calls. Reads and writes here go by column name, so that order does not matter to them.
	 */
	public static String getCreateTableSql() {
		HashMap<String, String> columns = new HashMap<String, String>();
		columns.put("id", "integer PRIMARY KEY AUTOINCREMENT");
		columns.put("contactName", "varchar");
		columns.put("contactId", "varchar");
		columns.put("contactPassword", "varchar");
		columns.put("contactType", "integer");
		columns.put("messageCount", "integer");
		columns.put("activeUser", "varchar");
		columns.put("activeTag", "varchar");
		columns.put("activeArea", "varchar");
		return SqlBuilder.buildCreateTable("contact", columns);
	}
	private SQLiteDatabase database;
	/**
	 * Returns how many rows were removed, which is 0 when activeUser has no contacts.
	 */
	public int deleteByActiveUser(String activeUser) {
		return database.delete("contact", "activeUser=?",
				new String[] {activeUser });
	}
	/**
	 * Field tag is stored as activeTag and area as activeArea. id is left out so SQLite assigns
	 * it. Returns the new row id, or 0 when contact is null or the insert breaks a constraint;
	 * that error is logged rather than thrown.
	 */
	public long insertContact(Contact contact) {
		if (contact != null) {
			ContentValues values = new ContentValues();
			values.put("contactName", contact.contactName);
			values.put("contactId", contact.contactId);
			values.put("contactPassword", contact.contactPassword);
			values.put("contactType", contact.contactType);
			values.put("messageCount", contact.messageCount);
			values.put("activeUser", contact.activeUser);
			values.put("activeTag", contact.tag);
			values.put("activeArea", contact.area);
			try {
				return database.insertOrThrow("contact", null, values);
			} catch (SQLiteConstraintException e) {
				e.printStackTrace();
			}
		}
		return 0L;
	}

    public List<Contact> queryContacts(String activeUser, String tag) {
        List<Contact> list = new ArrayList<Contact>();
        // Both activeUser and tag must match exactly. contactId is varchar, so the ordering is by
        // text: for example, "10" sorts before "9".
        Cursor cursor = this.database.rawQuery("SELECT * FROM contact WHERE (activeUser=? AND activeTag=?) order by contactId", new String[] { activeUser, tag });
        if (cursor != null) {
            while (cursor.moveToNext()) {
                int id = cursor.getInt(cursor.getColumnIndex("id"));
                String contactName = cursor.getString(cursor.getColumnIndex("contactName"));
                String contactId = cursor.getString(cursor.getColumnIndex("contactId"));
                // Rows whose contactId begins with '0' are left out, so the list can be shorter
                // than the number of matching rows.
                if (contactId.charAt(0) == '0') continue;
                String contactPassword = cursor.getString(cursor.getColumnIndex("contactPassword"));
                int contactType = cursor.getInt(cursor.getColumnIndex("contactType"));
                int messageCount = cursor.getInt(cursor.getColumnIndex("messageCount"));
                String storedUser = cursor.getString(cursor.getColumnIndex("activeUser"));
                String storedTag = cursor.getString(cursor.getColumnIndex("activeTag"));
                String area = cursor.getString(cursor.getColumnIndex("activeArea"));
                Contact contact = new Contact();
                contact.id = id;
                contact.contactName = contactName;
                contact.contactId = contactId;
                contact.contactPassword = contactPassword;
                contact.contactType = contactType;
                contact.messageCount = messageCount;
                contact.activeUser = storedUser;
                contact.tag = storedTag;
                contact.area = area;
                list.add(contact);
            }
            cursor.close();
        }
        return list;
    }

    public int deleteContact(String activeUser, String contactId) {
        return this.database.delete("contact", "activeUser=? AND contactId=?", new String[]{activeUser, contactId});
    }

    /**
     * The row is found by the contact's own activeUser and contactId, so this call cannot change
     * those two values. Every other column, tag and area included, is overwritten, and id is not
     * touched. If no row matches, nothing is written and no error is raised.
     */
    public void updateContact(Contact contact) {
        ContentValues values = new ContentValues();
        values.put("contactName", contact.contactName);
        values.put("contactId", contact.contactId);
        values.put("contactPassword", contact.contactPassword);
        values.put("contactType", contact.contactType);
        values.put("messageCount", contact.messageCount);
        values.put("activeUser", contact.activeUser);
        values.put("activeTag", contact.tag);
        values.put("activeArea", contact.area);
        try {
            this.database.update("contact", values, "activeUser=? AND contactId=?", new String[]{contact.activeUser, contact.contactId});
        } catch (SQLiteConstraintException e) {
            e.printStackTrace();
        }
    }
}
