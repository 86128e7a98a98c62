/*
 * Stand-in for the P2P camera SDK's search for cameras on the local network (com.p2p.a.c).
 * No camera answers on this machine's network: a search finds the devices that the setting
 * hd.lanDevices names as id:type pairs ("3045772:3,3045773:2"), and none without it. Each device
 * found is reported to the app's handler as message 0 (data: contactId, type), the end of the
 * search as message 1.
 */
package com.p2p.a;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;

public class c {
    /** The message that reports a device found. */
    public static final int DEVICE_FOUND = 0;
    /** The message that ends a search. */
    public static final int SEARCH_END = 1;
    private static final c INSTANCE = new c();

    private long timeout;
    private InetAddress broadcastAddress;
    private Handler handler;
    /** The devices that the last search found: id to type. */
    private final Map<String, Integer> found = new HashMap<>();

    public static c a() {
        return INSTANCE;
    }

    public void a(long timeout) {
        this.timeout = timeout;
    }

    public void a(InetAddress broadcastAddress) throws IOException {
        if (broadcastAddress == null) {
            throw new IOException("no network to search");
        }
        this.broadcastAddress = broadcastAddress;
    }

    public void a(Handler handler) {
        this.handler = handler;
    }

    /** Starts a search; false when it has nowhere to report. */
    public boolean b() {
        if (handler == null) {
            return false;
        }
        found.clear();
        // In this stub no packet goes to the broadcast address and the timeout is never waited
        // out. Every device and the end message are posted at once, whereas a network search waits
        // for replies.
        for (String pair : System.getProperty("hd.lanDevices", "").split(",")) {
            String[] idType = pair.trim().split(":");
            if (idType.length == 2) {
                int type = Integer.parseInt(idType[1]);
                found.put(idType[0], type);
                Message message = handler.obtainMessage(DEVICE_FOUND);
                Bundle data = new Bundle();
                data.putString("contactId", idType[0]);
                data.putInt("type", type);
                message.setData(data);
                handler.sendMessage(message);
            }
        }
        handler.sendEmptyMessage(SEARCH_END);
        return true;
    }

    /** The type of a device that the last search found, or null. */
    public Integer type(String contactId) {
        return found.get(contactId);
    }
}
