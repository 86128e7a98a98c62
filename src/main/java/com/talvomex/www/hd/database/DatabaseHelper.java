/*
 * Opens the app's SQLite file and creates or migrates its message and contact tables. onCreate
 * runs both CREATE TABLE IF NOT EXISTS statements. onUpgrade first migrates databases older than
 * version 21 and then calls onCreate, so each upgrade ends with both tables present.
 */
package com.talvomex.www.hd.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.talvomex.www.hd.Entity.Contact;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper {
	private SQLiteDatabase database = null;
	private Context context;

	public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
		this.context = context;
	}
	/* 当数据库创建时 建表 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Only the first database passed in is kept in the field; later calls leave it as it is.
		if (database == null) {
			database = db;
		}
		/* 创建表 */
		// message表 存储消息的发送方、接收方、内容和时间
		String table = MessageTable.getCreateTableSql();
		// Each statement has its own try, so a failure creating message still lets contact be
		// created. Errors are logged, not rethrown.
		try {
			db.execSQL(table);
		} catch (Exception e) {
			Log.e("my", "db existed");
		}
		// 表 Contact
		try {
			db.execSQL(ContactDao.getCreateTableSql());
		} catch (Exception e) {
			Log.e("my", "db existed");
		}
	}

	// 数据库升级
	/**
	 * 版本低于21时重建message表，并把旧的contant_friends表中的联系人迁移到contact表
	 */
	@Override
	public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
	if(oldVersion<21){
		database.execSQL("DROP TABLE IF EXISTS message");
		database.execSQL(MessageTable.getCreateTableSql());

		// All old rows are read into memory and the cursor is closed before contant_friends is
		// dropped, because the data is gone once the table is. Old columns name, threeAccount,
		// threePwd, device_type, msgCount and uId map to the new fields; tag and area have no
		// source and are not set.
		Cursor cursor = database.rawQuery("SELECT * FROM contant_friends", null);

		List<Contact> list = new ArrayList<Contact>();

		if (cursor != null) {
			while (cursor.moveToNext()) {
				String contactName = cursor.getString(cursor.getColumnIndex("name"));
				String contactId = cursor.getString(cursor.getColumnIndex("threeAccount"));
				String contactPassword = cursor.getString(cursor.getColumnIndex("threePwd"));
				int contactType = cursor.getInt(cursor.getColumnIndex("device_type"));
				int messageCount = cursor.getInt(cursor.getColumnIndex("msgCount"));
				String activeUser = cursor.getString(cursor.getColumnIndex("uId"));
				Contact contact = new Contact();
				contact.contactName = contactName;
				contact.contactId = contactId;
				contact.contactPassword = contactPassword;
				contact.contactType = contactType;
				contact.messageCount = messageCount;
				// activeUser gets a leading '0' unless it already has one, e.g. "123" becomes
				// "0123"; a missing or empty one stays as it is.
				if(activeUser != null && activeUser.length() > 0 && activeUser.charAt(0) != '0'){
					activeUser = "0" + activeUser;
				}
				contact.activeUser = activeUser;
				list.add(contact);
			}
			cursor.close();
		}
		database.execSQL("DROP TABLE IF EXISTS contant_friends");
		database.execSQL(ContactDao.getCreateTableSql());
		ContactDao dao = new ContactDao(database);
		for (Contact c : list) {
			dao.insertContact(c);
		}
	}

		// Runs on every upgrade, not only below 21. The IF NOT EXISTS statements leave existing
		// tables and their data as they are.
		this.onCreate(database);
	}

}
