/*
 * Stand-in for the Baidu location SDK's LocationClient, which no registry serves. It hands on to
 * Android's own LocationManager: the last known location is the newest fix of any enabled provider,
 * or null before there is any, as the SDK gives it; a listener is always handed a location.
 * When the options ask for the address, the fix asks Android's Geocoder for it when it is read.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Context context;
    private final Geocoder geocoder;
    private boolean started;
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();

    public LocationClient(Context context) {
        this.context = context;
        this.geocoder = new Geocoder(context);
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    /** Starts locating; each registered listener gets the newest fix at once. */
    public void start() {
        started = true;
        BDLocation location = getLastKnownLocation();
        location = location != null ? location : new BDLocation(null, null);
        // Listeners are called once, synchronously, inside start() in this stub. The Baidu SDK
        // delivers fixes later from its own service, and repeats them at the scan span when one is
        // set.
        for (BDLocationListener listener : listeners) {
            listener.onReceiveLocation(location);
        }
    }

    /** Stops locating; the last known location is null until the next start. */
    public void stop() {
        started = false;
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
        return newest == null ? null : new BDLocation(newest, option.needAddress ? geocoder : null);
    }
}
