/*
 * Fetches one month of calendar day data for the project id in calendar.extras, posting the
 * session id, that id and calendar.cardMonth to GetCalendarDayInfos.aspx. The parsed reply is kept
 * in calendar.json, and on ResultCode "1" its Content string goes to calendar.uiHandler as message
 * what 1. A null reply, another code or a caught exception sends nothing.
 */
package com.talvomex.www.hd.Activity;

import android.os.Bundle;

import com.talvomex.www.hd.HttpTask;
import com.talvomex.www.hd.Help.AppUtils;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 开启网络获取日历信息
 */
class CalendarDayInfoTask implements Runnable {
  final Calendar calendar;

  CalendarDayInfoTask(Calendar calendar) {
    this.calendar = calendar;
  }

  @Override
  public void run() {
    String sessionId = AppUtils.getSessionId(calendar);
    String dataToPost = "?SessionID=" + sessionId + "&ProjectID=" + calendar.extras.getString("id") + "&DateMonth=" + calendar.cardMonth;
    HttpTask postTask = new HttpTask();
    postTask.bind(calendar, dataToPost, "GetCalendarDayInfos.aspx");
    try {
      // execute(...).get() waits for the request's result, so the thread running this Runnable
      // blocks until the reply arrives.
      String resultTxt = postTask.execute("").get();
      if (null != resultTxt) {
        calendar.json = new JSONObject(resultTxt);
        if (calendar.json.getString("ResultCode").equals("1")) {
          android.os.Message msg = new android.os.Message();
          Bundle data = new Bundle();
          data.putString("data", calendar.json.getString("Content"));
          msg.setData(data);
          msg.what = 1;
          calendar.uiHandler.sendMessage(msg);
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
