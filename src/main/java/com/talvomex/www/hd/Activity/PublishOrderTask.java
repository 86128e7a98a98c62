/*
 * Background job that publishes the order. It calls the publish endpoint with the session and
 * order ID and waits for the reply. For ResultCode "1" it sends empty message 3, so
 * MaterialMessageHandler reports success and returns to the main screen. Unlike the preview and
 * load tasks, it binds HttpTask without a progress dialog.
 */
package com.talvomex.www.hd.Activity;

import com.talvomex.www.hd.HttpTask;
import com.talvomex.www.hd.Help.AppUtils;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

class PublishOrderTask implements Runnable {
    final PrivateCustomMaterial activity;

    PublishOrderTask(PrivateCustomMaterial ma) {
        activity = ma;
    }

    @Override
    public void run() {
        HttpTask hTask = new HttpTask();
        String params = "?&LoginID=" + AppUtils.getSessionId(activity) + "&OrderID=" + activity.extras.getString("OrderID");
        hTask.bind(activity, params, "PublishOrder.aspx");

        try {
            String result = hTask.execute("").get();
            // A null result skips parsing and sends no message.
            if (result != null) {
                activity.jsonData = new JSONObject(result);
                if (activity.jsonData.getString("ResultCode").equals("1"))
                    activity.uiHandler.sendEmptyMessage(3);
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
