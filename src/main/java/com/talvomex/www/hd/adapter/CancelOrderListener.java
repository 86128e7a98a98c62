/*
 * Cancels the order behind one ProjectAdapter row when its cancel button is clicked. The row's
 * order type chooses the request: "BJ" posts the bid id to CancelBid.aspx, "DZ" posts the order id
 * to CancelOrder.aspx, and any other type does nothing. A successful reply removes the row from
 * the adapter's shared list and redraws the list.
 */
package com.talvomex.www.hd.adapter;

import android.view.View;

import com.talvomex.www.hd.HttpTask;
import com.talvomex.www.hd.Help.AppUtils;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

class CancelOrderListener implements View.OnClickListener {
    final ProjectAdapter owner;
    final int position;

    CancelOrderListener(ProjectAdapter adapter, int position) {
        owner = adapter;
        this.position = position;
    }

    public void onClick(View v)
    {
        // getOrderType must be non-null, since equals is called on it. position is the index
        // captured when getView bound this listener.
        if(owner.projects.get(position).getOrderType().equals("BJ"))
        {
            HttpTask task = new HttpTask();
            String params = "?SessionID=" + AppUtils.getSessionId(owner.activity) + "&BidID=" + owner.projects.get(position).getProjectID();
            task.bind(owner.activity, params, "CancelBid.aspx");
            try
            {
                // get() waits for the task's result before the reply is parsed, so the click
                // handler does not return until the request ends.
                String result = task.execute("").get();
                // Only ResultCode "1" removes the row. No reply, other codes and caught exceptions
                // leave the list unchanged.
                if(result != null && new JSONObject(result).getString("ResultCode").equals("1"))
                {
                    // Removes by object rather than index, so the first entry equal to this row's
                    // project is dropped. notifyDataSetChanged then rebinds the rows with fresh
                    // positions.
                    owner.projects.remove(owner.projects.get(position));
                    owner.notifyDataSetChanged();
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
        } else
        if(owner.projects.get(position).getOrderType().equals("DZ"))
        {
            HttpTask task = new HttpTask();
            // Same flow as the bid branch, but sends OrderID to CancelOrder.aspx. Here too only
            // ResultCode "1" removes the row.
            String params = "?SessionID=" + AppUtils.getSessionId(owner.activity) + "&OrderID=" + owner.projects.get(position).getProjectID();
            task.bind(owner.activity, params, "CancelOrder.aspx");
            try
            {
                String result = task.execute("").get();
                if(result != null && new JSONObject(result).getString("ResultCode").equals("1"))
                {
                    owner.projects.remove(owner.projects.get(position));
                    owner.notifyDataSetChanged();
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
}
