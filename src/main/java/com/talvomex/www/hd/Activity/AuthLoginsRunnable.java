/*
 * Asks GetAuthLogins.aspx for the current session's authorization data and reports the outcome to
 * the Authority screen's handler. The parsed reply is kept in authority.response for later
 * reading.
 */
package com.talvomex.www.hd.Activity;

import com.talvomex.www.hd.Help.AppUtils;
import com.talvomex.www.hd.HttpTask;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

class AuthLoginsRunnable implements Runnable {

    final Authority authority;

    AuthLoginsRunnable(Authority aAuthority) {
        authority = aAuthority;
    }

    @Override
    public void run() {
        HttpTask authLoginsThread = new HttpTask();
        String authLoginsContent = "?SessionID=" + AppUtils.getSessionId(authority);
        authLoginsThread.bind(authority, authLoginsContent, "GetAuthLogins.aspx");
        try {
            String resStr = authLoginsThread.execute("").get();
            if(resStr != null) {
                authority.response = new JSONObject(resStr);
                // Message 2 means result code "1", while any other code or a null reply gives 3. A
                // JSON or task failure is only printed and sends no message at all.
                if (authority.response.getString("ResultCode").equals("1")) {
                    authority.handler.sendEmptyMessage(2);
                } else {
                    authority.handler.sendEmptyMessage(3);
                }
            } else {
                authority.handler.sendEmptyMessage(3);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
