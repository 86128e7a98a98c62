/*
 * Describes a device by type, name, network address, contact ID and an int flag; all are public
 * fields that also have getters and setters.
 */
package com.talvomex.www.hd.Entity;

import java.net.InetAddress;

/**
 * Equality and the hash depend only on contactId; type, name, address and flag are ignored.
 */
public class LocalDevice {

    public int type ;
    public String name;
    public InetAddress address;
    /**
     * Equality and hash come only from contactId, so two entries with the same contactId but
     * different addresses collapse into one in a HashSet. Keep contactId unchanged while an
     * instance sits in a hashed collection.
     */
    public String contactId;
    public int flag;
    @Override
    public boolean equals(Object o) {
        LocalDevice device = (LocalDevice)o;
        return device.contactId.equals(this.contactId);
    }
    @Override
    public int hashCode() {
        return contactId.hashCode();
    }
	public InetAddress getAddress() {
		return address;
	}
	public String getContactId() {
		return contactId;
	}
	public int getFlag() {
		return flag;
	}
	public String getName() {
		return name;
	}
	public int getType() {
		return type;
	}
	public void setAddress(InetAddress address) {
		this.address = address;
	}
	public void setContactId(String contactId) {
		this.contactId = contactId;
	}
	public void setFlag(int flag) {
		this.flag = flag;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setType(int type) {
		this.type = type;
	}

}
