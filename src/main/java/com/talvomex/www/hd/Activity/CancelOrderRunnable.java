/*
 * Cancels the order whose ID came in the Preview screen's extras by calling CancelOrder.aspx with
 * the session ID, waiting for the reply and storing it in preview.jsonData.
 */
package com.talvomex.www.hd.Activity;

import com.talvomex.www.hd.Help.AppUtils;
import com.talvomex.www.hd.HttpTask;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

class CancelOrderRunnable implements Runnable {

    final Preview preview;

    CancelOrderRunnable(Preview aPreview) {
        preview = aPreview;
    }

    @Override
    public void run() {
        HttpTask cancelOrderThread = new HttpTask();
        String cancelOrderContent = "?SessionID=" + AppUtils.getSessionId(preview)
                + "&OrderID=" + preview.extras.getString("OrderID");
        cancelOrderThread.bind(preview, cancelOrderContent, "CancelOrder.aspx");
        try {
            String resStr = cancelOrderThread.execute("").get();

            preview.jsonData = new JSONObject(resStr);

            // Only a result code of "1" posts message 4, whose handler shows the Msg text from
            // this same jsonData. Other codes and caught exceptions post nothing.
            if (preview.jsonData.getString("ResultCode").equals("1")) {
                preview.uiHandler.sendEmptyMessage(4);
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
