/*
 * Holds process-wide network state in static fields: checkNetwork asks ConnectivityManager for the
 * active network, records whether it is connected and whether it is Wi-Fi, and returns the
 * connected flag.
 */
package com.talvomex.www.hd.Help;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NpcCommon {

    private static Boolean connected = false;
    public static String connectionInfo = null;

    public static enum NETWORK_TYPE {
        NETWORK_2GOR3G, NETWORK_WIFI
    }

    /**
     * Reports Wi-Fi until checkNetwork finds an active network; with no active network the
     * previous type is kept.
     */
    public static NETWORK_TYPE networkType = NETWORK_TYPE.NETWORK_WIFI;

    public static void setConnected(boolean connect) {
        connected = connect;
    }

    public static boolean checkNetwork(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        if (info == null) {
            setConnected(false);
            return false;
        }
        boolean isConnected;
        if (info.isConnected()) {
            setConnected(true);
            isConnected = true;
        } else {
            setConnected(false);
            isConnected = false;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            networkType = NETWORK_TYPE.NETWORK_WIFI;
        } else {
            // Every non-Wi-Fi type, not only cellular, is recorded as NETWORK_2GOR3G.
            networkType = NETWORK_TYPE.NETWORK_2GOR3G;
        }
        return isConnected;
    }
}
