/*
 * Handles taps in the user's project list built by UserProjectsHandler. A project with a state
 * above 0 has its id, address, progress, remaining days and, when present, a formatted date range
 * packed into the shared bundle. State 1 then opens the alternatives screen and higher states open
 * the details screen. A project of order type "BJ" is instead fetched by id from LoadBidByID.aspx,
 * and the first entry of the reply's Content array goes to the comparison screen as JSON text
 * under "bj". A project matching neither case does nothing.
 */
package com.talvomex.www.hd.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.talvomex.www.hd.HttpTask;
import com.talvomex.www.hd.Help.AppUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

class ProjectItemClickListener2 implements AdapterView.OnItemClickListener {
    final UserProjectsHandler handler;
    final Bundle bundle;

    ProjectItemClickListener2(UserProjectsHandler userProjectsHandler, Bundle bundle) {
        this.handler = userProjectsHandler;
        this.bundle = bundle;
    }

    /**
     * Position n maps to projects.get(n - 1), so the first project is at position 1.
     */
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (this.handler.fragment.projects.get(position - 1).getState() > 0) {
            // The same bundle is reused for every click; it is emptied first, so keys from an
            // earlier item, such as State1 or StartDate, don't reach this one.
            this.bundle.clear();
            this.bundle.putString("id", this.handler.fragment.projects.get(position - 1).getProjectID());
            this.bundle.putString("address", this.handler.fragment.projects.get(position - 1).getAddress());
            this.bundle.putInt("Process", this.handler.fragment.projects.get(position - 1).getProcess());
            this.bundle.putString("LeaveDays", this.handler.fragment.projects.get(position - 1).getLeaveDays());
            // Dates are formatted only when a start date is present. The end date is parsed with
            // the same yyyy/MM/dd HH:mm:ss pattern.
            if (!this.handler.fragment.projects.get(position - 1).getStartDate().equals("")) {
                Date startDate = new Date();
                Date endDate = new Date();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                try {
                    startDate = simpleDateFormat.parse(this.handler.fragment.projects.get(position - 1).getStartDate());
                    endDate = simpleDateFormat.parse(this.handler.fragment.projects.get(position - 1).getEndDate());
                } catch (ParseException parseException) {
                    // If parsing fails, the date that failed keeps the current time set above. If
                    // the start date fails, the end date is never parsed and also stays at the
                    // current time.
                    parseException.printStackTrace();
                }
                // Date.getMonth() is zero-based, hence the + 1. Values below 10 get a leading
                // zero, for example month index 2 becomes "03" and day 7 becomes "07".
                String startMonth = startDate.getMonth() + 1 < 10 ? ("0" + (startDate.getMonth() + 1)) : (startDate.getMonth() + 1 + "");
                String endMonth = endDate.getMonth() + 1 < 10 ? ("0" + (endDate.getMonth() + 1)) : (endDate.getMonth() + 1 + "");
                String startDay = (startDate.getDate() < 10) ? ("0" + startDate.getDate()) : (startDate.getDate() + "");
                String endDay = (endDate.getDate() < 10) ? ("0" + endDate.getDate()) : (endDate.getDate() + "");
                this.bundle.putString("StartDate", startMonth + "-" + startDay + endMonth + "-" + endDay);
            }
            // Only state 1 adds the State1 key. Higher states reach the details screen without it.
            if (this.handler.fragment.projects.get(position - 1).getState() == 1) {
                this.bundle.putString("State1", "State");
                AppUtils.startAction(this.handler.fragment.activity, "android.talvomex.hd.toprojectalernatives", this.bundle);
            } else {
                AppUtils.startAction(this.handler.fragment.activity, "android.talvomex.hd.toprojectdetails", this.bundle);
            }
        } else if (this.handler.fragment.projects.get(position - 1).getOrderType().equals("BJ")) {
            HttpTask httpTask = new HttpTask();
            String params = "SessionID=" + AppUtils.getSessionId(this.handler.fragment.activity) + "&BidID=" + this.handler.fragment.projects.get(position - 1).getProjectID();
            httpTask.bind(this.handler.fragment.activity, params, "LoadBidByID.aspx");
            try {
                // get() blocks this click handler until the request completes. A null reply skips
                // navigation.
                String result = httpTask.execute("").get();
                if (result != null) {
                    // Only the first element of Content is used. An empty array makes get(0) throw
                    // JSONException, which is caught and logged.
                    JSONObject bid = (JSONObject)(new JSONObject(result)).getJSONArray("Content").get(0);
                    // A fresh bundle, so none of the keys in the shared click bundle are sent.
                    Bundle bidBundle = new Bundle();
                    bidBundle.putString("bj", bid.toString());
                    AppUtils.startAction(this.handler.fragment.activity, "android.talvomex.hd.toparity", bidBundle);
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
}
