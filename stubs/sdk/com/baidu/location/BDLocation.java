/*
 * Stand-in for the Baidu location SDK's BDLocation: one fix from Android's LocationManager.
 * Without a fix, latitude and longitude are Double.MIN_VALUE, the SDK's "unknown".
 */
package com.baidu.location;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Wraps one Android Location fix, possibly null, behind BDLocation's getters; with no fix they
 * give zero, null or Double.MIN_VALUE, and getAddrStr asks Android's Geocoder anew on each call.
 */
public class BDLocation {
    /** Kinds of fix, as getLocType() gives them. */
    public static final int TypeGpsLocation = 1;
    public static final int TypeNetWorkLocation = 2;
    public static final int TypeOffLineLocation = 3;
    public static final int TypeServerError = 4;
    public static final int TypeNetWorkException = 5;
    public static final int TypeCriteriaException = 6;

    private final Location fix;
    /** Android's geocoder when the options asked for the address, else null. */
    private final Geocoder geocoder;

    BDLocation(Location fix, Geocoder geocoder) {
        this.fix = fix;
        this.geocoder = geocoder;
    }

    public double getLatitude() {
        return fix == null ? Double.MIN_VALUE : fix.getLatitude();
    }

    public double getLongitude() {
        return fix == null ? Double.MIN_VALUE : fix.getLongitude();
    }

    public String getTime() {
        return fix == null ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(fix.getTime()));
    }

    public int getLocType() {
        if (fix == null) {
            return TypeCriteriaException;
        }
        // This stub only ever returns the GPS, network or criteria-exception types, while the real
        // SDK also reports offline, server-error and network-exception results.
        return LocationManager.GPS_PROVIDER.equals(fix.getProvider()) ? TypeGpsLocation : TypeNetWorkLocation;
    }

    public float getRadius() {
        return fix == null ? 0 : fix.getAccuracy();
    }

    public float getSpeed() {
        return fix == null ? 0 : fix.getSpeed();
    }

    public int getSatelliteNumber() {
        return fix == null || fix.getExtras() == null ? 0 : fix.getExtras().getInt("satellites");
    }

    public double getAltitude() {
        return fix == null ? 0 : fix.getAltitude();
    }

    public float getDirection() {
        return fix == null ? 0 : fix.getBearing();
    }

    /**
     * The fix's address from Android's Geocoder when the options asked for it: the first address's
     * lines joined, or null when the geocoder has none.
     */
    public String getAddrStr() {
        if (fix == null || geocoder == null) {
            return null;
        }
        try {
            List<Address> found = geocoder.getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
            if (found != null && !found.isEmpty()) {
                StringBuilder lines = new StringBuilder();
                for (int i = 0; i <= found.get(0).getMaxAddressLineIndex(); i++) {
                    lines.append(found.get(0).getAddressLine(i));
                }
                return lines.length() > 0 ? lines.toString() : null;
            }
        } catch (IOException e) {
            // No geocoding service: the address stays unknown.
        }
        return null;
    }

    /** Operator, description and POIs are unknown here. */
    public int getOperators() {
        return 0;
    }

    public String getLocationDescribe() {
        return null;
    }

    public List<Poi> getPoiList() {
        return null;
    }
}
