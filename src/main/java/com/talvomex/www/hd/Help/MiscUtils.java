/*
 * Static helpers with no shared state. They format a start–end time range as "HH:MM-HH:MM" and
 * work out the Wi-Fi subnet broadcast address from the current DHCP lease. They also sleep without
 * letting an interrupt escape, and test whether a string contains a digit.
 */
package com.talvomex.www.hd.Help;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.regex.Pattern;

public class MiscUtils {
    /**
     * @DESC : 格式化为 时:分-时:分，不足两位补 0
     */
    public static String formatDateTime(int startHour, int startMinute, int endHour, int endMinute) {
        // Each field below 10 gets a leading zero. For example, (8, 5, 17, 30) gives
        // "08:05-17:30".
        StringBuilder builder = new StringBuilder();

        if (startHour < 10) {
            builder.append("0" + startHour + ":");
        } else {
            builder.append(startHour + ":");
        }

        if (startMinute < 10) {
            builder.append("0" + startMinute + "-");
        } else {
            builder.append(startMinute + "-");
        }

        if (endHour < 10) {
            builder.append("0" + endHour + ":");
        } else {
            builder.append(endHour + ":");
        }

        if (endMinute < 10) {
            builder.append("0" + endMinute);
        } else {
            builder.append("" + endMinute);
        }
        return builder.toString();
    }


    /**
     * @DESC : 根据当前 WiFi 的 IP 和子网掩码计算广播地址
     */
    public static InetAddress getBroadcastAddress(Context context) throws UnknownHostException {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcp = wifiManager.getDhcpInfo();

        int broadcast = (dhcp.ipAddress & dhcp.netmask) | ~dhcp.netmask;
        byte[] quads = new byte[4];
        for (int k = 0; k < 4; k++) {
            // DhcpInfo stores the first octet in the lowest byte, so shifting by k*8 puts the
            // octets in network order in quads[0..3].
            quads[k] = (byte) (broadcast >> (k * 8) & 0xff);
        }
        return InetAddress.getByAddress(quads);
    }

    public static void sleepQuietly(long time) {
        try {
            // If interrupted, the stack trace is printed and the method returns early instead of
            // throwing.
            Thread.sleep(time);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }


    public static boolean containsDigit(String s) {
        // matches() needs the whole string to fit, and "." does not cross line breaks. So a digit
        // is found only when the string has no newline before or after it.
        return Pattern.compile(".*\\d+.*").matcher(s).matches();
    }
}
