/*
 * Keeps the current user's contacts in memory and mirrors changes to the database through
 * DataManager. The contact list, the id-to-contact map and the device lists are static, so every
 * instance shares them. The constructor loads them for an account and sets the instance that
 * getInstance returns; until then getInstance returns null. addContact and updateContact write the
 * list, the map and the database, while the state setters change only the in-memory object.
 */
package com.talvomex.www.hd.manager;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.p2p.core.s;
import com.talvomex.www.hd.Entity.Contact;
import com.talvomex.www.hd.Entity.DataManager;
import com.talvomex.www.hd.Entity.LocalDevice;
import com.talvomex.www.hd.Help.MiscUtils;
import com.talvomex.www.hd.Help.NpcCommon;
import com.talvomex.www.hd.MyApp;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class ContactManager  {
	/**
	 * 单例模式
	 */
	static ContactManager instance = null;
	
	public static ContactManager getInstance()
	{
		return instance;
	}
	
	/**
	 * Handler(Callback) binds to the Looper of the thread that constructs the manager; connectP2P
	 * hands this handler on.
	 */
	private Handler handler = new Handler(new DeviceSearchCallback(this));
	static List<Contact> contacts = null;

    private static HashMap<String, Contact> contactMap = new HashMap<String, Contact>();

    static List<LocalDevice> localDevices = new ArrayList<LocalDevice>();
    static List<LocalDevice> staleDevices = new ArrayList<LocalDevice>();
    static List<LocalDevice> pendingDevices = new ArrayList<LocalDevice>();

	/**
	 * Returns null for an index at or past the end of the list.
	 */
	public Contact getContact(int n)
	{
		if(n >= contacts.size()){
			return null;
		}
		return contacts.get(n);
	}

    public Contact getContactById(String contactId) {
		return contactMap.get(contactId);
	}

    /**
     * Writes the database before the list and map. A contactId already in the map is replaced
     * there, but a second entry is added to the list. The new id then goes to s.a().a as a
     * one-element array.
     */
    public void addContact(Contact contact) {
		Log.e("flist", "insert");
        DataManager.insertContact(MyApp.instance, contact);
        contacts.add(contact);
        contactMap.put(contact.contactId, contact);

        String[] contactIds = new String[1];
        contactIds[0] = contact.contactId;
        s.a().a(contactIds);
	}

    public void setContactType(String contactId, int type) {
        Contact c = contactMap.get(contactId);
        if(c != null) {
            c.contactType = type;
            DataManager.updateContact(MyApp.instance, c);
        }
    }
    public void setClickGetDefenceState(String contactId, boolean b) {
        Contact c = contactMap.get(contactId);
        if(c != null) {
            c.isClickGetDefenceState = b;
        }
    }

    public List<Contact> getContacts() {
		return contacts;
	}
	
	/**
	 * Replaces only the first list entry with the same contactId. If there is none, the list is
	 * unchanged, but the map still gains the contact and the database update still runs.
	 */
	public void updateContact(Contact contact)
	{
		for (int i = 0; i < contacts.size(); i++) {
			Contact c = contacts.get(i);
			if(c.contactId.equals(contact.contactId)){
				contacts.set(i,contact);
				break;
			}
		}
        contactMap.put(contact.contactId, contact);
		DataManager.updateContact(MyApp.instance, contact);
	}
	
	public void setOnLineState(String id, int state)
	{
		Contact c = getContactById(id);
		if(c != null){
			c.onLineState  = state;
		}
	}
	
	public int getContactCount()
	{
		return contacts.size();
	}
	
	
	public void setDefenceState(String id, int state)
	{
		Contact c = getContactById(id);
		if(c != null){
			c.defenceState = state;
		}
	}
	
	public void sortContacts()  
    {  
          
        Collections.sort(contacts);    //使用Java提供的集合排序方法。  
    }

    /**
     * With no contacts it only sends the GET_FRIENDS_STATE broadcast. Otherwise every contactId,
     * in list order, goes to s.a().a in one array.
     */
    public synchronized void requestContactStates()
    {
        ContactManager cm = ContactManager.getInstance();
        if(cm.getContactCount() <= 0) {
            Intent intent = new Intent();
            intent.setAction("com.yoosee.GET_FRIENDS_STATE");
            MyApp.instance.sendBroadcast(intent);
        } else {
            int len = cm.getContactCount();
            String[] contactIds = new String[len];
            int i = 0;
            for (Contact c : cm.getContacts()) {
                contactIds[i++] = c.contactId;
            }
            s.a().a(contactIds);
        }
    }

    public void startFriendStateThread()
    {
        new FriendStateThread(this).start();
    }

    /**
     * 开启监听 （搜索ip）
     */
    public synchronized void connectP2P()
    {
        try
        {
            com.p2p.a.c.a().a(5000L);
            com.p2p.a.c.a().a(MiscUtils.getBroadcastAddress(MyApp.instance));
            com.p2p.a.c.a().a(this.handler);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // staleDevices is emptied only when b() returns true. An IOException during the three
        // setup calls is printed, and this check still runs.
        if (com.p2p.a.c.a().b())
        {
            this.staleDevices.clear();
        }

    }
    /**
     * Matches are collected first and removed in a second pass, because removing from localDevices
     * while iterating it throws ConcurrentModificationException.
     */
    public void removeKnownDevices() {
        List<LocalDevice> devices = new ArrayList();
        for (LocalDevice d : this.localDevices) {
            if (this.instance.getContactById(d.getContactId()) != null) {
                devices.add(d);
            }
        }
        for (LocalDevice d : devices) {
            this.localDevices.remove(d);
        }
    }
    public List<LocalDevice> getLocalDevices() {
        return this.localDevices;
    }

    public ContactManager(String aId)
    {
        // getContacts hands out this same list, so clearing it also empties the previous user's
        // list for any caller still holding it. contacts is then pointed at a freshly loaded list.
        if (contacts != null && contacts.size() > 0) {
            contacts.clear();
        }
        if (this.localDevices != null && this.localDevices.size() > 0) {
            this.localDevices.clear();
        }
        if (this.pendingDevices != null && this.pendingDevices.size() > 0) {
            this.pendingDevices.clear();
        }
		this.instance = this;

        contacts = DataManager.findContactByActiveUser(MyApp.instance, NpcCommon.connectionInfo, aId);
		for(int i=0;i<contacts.size();i++){
			Log.i("listslists", "lists"+contacts.get(i).tag);
		}
        contactMap.clear();
        for (Contact c : contacts) {
            contactMap.put(c.contactId, c);
        }
	}

}
