/*
 * Fetches the order's preview data from PreviewOrder.aspx for the Preview screen, using the
 * session ID and the OrderID from the screen's extras. The HttpTask is bound with the screen's
 * progress dialog. On success the raw Content string is forwarded as message 1 to uiHandler.
 */
package com.talvomex.www.hd.Activity;

import android.os.Bundle;
import android.os.Message;

import com.talvomex.www.hd.Help.AppUtils;
import com.talvomex.www.hd.HttpTask;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

class PreviewOrderRunnable implements Runnable {

    final Preview preview;

    PreviewOrderRunnable(Preview aPreview) {
        preview = aPreview;
    }

    @Override
    public void run() {
        HttpTask previewOrderThread = new HttpTask();
        String previewOrderContent = "?SessionID=" + AppUtils.getSessionId(preview)
                + "&OrderID=" + preview.extras.getString("OrderID");
        previewOrderThread.bindWithDialog(preview, previewOrderContent, "PreviewOrder.aspx", preview.progressDialog);
        try {
            // get() waits for the response on this thread. HttpTask reports a failed request; a
            // reply that can't be read closes the progress dialog, and no message reaches uiHandler.
            String resStr = previewOrderThread.execute("").get();

            if (resStr != null) {
                preview.jsonData = new JSONObject(resStr);

                // Only result code "1" forwards anything. Content goes as a string under the same
                // key, and any other code posts no message.
                if (preview.jsonData.getString("ResultCode").equals("1")) {
                    Message message = new Message();
                    message.what = 1;
                    Bundle bundle = new Bundle();
                    bundle.putString("Content", preview.jsonData.getString("Content"));
                    message.setData(bundle);
                    preview.uiHandler.sendMessage(message);
                }
            }

        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
            // Unlike the other caught exceptions, a JSON failure also closes the progress dialog.
            preview.progressDialog.dismiss();
        }
    }
}
