/*
 * Publishes the Preview screen's order through PublishOrder.aspx, sending the session ID as
 * LoginID and the OrderID from the screen's extras, and waits for the reply.
 */
package com.talvomex.www.hd.Activity;

import com.talvomex.www.hd.Help.AppUtils;
import com.talvomex.www.hd.HttpTask;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

class PublishOrderRunnable implements Runnable {

    final Preview preview;

    PublishOrderRunnable(Preview aPreview) {
        preview = aPreview;
    }

    @Override
    public void run() {
        HttpTask publishOrderThread = new HttpTask();
        String publishOrderContent = "?&LoginID=" + AppUtils.getSessionId(preview)
                + "&OrderID=" + preview.extras.getString("OrderID");
        publishOrderThread.bind(preview, publishOrderContent, "PublishOrder.aspx");
        try {
            String resStr = publishOrderThread.execute("").get();

            if (resStr != null) {
                preview.jsonData = new JSONObject(resStr);

                // The parsed reply stays in preview.jsonData. Only result code "1" posts message
                // 3, while other codes, a null reply and caught exceptions post nothing.
                if (preview.jsonData.getString("ResultCode").equals("1")) {
                    preview.uiHandler.sendEmptyMessage(3);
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
