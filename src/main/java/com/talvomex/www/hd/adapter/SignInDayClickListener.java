/*
 * Click handler for a calendar page that asks the server for the project's sign-ins and, when the
 * reply has ResultCode "1", passes them to showDaySignIns with this page's day and month. The
 * request runs through HttpTask, and the caller waits for its result.
 */
package com.talvomex.www.hd.adapter;

import android.view.View;

import com.google.gson.Gson;
import com.talvomex.www.hd.Entity.SignIn;
import com.talvomex.www.hd.HttpTask;
import com.talvomex.www.hd.Help.AppUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

class SignInDayClickListener implements View.OnClickListener {
    final SignInCalendarAdapter adapter;
    final int position;

    SignInDayClickListener(SignInCalendarAdapter adapter,int position) {
         this.adapter = adapter;
         this.position = position;
    }

    public void onClick(View v) {
        HttpTask task = new HttpTask();
        // Form-style parameters: the session ID from AppUtils and the adapter's project ID.
        String params = "SessionID="+AppUtils.getSessionId(adapter.activity)+"&ProjectID="+adapter.projectId;
        task.bind(adapter.activity,params,"GetSignIns.aspx");
        try {
            // get() blocks the calling thread, here the click's thread, until the task finishes.
            String content = task.execute().get();
            if(content != null){
                Gson gson = new Gson();
                JSONObject object = new JSONObject(content);
                // Any other result code shows nothing.
                if(object.getString("ResultCode").equals("1")){
                    // Gson needs the full generic type to build a list of SignIn, and a TypeToken
                    // subclass keeps it past erasure.
                    Type listType = new SignInListTypeToken(this).getType();
                    ArrayList<SignIn> signIns = gson.fromJson(object.getString("Content"), listType);
                    // The day is taken from characters 8-10 and the month from 5-7 of the page
                    // date, so "07" becomes 7.
                    adapter.showDaySignIns(v, signIns,Integer.valueOf(adapter.calendarDays.get(position).getDate().substring(8, 10)),Integer.valueOf(adapter.calendarDays.get(position).getDate().substring(5, 7)));
                }
            }

        } catch (InterruptedException e) {
            // Failures are only printed, and no popup is shown.
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
