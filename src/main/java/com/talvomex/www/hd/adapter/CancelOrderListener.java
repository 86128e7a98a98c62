package com.talvomex.www.hd.adapter;

import android.view.View;

import com.talvomex.www.hd.HttpTask;
import com.talvomex.www.hd.Help.AppUtils;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Cancels the row's bid or order on the server and removes the row from the adapter's list on
 * success.
 */
class CancelOrderListener implements View.OnClickListener {
    final ProjectAdapter owner;
    final int position;

    CancelOrderListener(ProjectAdapter projectadapter, int i) {
        owner = projectadapter;
        position = i;
    }

    public void onClick(View v)
    {
        // Order type "BJ" cancels a bid and "DZ" cancels an order. Any other type does nothing,
        // and getOrderType must be non-null.
        if(owner.projects.get(position).getOrderType().equals("BJ"))
        {
            HttpTask httptask = new HttpTask();
            String s = (new StringBuilder("?SessionID=")).append(AppUtils.getSessionId(owner.activity)).append("&BidID=").append(owner.projects.get(position).getProjectID()).toString();
            httptask.bind(owner.activity, s, "CancelBid.aspx");
            try
            {
                // get() waits on the click thread for the task to finish before the result is
                // parsed.
                String s1 = (String)httptask.execute(new String[] {
                    ""
                }).get();
                // Only ResultCode "1" removes the row. No reply, other codes and caught exceptions
                // leave the list unchanged.
                if(s1 != null && new JSONObject(s1).getString("ResultCode").equals("1"))
                {
                    // remove(Object) drops the first element equal to this project.
                    // notifyDataSetChanged rebinds the rows, so their listeners pick up the
                    // shifted positions.
                    owner.projects.remove(owner.projects.get(position));
                    owner.notifyDataSetChanged();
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
        } else
        if(owner.projects.get(position).getOrderType().equals("DZ"))
        {
            HttpTask httptask1 = new HttpTask();
            String s2 = (new StringBuilder("?SessionID=")).append(AppUtils.getSessionId(owner.activity)).append("&OrderID=").append(owner.projects.get(position).getProjectID()).toString();
            httptask1.bind(owner.activity, s2, "CancelOrder.aspx");
            try
            {
                String s3 = (String)httptask1.execute(new String[] {
                    ""
                }).get();
                if(s3 != null && new JSONObject(s3).getString("ResultCode").equals("1"))
                {
                    owner.projects.remove(owner.projects.get(position));
                    owner.notifyDataSetChanged();
                }
            }
            catch(InterruptedException interruptedexception1)
            {
                interruptedexception1.printStackTrace();
            }
            catch(ExecutionException executionexception1)
            {
                executionexception1.printStackTrace();
            }
            catch(JSONException jsonexception1)
            {
                jsonexception1.printStackTrace();
            }
        }
    }
}
