/*
 * Stand-in for the Baidu location SDK's LocationClient, which no registry serves. It hands on to
 * Android's own LocationManager: the last known location is the newest fix of any enabled provider.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public class LocationClient {
    private final Context context;
    private boolean started;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void start() {
        started = true;
    }

    public BDLocation getLastKnownLocation() {
        Location newest = null;
        if (started) {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            for (String provider : manager.getProviders(true)) {
                Location fix = manager.getLastKnownLocation(provider);
                if (fix != null && (newest == null || fix.getTime() > newest.getTime())) {
                    newest = fix;
                }
            }
        }
        return new BDLocation(newest);
    }
}
