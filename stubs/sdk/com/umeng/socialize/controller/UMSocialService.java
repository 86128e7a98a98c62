/*
 * Stand-in for the Umeng social sign-in service. No WeChat exists here: the identity that
 * authorises is the run's setting hd.wechat.openid (with hd.wechat.nickname and
 * hd.wechat.headimgurl); without it the authorisation completes with no uid.
 */
package com.umeng.socialize.controller;

import android.content.Context;
import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.controller.listener.SocializeListeners.UMDataListener;

import java.util.HashMap;
import java.util.Map;

public class UMSocialService {

    public void doOauthVerify(Context context, SHARE_MEDIA media, UMAuthListener listener) {
        // In this stub completion always follows at once and the error and cancel callbacks are
        // never called, whereas Umeng's sign-in can fail or be cancelled.
        listener.a(media);
        Bundle values = new Bundle();
        values.putString("uid", System.getProperty("hd.wechat.openid", ""));
        listener.a(values, media);
    }

    public void getPlatformInfo(Context context, SHARE_MEDIA media, UMDataListener listener) {
        listener.a();
        Map<String, Object> info = new HashMap<>();
        info.put("openid", System.getProperty("hd.wechat.openid", ""));
        info.put("nickname", System.getProperty("hd.wechat.nickname", "微信用户"));
        info.put("headimgurl", System.getProperty("hd.wechat.headimgurl", ""));
        listener.a(200, info);
    }
}
