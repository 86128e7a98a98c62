/*
 * Submits the number typed in phoneInput, with the session id, to AuthLogin.aspx while
 * phone.progressDialog is bound, and waits for the reply. On ResultCode "1" it saves the number
 * under user_phone in phone.prefs and sends message what 1 to phone.handler. Any other outcome
 * sends no message.
 */
package com.talvomex.www.hd.Activity;

import android.content.SharedPreferences;

import com.talvomex.www.hd.HttpTask;
import com.talvomex.www.hd.Help.AppUtils;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 开启网络提交用户提交的手机号
 */
class PhoneAuthTask implements Runnable {
  final AuthorityPhone phone;

  PhoneAuthTask(AuthorityPhone phone) {
    this.phone = phone;
  }

  @Override
  public void run() {
    HttpTask task = new HttpTask();
    String sessionId = AppUtils.getSessionId(phone);
    String postDatas = "?SessionID=" + sessionId + "&Mobile=" + phone.phoneInput.getText().toString();
    task.bindWithDialog(phone, postDatas, "AuthLogin.aspx", phone.progressDialog);
    try {
      String resultTxt = task.execute("").get();
      if (null != resultTxt) {
        JSONObject phoneResult = new JSONObject(resultTxt);
        if (phoneResult.getString("ResultCode").equals("1")) {
          SharedPreferences.Editor editor = phone.prefs.edit();
          editor.putString("user_phone", phone.phoneInput.getText().toString());
          // The number is committed before the message goes out, so anything reacting to that
          // message can already read user_phone.
          editor.commit();
          android.os.Message message = new android.os.Message();
          message.what = 1;
          phone.handler.sendMessage(message);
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
