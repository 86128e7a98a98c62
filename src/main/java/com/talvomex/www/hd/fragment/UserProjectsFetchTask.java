/*
 * Performs the first load of the user's projects on the background thread that
 * UserProjectsFragment.onCreateView starts. It requests page 1 of GetProjectsByUser.aspx with the
 * fragment's progress dialog bound. On ResultCode "1", it passes the raw Content JSON to
 * messageHandler, which does the parsing and builds the list.
 */
package com.talvomex.www.hd.fragment;

import android.os.Bundle;
import android.os.Message;

import com.talvomex.www.hd.HttpTask;
import com.talvomex.www.hd.Help.AppUtils;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

class UserProjectsFetchTask implements Runnable {
    final UserProjectsFragment fragment;

    UserProjectsFetchTask(UserProjectsFragment userProjectsFragment) {
        this.fragment = userProjectsFragment;
    }

    public void run() {
        String params = "?LoginID=" + AppUtils.getSessionId(this.fragment.activity) + "&ProjectID=&PageNum=1";
        HttpTask httpTask = new HttpTask();
        // The dialog is already showing from onCreateView, and UserProjectsHandler dismisses it
        // when a successful reply arrives.
        httpTask.bindWithDialog(this.fragment.activity, params, "GetProjectsByUser.aspx", this.fragment.progressDialog);
        try {
            // Blocks this background thread until the request completes.
            String resultString = httpTask.execute("").get();
            if (resultString != null) {
                this.fragment.result = new JSONObject(resultString);
                if (this.fragment.result.getString("ResultCode").equals("1")) {
                    Message message = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putString("data", this.fragment.result.getString("Content"));
                    message.setData(bundle);
                    // Only the raw JSON string is sent, under "data". Parsing happens in the
                    // handler.
                    this.fragment.messageHandler.sendMessage(message);
                }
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
