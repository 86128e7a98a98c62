/*
 * Background job that fetches the order's modules per room and hands them to the UI thread. It
 * builds a query from the order ID and session and runs HttpTask tied to the activity's progress
 * dialog. It blocks until the result arrives and stores the parsed reply in jsonData. For
 * ResultCode "1" it posts message 1 carrying the Content string, which MaterialMessageHandler
 * parses into room sections.
 */
package com.talvomex.www.hd.Activity;

import android.os.Bundle;
import android.os.Message;

import com.talvomex.www.hd.HttpTask;
import com.talvomex.www.hd.Help.AppUtils;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

class LoadModulesTask implements Runnable {
    final PrivateCustomMaterial activity;

    LoadModulesTask(PrivateCustomMaterial ma) {
        activity = ma;
    }

    @Override
    public void run() {
        Message msg;
        Bundle bdl;
        HttpTask hTask = new HttpTask();
        String params = "?OrderID=" + activity.extras.getString("OrderID") + "&LoginID=" + AppUtils.getSessionId(activity);
        hTask.bindWithDialog(activity, params, "GetOrderModulesInRoom.aspx", activity.progressDialog);

        try {
            String result = hTask.execute("").get();
            activity.jsonData = new JSONObject(result);
            // Any other result code posts nothing, and the exceptions below are only logged.
            if (activity.jsonData.getString("ResultCode").equals("1")) {
                msg = new Message();
                msg.what = 1;
                bdl = new Bundle();
                bdl.putString("Content", activity.jsonData.getString("Content"));
                msg.setData(bdl);
                activity.uiHandler.sendMessage(msg);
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
