/*
 * Completes a Weixin login once Umeng delivers the user's profile map. It shows a progress dialog
 * and sends the openid, device id and last known location to LoginUserByWeixin.aspx. When the
 * result code is 1, it stores the account in the user shared preferences and sends message 1 to
 * Login's handler, which opens the screen matching the stored Role. The callback waits for the
 * request result before it returns.
 */
package com.talvomex.www.hd.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Message;
import android.telephony.TelephonyManager;

import com.talvomex.www.hd.Help.AppUtils;
import com.talvomex.www.hd.HttpTask;
import com.talvomex.www.hd.View.ProgressDialog;
import com.umeng.socialize.controller.listener.SocializeListeners.UMDataListener;

import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

class ThirdPartyDataListener implements UMDataListener {
    final Login login;

    ThirdPartyDataListener(Login login) {
        this.login = login;
    }

    public void a(int status, Map<String, Object> info) {
        // The new dialog replaces Login's progressDialog field, so LoginHandler dismisses this
        // one.
        this.login.progressDialog = ProgressDialog.showDialogWithMessage(this.login, "");
        this.login.progressDialog.show();
        TelephonyManager telephonyManager = (TelephonyManager)this.login.getSystemService(Context.TELEPHONY_SERVICE);
        String imei = telephonyManager.getDeviceId();
        // Uses the same per-coordinate fallback as password login: no fix, or Double.MIN_VALUE,
        // becomes 0.
        if(this.login.locationClient.getLastKnownLocation() == null || this.login.locationClient.getLastKnownLocation().getLongitude() == Double.MIN_VALUE) {
            this.login.longitude = "0";
        } else {
            this.login.longitude = String.valueOf(this.login.locationClient.getLastKnownLocation().getLongitude());
        }

        if(this.login.locationClient.getLastKnownLocation() == null || this.login.locationClient.getLastKnownLocation().getLatitude() == Double.MIN_VALUE) {
            this.login.latitude = "0";
        } else {
            this.login.latitude = String.valueOf(this.login.locationClient.getLastKnownLocation().getLatitude());
        }
        // No password or MobileInfo is sent; the openid identifies the user.
        String data = "WeixinOpenID=" + info.get("openid") + "&No=" + imei + "&GPSLoc=" + this.login.longitude + "," + this.login.latitude;
        HttpTask ht = new HttpTask();
        ht.bindWithDialog(this.login, data, "LoginUserByWeixin.aspx", this.login.progressDialog);

        try {
            String res = ht.execute("").get();
            if(res != null) {
                JSONObject json = new JSONObject(res);
                if(json.getString("ResultCode").equals("1")) {
                    this.login.preferences = this.login.getSharedPreferences("user", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = this.login.preferences.edit();
                    JSONObject content = (JSONObject)json.getJSONArray("Content").get(0);
                    // Stored as a string under projectLimit, a different key and type from the
                    // ProjectLimit int that password login writes, so a reader of one key finds it
                    // unset after the other login path.
                    editor.putString("projectLimit", content.getString("ProjectLimit"));
                    editor.putString("session_id", content.getString("SessionID"));
                    // Unlike in password login, VideoValue is required here: a missing key throws
                    // JSONException before commit, so nothing is saved.
                    editor.putInt("VideoValue", content.getInt("VideoValue"));
                    // An empty server name falls back to the nickname in the profile map. The head
                    // image works the same way with headimgurl, which is stored as given, while a
                    // server path gets the service URL prefix.
                    if(content.getString("CName").equals("")) {
                        editor.putString("nick_name", info.get("nickname").toString());
                    } else {
                        editor.putString("nick_name", content.getString("CName"));
                    }

                    if(content.getString("HeadImg").equals("")) {
                        editor.putString("HeadImg", info.get("headimgurl").toString());
                    } else {
                        editor.putString("HeadImg", AppUtils.getServiceUrl() + content.getString("HeadImg"));
                    }

                    editor.putString("WeixinOpenID", info.get("openid").toString());
                    if(content.has("ServerName")) {
                        editor.putString("ServerName", content.getString("ServerName"));
                    }

                    if(content.has("ServerPhone")) {
                        editor.putString("ServerPhone", content.getString("ServerPhone"));
                    }

                    editor.putString("Role", content.getString("Role"));
                    // The key three is written only by this login path, which sets it apart from
                    // password login in the stored preferences.
                    editor.putString("three", "three");
                    // Mobile is required, and the phone number comes from the server rather than
                    // from user input.
                    editor.putString("user_phone", content.getString("Mobile"));
                    editor.commit();
                    Message msg = new Message();
                    msg.what = 1;
                    this.login.handler.sendMessage(msg);
                }
            }
        } catch (InterruptedException e) {
            // A failure or a result code other than 1 only prints a trace; no message is sent, so
            // Login stays open.
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public void a() {
    }
}
