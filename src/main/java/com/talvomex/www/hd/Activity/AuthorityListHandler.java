/*
 * Runs on the handler's thread and turns the JSON string under "Content" in the activity's
 * response object into a list of Authority entities shown in its list view. The message code picks
 * the path. Code 1 is a first load and also dismisses the progress dialog. Code 2 ends a refresh
 * and either refills the existing adapter's list or builds a new adapter. Any other code only ends
 * the refresh. The activity's response must hold the new reply before codes 1 or 2 are sent.
 */
package com.talvomex.www.hd.Activity;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;

class AuthorityListHandler extends Handler {
    final Authority activity;

    AuthorityListHandler(Authority authority) {
        activity = authority;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        Gson gson = new Gson();
        // The type token keeps the list's element type, so Gson builds Authority entities rather
        // than generic maps.
        Type authorityList = new AuthorityListToken(this).getType();
        if (msg.what == 1) {
            try {
                activity.authorities = gson.fromJson(activity.response.getString("Content"), authorityList);
                activity.adapter = new AuthorityAdapter(activity, activity, activity.authorities);
                activity.listView.setAdapter(activity.adapter);
                activity.progressDialog.dismiss();
            } catch (JSONException e) {
                // A missing or malformed "Content" key is only logged, and the activity's fields
                // stay as they were.
                e.printStackTrace();
            }
        } else if (msg.what == 2) {
            activity.onRefreshDone();
            if (activity.adapter != null) {
                ArrayList<com.talvomex.www.hd.Entity.Authority> tempList;

                try {
                    tempList = gson.fromJson(activity.response.getString("Content"), authorityList);
                    // The list given to the adapter is refilled in place rather than reassigned,
                    // so the existing adapter is kept and only notified.
                    activity.authorities.clear();
                    activity.authorities.addAll(tempList);
                    activity.adapter.notifyDataSetChanged();
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            } else {
                try {
                    activity.authorities = gson.fromJson(activity.response.getString("Content"), authorityList);
                    activity.adapter = new AuthorityAdapter(activity, activity, activity.authorities);
                    activity.listView.setAdapter(activity.adapter);
                }catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
        } else
            activity.onRefreshDone();
    }
}
