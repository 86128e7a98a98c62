/*
 * Fetches the assignable tasks for the project id and function number held in Distribution1's
 * extras from GetAssignTasks.aspx. When the result code is 1, it forwards the raw Content text to
 * the activity's handler as message 1, under the bundle key data. run() waits for the request
 * result before it returns.
 */
package com.talvomex.www.hd.Activity;

import android.os.Bundle;
import android.os.Message;

import com.talvomex.www.hd.HttpTask;
import com.talvomex.www.hd.Help.AppUtils;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

class AssignTasksLoader implements Runnable {
    final Distribution1 distribution;

    AssignTasksLoader(Distribution1 distribution) {
        this.distribution = distribution;
    }

    public void run() {
        HttpTask ht = new HttpTask();
        String data = "SessionID=" + AppUtils.getSessionId(this.distribution) + "&ProjectID=" + this.distribution.extras.getString("id") + "&FunctionNo=" + this.distribution.extras.getString("FunctionNo");
        ht.bindWithDialog(this.distribution, data, "GetAssignTasks.aspx", this.distribution.progressDialog);

        try {
            String res = ht.execute("").get();
            if (res != null) {
                this.distribution.json = new JSONObject(res);
                if (this.distribution.json.getString("ResultCode").equals("1")) {
                    Message msg = new Message();
                    Bundle bundle = new Bundle();
                    // Content is passed on as a string rather than parsed, so decoding it is left
                    // to the receiving handler.
                    bundle.putString("data", this.distribution.json.getString("Content"));
                    msg.setData(bundle);
                    msg.what = 1;
                    this.distribution.handler.sendMessage(msg);
                }
            }
        } catch (InterruptedException e) {
            // A failure or a result code other than 1 sends nothing.
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
