/*
 * Gives static, synchronized entry points for contact storage. Each call builds a DatabaseHelper
 * with the fixed name and version, opens a writable database, hands it to a new ContactDao,
 * performs one operation and closes the database. Every method is static synchronized, so they
 * share one class-wide lock and contact operations from different threads run one at a time. No
 * connection is kept between calls.
 */
package com.talvomex.www.hd.Entity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.talvomex.www.hd.database.ContactDao;
import com.talvomex.www.hd.database.DatabaseHelper;

import java.util.List;

public class DataManager {
	public static final String TAG = "NpcData";
	public static final String DataBaseName = "NpcDatabase.db";
	/**
	 * Every helper built here receives this version, so all methods open the database at the same
	 * schema version.
	 */
	public static final int DataBaseVersion = 22;


	//--------------------------- contact Data Function -------------------------
	public static synchronized void deleteContactAll(Context context
			,String activeUser){
		DatabaseHelper dbhelper = new DatabaseHelper(context, DataBaseName, null, DataBaseVersion);
		SQLiteDatabase db = dbhelper.getWritableDatabase();
		ContactDao dao = new ContactDao(db);
		dao.deleteByActiveUser(activeUser);
		db.close();
	}
	public static synchronized void insertContact(Context context
			,Contact contact){
		DatabaseHelper dbhelper = new DatabaseHelper(context, DataBaseName, null, DataBaseVersion);
		SQLiteDatabase db = dbhelper.getWritableDatabase();
		ContactDao dao = new ContactDao(db);
		dao.insertContact(contact);
		db.close();
	}
	public static synchronized void updateContact(Context context
			,Contact contact){
		DatabaseHelper dbhelper = new DatabaseHelper(context, DataBaseName, null, DataBaseVersion);
		SQLiteDatabase db = dbhelper.getWritableDatabase();
		ContactDao dao = new ContactDao(db);
		dao.updateContact(contact);
		db.close();
	}

	public static synchronized void  deleteContactByActiveUserAndContactId(Context context
			,String contactId,String activeUser){
		DatabaseHelper dbhelper = new DatabaseHelper(context, DataBaseName, null, DataBaseVersion);
		SQLiteDatabase db = dbhelper.getWritableDatabase();
		ContactDao dao = new ContactDao(db);
		dao.deleteContact(contactId, activeUser);
		db.close();
	}
	/**
	 * The list is produced while the database is open and returned after close. Filtering by
	 * contactId and activeUser happens inside ContactDao.queryContacts.
	 */
	public static synchronized  List<Contact> findContactByActiveUser(Context context
			,String contactId,String activeUser){
		DatabaseHelper dbhelper = new DatabaseHelper(context, DataBaseName, null, DataBaseVersion);
		SQLiteDatabase db = dbhelper.getWritableDatabase();
		ContactDao dao = new ContactDao(db);
		List<Contact> contactList = dao.queryContacts(contactId, activeUser);
		db.close();
		return contactList;
	}
}
