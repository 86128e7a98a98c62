/*
 * Stand-in for the P2P camera SDK's search for cameras on the local network (com.p2p.a.c).
 * No camera answers on this machine's network: a search ends at once with no camera found,
 * reported to the app's handler as message 1.
 */
package com.p2p.a;

import android.os.Handler;

import java.io.IOException;
import java.net.InetAddress;

public class c {
    /** The message that ends a search. */
    public static final int SEARCH_END = 1;
    private static final c INSTANCE = new c();

    private long timeout;
    private InetAddress broadcastAddress;
    private Handler handler;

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
        handler.sendEmptyMessage(SEARCH_END);
        return true;
    }
}
