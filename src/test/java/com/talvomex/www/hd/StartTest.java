package com.talvomex.www.hd;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

import com.talvomex.www.hd.Activity.Login;
import com.talvomex.www.hd.Activity.SplashActivity;

import org.json.JSONArray;
import org.junit.Test;

import start.StartApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTest {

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
