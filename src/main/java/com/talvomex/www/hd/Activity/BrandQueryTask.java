/*
 * Fetches the brands for an order and category from the server and hands them to ChooseBrand. It
 * first replaces the activity's extras with those of its launch intent, which
 * BrandItemClickListener reads later. It then builds the query and waits for the response. On
 * ResultCode "1" it posts the Content string to reloadHandler under the key "content".
 */
package com.talvomex.www.hd.Activity;

import android.os.Bundle;

import com.talvomex.www.hd.HttpTask;
import com.talvomex.www.hd.Help.AppUtils;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

class BrandQueryTask implements Runnable {
    final ChooseBrand activity;

    BrandQueryTask(ChooseBrand activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
                HttpTask brandtask = new HttpTask();
                activity.extras = new Bundle();
                activity.extras = activity.getIntent().getExtras();
                // A missing OrderID or Category appears as the text "null" in the query, since
                // string concatenation turns null into that word.
                String brandString = "?OrderID=" + activity.extras.getString("OrderID") + "&LoginID=" + AppUtils.getSessionId(activity) + "&Category=" + activity.extras.getString("Category");
                brandtask.bindWithDialog(activity, brandString, "QueryOrderBrandsInRoom.aspx", activity.loadingDialog);
                String brandStr = null;
                try {
                    // A null response or any code other than "1" leaves the list unchanged; the
                    // caught exceptions are only printed.
                    brandStr = brandtask.execute("").get();
                    if (brandStr != null) {
                        activity.json = new JSONObject(brandStr);
                        if (activity.json.getString("ResultCode").equals("1")) {
                            Bundle data = new Bundle();
                            data.putString("content", activity.json.getString("Content"));
                            android.os.Message msg = new android.os.Message();
                            msg.setData(data);
                            activity.reloadHandler.sendMessage(msg);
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
