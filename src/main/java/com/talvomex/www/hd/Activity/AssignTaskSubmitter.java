/*
 * Collects every task that has a worker assigned in Distribution1 and posts the pairs to
 * AssignTask.aspx together with the session and project id. When the reply's result code is 1, it
 * sends empty message 2 to the activity's handler. run() waits for the request result before it
 * returns.
 */
package com.talvomex.www.hd.Activity;

import com.talvomex.www.hd.HttpTask;
import com.talvomex.www.hd.Help.AppUtils;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

class AssignTaskSubmitter implements Runnable {
    final Distribution1 distribution;

    AssignTaskSubmitter(Distribution1 distribution) {
        this.distribution = distribution;
    }

    public void run() {
        // Stays null until the first assigned entry, which decides whether a ";" separator is
        // needed; e.g. entries (T1,W1), (T2, empty), (T3,W3) give "T1,W1;T3,W3". If nothing is
        // assigned, the string concatenation below writes the text "null".
        String param = null;

        // Builds "taskNo,workerNo;taskNo,workerNo" for every entry that has a worker assigned
        for(int task1 = 0; task1 < this.distribution.foremans.size(); ++task1) {
            // Entries whose worker number is null or empty are skipped.
            if(this.distribution.foremans.get(task1).getWorkerNo() != null && this.distribution.foremans.get(task1).getWorkerNo().length() > 0) {
                if(param == null) {
                    param = this.distribution.foremans.get(task1).getTaskNo() + "," + this.distribution.foremans.get(task1).getWorkerNo();
                } else {
                    param = param + ";" + this.distribution.foremans.get(task1).getTaskNo() + "," + this.distribution.foremans.get(task1).getWorkerNo();
                }
            }
        }

        HttpTask ht = new HttpTask();
        String data = "SessionID=" + AppUtils.getSessionId(this.distribution) + "&ProjectID=" + this.distribution.extras.getString("id") + "&AssignStr=" + param;
        ht.bindWithDialog(this.distribution, data, "AssignTask.aspx", this.distribution.progressDialog);

        try {
            String res = ht.execute("").get();
            if (res != null) {
                // The parsed reply replaces any earlier one stored on the activity.
                this.distribution.json = new JSONObject(res);
                if (this.distribution.json.getString("ResultCode").equals("1")) {
                    this.distribution.handler.sendEmptyMessage(2);
                }
            }
        } catch (InterruptedException e) {
            // On any failure, or on a result code other than 1, no message is sent, so the handler
            // is never told.
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
