package com.talvomex.www.hd.manager;

import com.p2p.core.s;
import com.talvomex.www.hd.Entity.Contact1;

/**
 * Walks the shared contact list off the calling thread. Only contacts of type 2, 5 or 7 have their
 * id and password passed to s.a().b; all other types are skipped.
 */
class FriendStateThread extends Thread {
    final ContactManager manager;

    FriendStateThread(final ContactManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void run() {
        for (int i = 0; i < this.manager.instance.contacts.size(); i++) {

            Contact1 c = (Contact1) this.manager.instance.contacts.get(i);
            if ((c.contactType != 5) && (c.contactType != 7) && (c.contactType != 2)) {
            } else {
                s.a().b(c.contactId, c.contactPassword);
            }
        }
    }
}
