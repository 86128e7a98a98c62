/*
 * Stand-in for the P2P camera SDK's account service: it asks the camera cloud (the first host of
 * the setting hd.cameraCloudUrls, by default the back end of hd.serviceUrl, as the app's login
 * does) for an account's email and phone, with the session the cloud gave at login. Answers: "0"
 * with the details, "23" for a session the cloud does not know, "999" when it can't be reached.
 */
package com.p2p.core.c;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class b {
    private static final b INSTANCE = new b();

    public static b a(Context context) {
        return INSTANCE;
    }

    public JSONObject a(String contactId, String sessionId) {
        try {
            String host = System.getProperty("hd.cameraCloudUrls", System.getProperty("hd.serviceUrl", "")).split(",")[0];
            HttpURLConnection connection = (HttpURLConnection) new URL(host + "Users/AccountInfo.ashx").openConnection();
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(("contactId=" + URLEncoder.encode(contactId, "UTF-8") + "&sessionId="
                        + URLEncoder.encode(sessionId, "UTF-8")).getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[1024];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
            }
            return new JSONObject(body.toString("UTF-8"));
        } catch (Exception e) {
            return new JSONObject(java.util.Collections.singletonMap("error_code", "999"));
        }
    }

    public static a a(JSONObject json) {
        a answer = new a();
        answer.d = json.optString("error_code", "999");
        answer.a = json.optString("email");
        answer.c = json.optString("phone");
        return answer;
    }
}
