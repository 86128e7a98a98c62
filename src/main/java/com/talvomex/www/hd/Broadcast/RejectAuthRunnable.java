/*
 * Sends the rejection of a shared project to RejectAuthLogin.aspx. The query carries the session
 * id and the author id stored when the dialog was shown. On ResultCode "1" it stores the response
 * on the receiver and signals the handler, which shows the response's Msg. Other codes show
 * nothing, and exceptions are only printed.
 */
package com.talvomex.www.hd.Broadcast;

import com.talvomex.www.hd.Help.AppUtils;
import com.talvomex.www.hd.HttpTask;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

class RejectAuthRunnable implements Runnable {

    final PushDemoReceiver receiver;

    RejectAuthRunnable(final PushDemoReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        HttpTask task = new HttpTask();
        String params = "?SessionID=" + AppUtils.getSessionId(receiver.context) + "&AuthorID=" + receiver.authorId;

        task.bind(receiver.context, params, "RejectAuthLogin.aspx");

        try {
            // get() blocks until the task's result is ready, so RejectClickListener runs this
            // runnable on its own thread.
            String content = task.execute("").get();

            if (content != null) {
                // The response is stored before signalling, because the handler reads Msg from
                // receiver.json when it runs.
                receiver.json = new JSONObject(content);
                if (receiver.json.getString("ResultCode").equals("1")) {
                    receiver.handler.sendEmptyMessage(1);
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
