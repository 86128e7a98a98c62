/*
 * Stand-in for the Baidu location SDK's BDLocation: one fix from Android's LocationManager.
 * Without a fix, latitude and longitude are Double.MIN_VALUE, the SDK's "unknown".
 */
package com.baidu.location;

import android.location.Location;

public class BDLocation {
    private final Location fix;

    BDLocation(Location fix) {
        this.fix = fix;
    }

    public double getLatitude() {
        return fix == null ? Double.MIN_VALUE : fix.getLatitude();
    }

    public double getLongitude() {
        return fix == null ? Double.MIN_VALUE : fix.getLongitude();
    }
}
