package com.talvomex.www.hd.adapter;

import android.view.View;

import com.talvomex.www.hd.HttpTask;
import com.talvomex.www.hd.Help.AppUtils;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Verifies the foreman task at a position under the adapter's projectId.
 */
class VerifyTaskListener implements View.OnClickListener {
    final TaskAdapter owner;
    final int position;
    final TaskViewHolder holder;

    VerifyTaskListener(TaskAdapter taskadapter, int i, TaskViewHolder taskviewholder) {
        owner = taskadapter;
        position = i;
        holder = taskviewholder;
    }

    public void onClick(View v)
    {
        HttpTask httptask = new HttpTask();
        // Unlike the cancel queries, this one has no leading "?".
        String s = (new StringBuilder("SessionID=")).append(AppUtils.getSessionId(owner.activity)).append("&ProjectID=").append(owner.projectId).append("&TaskNo=").append(owner.foremans.get(position).getTaskNo()).toString();
        httptask.bind(owner.activity, s, "VerifyTask.aspx");
        try
        {
            String s1 = (String)httptask.execute(new String[] {
                ""
            }).get();
            // A null response is skipped without a message.
            if(s1 != null)
            {
                JSONObject jsonobject = new JSONObject(s1);
                // On ResultCode "1" the server's Msg is shown, the container is collapsed and the
                // checkbox is made unclickable, so this row view cannot be expanded again.
                if(jsonobject.getString("ResultCode").equals("1"))
                {
                    AppUtils.showToast(owner.activity, jsonobject.getString("Msg"));
                    holder.container.setVisibility(8);
                    holder.checkBox.setClickable(false);
                }
            }
        }
        catch(InterruptedException interruptedexception)
        {
            interruptedexception.printStackTrace();
        }
        catch(ExecutionException executionexception)
        {
            executionexception.printStackTrace();
        }
        catch(JSONException jsonexception)
        {
            jsonexception.printStackTrace();
        }
    }
}
