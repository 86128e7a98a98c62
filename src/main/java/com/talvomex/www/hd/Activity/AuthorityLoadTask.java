/*
 * Fetches the authorization list for Authority in the background and signals success with message
 * 1. run blocks on HttpTask.get(), so it must be started on a worker thread. The parsed reply is
 * left in authority.response for the handler to read.
 */
package com.talvomex.www.hd.Activity;

import com.talvomex.www.hd.HttpTask;
import com.talvomex.www.hd.Help.AppUtils;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首次载入授权列表，成功时发消息 1。
 */
class AuthorityLoadTask implements Runnable {
    final Authority authority;

    AuthorityLoadTask(Authority aAuthority) {
        authority = aAuthority;
    }

    @Override
    public void run() {
        HttpTask task = new HttpTask();
        task.bindWithDialog(authority, "?SessionID=" + AppUtils.getSessionId(authority), "GetAuthLogins.aspx",
                authority.progressDialog);
        try {
            String result = task.execute("").get();
            if (result != null) {
                // The reply is stored before ResultCode is checked, so a non-"1" reply still
                // replaces the previous response even though no message is sent.
                authority.response = new JSONObject(result);
                if (authority.response.getString("ResultCode").equals("1")) {
                    authority.handler.sendEmptyMessage(1);
                }
            }
        } catch (InterruptedException e) {
            // Failures only print a stack trace, and no message reaches the handler.
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
