/*
 * Stand-in for the Umeng social SDK's listeners, under the names the app implements:
 * UMAuthListener a(media) start, a(bundle, media) complete, a(error, media) error, b(media) cancel;
 * UMDataListener a() start, a(status, info) complete.
 */
package com.umeng.socialize.controller.listener;

import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.exception.SocializeException;

import java.util.Map;

public class SocializeListeners {
    public interface UMAuthListener {
        void a(SHARE_MEDIA media);

        void a(Bundle values, SHARE_MEDIA media);

        void a(SocializeException error, SHARE_MEDIA media);

        void b(SHARE_MEDIA media);
    }

    public interface UMDataListener {
        void a();

        void a(int status, Map<String, Object> info);
    }
}
