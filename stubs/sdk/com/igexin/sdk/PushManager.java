/*
 * Stand-in for the Getui push SDK's PushManager, which no registry serves. No push service exists
 * here: initialize() registers this install, whose client id is made once and kept in the app's
 * preferences, as the push service would hand it out.
 */
package com.igexin.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("getui", Context.MODE_PRIVATE);
        if (!prefs.contains("clientid")) {
            prefs.edit().putString("clientid", UUID.randomUUID().toString().replace("-", "")).commit();
        }
    }

    public String getClientid(Context context) {
        return context.getSharedPreferences("getui", Context.MODE_PRIVATE).getString("clientid", null);
    }

    /** Acknowledges a received push; only an initialised client with a task and message id can. */
    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        // In this stub nothing reaches a push server, unlike Getui's SDK; the result only reflects
        // these checks.
        return getClientid(context) != null && taskId != null && messageId != null;
    }
}
