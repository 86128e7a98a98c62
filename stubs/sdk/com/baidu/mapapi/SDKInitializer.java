/*
 * Stand-in for the Baidu map SDK's initializer. The map engine is not rebuilt here, so there is
 * nothing to set up; it records that the app asked for it.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static Context applicationContext;

    public static void initialize(Context context) {
        applicationContext = context;
    }
}
