package com.talvomex.www.hd;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

import com.talvomex.www.hd.Activity.Login;
import com.talvomex.www.hd.Activity.SplashActivity;
import com.talvomex.www.hd.Help.AppUtils;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.StartApp;
import stub.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start();
        AppUtils.serviceUrl = backend.serviceUrl();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void newUserReachesLoginWithReferenceListsCached() throws Exception {
        SplashActivity splash = StartApp.launch();
        assertTrue(splash.isFinishing());

        SharedPreferences config = splash.getSharedPreferences("config", 0);
        assertEquals(backend.data.getAsJsonObject("lists").get("QueryRegions").toString(),
                new JSONArray(config.getString("regions", "")).toString());
        assertEquals(4, new JSONArray(config.getString("houseArea", "")).length());
        assertEquals(3, new JSONArray(config.getString("houseType", "")).length());
        assertEquals(9, new JSONArray(config.getString("houseModel", "")).length());
        assertEquals("images/spread_start.png", new JSONArray(splash.getSharedPreferences("iamge", 0)
                .getString("images", "")).getJSONObject(0).getString("ImgUrl"));

        Activity login = StartApp.next(splash);
        assertTrue(login instanceof Login);
        assertEquals(View.VISIBLE, login.findViewById(R.id.phoneText).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.passwordText).getVisibility());
    }
}
