/*
 * Handles Umeng authorization callbacks for Login; only the overload that takes a Bundle acts, and
 * the others are empty.
 */
package com.talvomex.www.hd.Activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.exception.SocializeException;

class ThirdPartyAuthListener implements UMAuthListener {
    final Login login;

    ThirdPartyAuthListener(Login login) {
        this.login = login;
    }

    public void a(SHARE_MEDIA share_media) {
    }

    public void a(Bundle bundle, SHARE_MEDIA share_media) {
        // A non-empty uid moves on to shareToMediaWithListener for the same platform; a missing or
        // empty uid shows a short failure toast.
        if(!TextUtils.isEmpty(bundle.getString("uid"))) {
            this.login.shareToMediaWithListener(share_media);
        } else {
            Toast.makeText(this.login, "授权失败...", Toast.LENGTH_SHORT).show();
        }

    }

    public void a(SocializeException e, SHARE_MEDIA share_media) {
    }

    public void b(SHARE_MEDIA share_media) {
    }
}
