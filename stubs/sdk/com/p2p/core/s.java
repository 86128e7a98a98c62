/*
 * Stand-in for the P2P camera SDK's client (com.p2p.core.s), which no registry serves. No camera
 * exists here: it keeps each camera's recording settings as the app sets them and answers each
 * request with the broadcast that the app waits for, once the app has given it a context.
 */
package com.p2p.core;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public class s {
    private static final s INSTANCE = new s();

    /** The context the broadcasts go out through; set when the app starts the SDK. */
    static Context context;
    private final Map<String, Integer> recordTypes = new HashMap<>();
    private final Map<String, String> planTimes = new HashMap<>();

    public static s a() {
        return INSTANCE;
    }

    void broadcast(Intent intent) {
        if (context != null) {
            context.sendBroadcast(intent);
        }
    }

    /** Asks for the online state of the cameras. */
    public void a(String[] contactIds) {
        broadcast(new Intent("com.yoosee.GET_FRIENDS_STATE").putExtra("contactIDs", contactIds));
    }

    /** Asks for a camera's defence state; a camera here is always disarmed (state 0). */
    public void b(String contactId, String password) {
        broadcast(new Intent("com.yoosee.RET_GET_REMOTE_DEFENCE").putExtra("state", 0).putExtra("contactId", contactId));
    }

    /** Asks for a camera's recording type and recording plan. */
    public void a(String contactId, String password) {
        broadcast(new Intent("com.yoosee.RET_GET_RECORD_TYPE").putExtra("type", recordTypes.getOrDefault(contactId, 0)));
        broadcast(new Intent("com.yoosee.RET_GET_RECORD_PLAN_TIME").putExtra("time", planTimes.getOrDefault(contactId, "00:00-00:00")));
    }

    /** Sets a camera's recording type. */
    public void a(String contactId, String password, int recordType) {
        recordTypes.put(contactId, recordType);
        broadcast(new Intent("com.yoosee.RET_SET_RECORD_TYPE").putExtra("result", 0));
    }

    /** Sets a camera's recording plan, "HH:mm-HH:mm". */
    public void a(String contactId, String password, String planTime) {
        planTimes.put(contactId, planTime);
    }
}
