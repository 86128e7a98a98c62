/*
 * Requests the workers for the project id and TaskID held in Distribution_Choose's extras from
 * GetAssignTaskWorkers.aspx. When the result code is 1, it sends the Content text under the bundle
 * key data to the chooser's handler. run() waits for the request result before it returns.
 */
package com.talvomex.www.hd.Activity;

import android.os.Bundle;
import android.os.Message;

import com.talvomex.www.hd.HttpTask;
import com.talvomex.www.hd.Help.AppUtils;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

class ForemanWorkersLoader implements Runnable {
    final Distribution_Choose chooser;

    ForemanWorkersLoader(Distribution_Choose chooser) {
        this.chooser = chooser;
    }

    public void run() {
        HttpTask ht = new HttpTask();
        String data = "SessionID=" + AppUtils.getSessionId(this.chooser) + "&ProjectID=" + this.chooser.extras.getString("id") + "&TaskNo=" + this.chooser.extras.getString("TaskID");
        ht.bindWithDialog(this.chooser, data, "GetAssignTaskWorkers.aspx", this.chooser.progressDialog);

        try {
            String res = ht.execute("").get();
            if (res != null) {
                this.chooser.json = new JSONObject(res);
                if (this.chooser.json.getString("ResultCode").equals("1")) {
                    // what is left at 0, so the receiver must not depend on a message code.
                    Message msg = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putString("data", this.chooser.json.getString("Content"));
                    msg.setData(bundle);
                    this.chooser.handler.sendMessage(msg);
                }
            }
        } catch (InterruptedException e) {
            // A failure or a result code other than 1 sends nothing, so the list is never filled.
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
