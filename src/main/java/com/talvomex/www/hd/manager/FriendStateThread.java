/*
 * On its own thread, passes the contactId and password of each contact of type 5, 7 or 2 to
 * s.a().b and skips other types. It reads the shared static contact list through manager.instance.
 */
package com.talvomex.www.hd.manager;

import com.p2p.core.s;
import com.talvomex.www.hd.Entity.Contact;

class FriendStateThread extends Thread {
    final ContactManager manager;

    FriendStateThread(final ContactManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void run() {
        for (int i = 0; i < this.manager.instance.contacts.size(); i++) {

            Contact contact = this.manager.instance.contacts.get(i);
            if ((contact.contactType == 5) || (contact.contactType == 7) || (contact.contactType == 2)) {
                s.a().b(contact.contactId, contact.contactPassword);
            }
        }
    }
}
