/*
 * Background job that requests the order preview and passes the result to the UI thread. It sends
 * the session and order ID through HttpTask bound to the activity's progress dialog and waits for
 * the result. It stores the parsed reply in jsonData and, for ResultCode "1", posts message 5
 * carrying Content, which MaterialMessageHandler uses to open the preview or ask about publishing.
 */
package com.talvomex.www.hd.Activity;

import android.os.Bundle;
import android.os.Message;

import com.talvomex.www.hd.HttpTask;
import com.talvomex.www.hd.Help.AppUtils;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

class PreviewOrderTask implements Runnable {
    final PrivateCustomMaterial activity;

    PreviewOrderTask(PrivateCustomMaterial ma) {
        activity = ma;
    }

    @Override
    public void run() {
        Message msg;
        Bundle bdl;
        HttpTask hTask = new HttpTask();
        String params = "?SessionID=" + AppUtils.getSessionId(activity) + "&OrderID=" + activity.extras.getString("OrderID");
        hTask.bindWithDialog(activity, params, "PreviewOrder.aspx", activity.progressDialog);

        try {
            String result = hTask.execute("").get();
            activity.jsonData = new JSONObject(result);
            // Any other result code posts nothing, and the exceptions below are only logged.
            if (activity.jsonData.getString("ResultCode").equals("1")) {
                msg = new Message();
                msg.what = 5;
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
