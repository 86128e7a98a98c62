/*
 * Sends a verify request for one foreman task when the row's date view is clicked. The request
 * carries the session id, the adapter's project id and the task number at the captured position.
 * On ResultCode "1" it shows the reply's Msg, collapses the row and stops the checkbox from taking
 * clicks. Any other reply, no reply or a caught exception leaves the row as it was.
 */
package com.talvomex.www.hd.adapter;

import android.view.View;

import com.talvomex.www.hd.HttpTask;
import com.talvomex.www.hd.Help.AppUtils;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

class VerifyTaskListener implements View.OnClickListener {
    final TaskAdapter owner;
    final int position;
    final TaskViewHolder holder;

    VerifyTaskListener(TaskAdapter adapter, int position, TaskViewHolder viewHolder) {
        owner = adapter;
        this.position = position;
        holder = viewHolder;
    }

    public void onClick(View v)
    {
        HttpTask task = new HttpTask();
        // Unlike the cancel requests, these parameters have no leading "?". The task number comes
        // from foremans at the position captured at bind time.
        String params = "SessionID=" + AppUtils.getSessionId(owner.activity) + "&ProjectID=" + owner.projectId + "&TaskNo=" + owner.foremans.get(position).getTaskNo();
        task.bind(owner.activity, params, "VerifyTask.aspx");
        try
        {
            // get() waits for the task's result, so the click handler blocks until the request
            // ends.
            String result = task.execute("").get();
            if(result != null)
            {
                JSONObject json = new JSONObject(result);
                // A reply without a ResultCode or Msg throws JSONException, which is caught below
                // and leaves the row unchanged.
                if(json.getString("ResultCode").equals("1"))
                {
                    AppUtils.showToast(owner.activity, json.getString("Msg"));
                    holder.container.setVisibility(View.GONE);
                    // With clicks off, CheckBoxListener can no longer reopen the verified row.
                    holder.checkBox.setClickable(false);
                }
            }
        }
        catch(InterruptedException e)
        {
            e.printStackTrace();
        }
        catch(ExecutionException e)
        {
            e.printStackTrace();
        }
        catch(JSONException e)
        {
            e.printStackTrace();
        }
    }
}
