/*
 * Performs the first load of the worker's projects awaiting verification, on a background thread
 * started by VerifyProjectsFragment.onCreateView. It requests page 1 of
 * GetVerifyProjectsByWorker.aspx with the session id and blocks until the reply arrives. On
 * ResultCode "1", it sends the Content JSON under "data" to the fragment's messageHandler. A null
 * reply, another result code or a logged exception sends nothing.
 */
package com.talvomex.www.hd.fragment;

import android.os.Bundle;
import android.os.Message;

import com.talvomex.www.hd.HttpTask;
import com.talvomex.www.hd.Help.AppUtils;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

class VerifyProjectsFetchTask implements Runnable {
    final VerifyProjectsFragment fragment;

    VerifyProjectsFetchTask(VerifyProjectsFragment verifyProjectsFragment) {
        this.fragment = verifyProjectsFragment;
    }

    public void run() {
        // Unlike the user-project requests, these parameters have no leading "?" and carry
        // SessionID.
        String params = "SessionID=" + AppUtils.getSessionId(this.fragment.activity) + "&PageNum=1";
        HttpTask task = new HttpTask();
        task.bind(this.fragment.activity, params, "GetVerifyProjectsByWorker.aspx");
        try {
            String json = task.execute("").get();
            if (json != null) {
                this.fragment.result = new JSONObject(json);
                if (this.fragment.result.getString("ResultCode").equals("1")) {
                    Message msg = new Message();
                    Bundle data = new Bundle();
                    data.putString("data", this.fragment.result.getString("Content"));
                    msg.setData(data);
                    this.fragment.messageHandler.sendMessage(msg);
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
