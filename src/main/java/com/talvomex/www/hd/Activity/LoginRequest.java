/*
 * Performs password login. It reads the phone number, password, device id and last known location
 * from Login and sends them to LoginUser.aspx. When the result code is 1, it saves the account
 * details into the user shared preferences and then sends message 1 to Login's handler. The
 * preferences must be written before that message, because LoginHandler reads Role from them.
 * run() waits for the request result before it returns.
 */
package com.talvomex.www.hd.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.talvomex.www.hd.HttpTask;
import com.talvomex.www.hd.Help.AppUtils;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

class LoginRequest implements Runnable {
    final Login login;

    LoginRequest(Login login) {
        this.login = login;
    }

    public void run() {
        HttpTask task = new HttpTask();
        TelephonyManager telephonyManager = (TelephonyManager) this.login.getSystemService(Context.TELEPHONY_SERVICE);
        String imei = telephonyManager.getDeviceId();
        Log.i("mLocationClient", "mLocationClient" + login.locationClient.getLastKnownLocation());
        // A missing fix, or a coordinate equal to Double.MIN_VALUE, is sent as 0. Each coordinate
        // is checked on its own, so one can be 0 while the other is real.
        if (this.login.locationClient.getLastKnownLocation() == null || this.login.locationClient.getLastKnownLocation().getLongitude() == Double.MIN_VALUE) {
            this.login.longitude = "0";
        } else {
            this.login.longitude = String.valueOf(this.login.locationClient.getLastKnownLocation().getLongitude());
        }
        if (this.login.locationClient.getLastKnownLocation() == null || this.login.locationClient.getLastKnownLocation().getLatitude() == Double.MIN_VALUE) {
            this.login.latitude = "0";
        } else {
            this.login.latitude = String.valueOf(this.login.locationClient.getLastKnownLocation().getLatitude());
        }
        // The password is sent as its md5 digest. GPSLoc is "longitude,latitude", e.g. "0,0" when
        // there is no fix. MobileInfo appends the Android release number to the word Android.
        String data = "?LoginID=" + this.login.phoneInput.getText().toString() + "&Password=" + AppUtils.md5(this.login.passwordInput.getText().toString()) + "&No=" + imei + "&GPSLoc=" + this.login.longitude + "," + this.login.latitude + "&MobileInfo=Android" + Build.VERSION.RELEASE;
        task.bindWithDialog(this.login, data, "LoginUser.aspx", this.login.progressDialog);

        try {
            String res = task.execute("").get();
            if (res != null) {
                JSONObject json = new JSONObject(res);
                if (json.getString("ResultCode").equals("1")) {
                    // Stored on Login, so LoginHandler reads the same preference store.
                    this.login.preferences = this.login.getSharedPreferences("user", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = this.login.preferences.edit();
                    // Only the first element of Content is used.
                    JSONObject content = (JSONObject) json.getJSONArray("Content").get(0);
                    // Keys guarded by has() are optional. The others use getString or getInt,
                    // which throw JSONException when the key is missing; that jumps to the catch
                    // before commit, so nothing from this reply is saved and no message is sent.
                    if (content.has("VideoValue")) {
                        editor.putInt("VideoValue", content.getInt("VideoValue"));
                    }
                    if (content.has("Summary")) {
                        editor.putString("user_sign", content.getString("Summary"));
                    }
                    if (content.has("Address")) {
                        editor.putString("user_area", content.getString("Address"));
                    }
                    editor.putString("user_email", content.getString("Email"));
                    editor.putInt("ProjectLimit", content.getInt("ProjectLimit"));
                    editor.putInt("ProjectCount", content.getInt("ProjectCount"));
                    editor.putString("user_phone", this.login.phoneInput.getText().toString());
                    editor.putString("session_id", content.getString("SessionID"));
                    if (content.has("ServerName")) {
                        editor.putString("ServerName", content.getString("ServerName"));
                    }
                    if (content.has("ServerPhone")) {
                        editor.putString("ServerPhone", content.getString("ServerPhone"));
                    }
                    editor.putString("nick_name", content.getString("CName"));
                    // The stored head image is the service URL joined to the relative path in the
                    // reply.
                    editor.putString("HeadImg", AppUtils.getServiceUrl() + content.getString("HeadImg"));
                    editor.putString("Role", content.getString("Role"));
                    // commit writes synchronously, so the values are in place before the handler
                    // runs.
                    editor.commit();
                    Message msg = new Message();
                    msg.what = 1;
                    this.login.handler.sendMessage(msg);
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
