/*
 * Stand-in for the P2P camera SDK's client (com.p2p.core.s), which no registry serves. No camera
 * network exists here: every camera answers with the password the app gives it, keeps the
 * recording settings the app sets, and holds one recording a day from 08:00 to 12:00 until today. Each request
 * is answered through the listeners the app registers with a(Context, P2PListener, SettingListener).
 */
package com.p2p.core;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class s {
    private static final s INSTANCE = new s();

    private P2PListener connection;
    private SettingListener settings;
    private final Map<String, Integer> recordTypes = new HashMap<>();
    private final Map<String, String> planTimes = new HashMap<>();
    private String account;
    /** The camera of the call being made, or null. */
    private String callId;

    public static s a() {
        return INSTANCE;
    }

    /** Starts the SDK with the app's listeners. */
    public void a(Context context, P2PListener connection, SettingListener settings) {
        this.connection = connection;
        this.settings = settings;
    }

    /** Logs the camera account in; true when it is online. */
    public boolean a(String threeNumber, int rCode1, int rCode2) {
        // In this stub the two codes are ignored and nothing is contacted, so any non-empty number
        // counts as online. The SDK's login goes over its network.
        account = threeNumber;
        return threeNumber != null && !threeNumber.isEmpty();
    }

    /** Logs the camera account out. */
    public void b() {
        account = null;
    }

    /**
     * Asks for the online state and device type of the cameras: every camera here is online, of the
     * type that the local search found it as, else a network camera (type 2).
     */
    public void a(String[] contactIds) {
        if (settings != null) {
            int[] states = new int[contactIds.length];
            int[] types = new int[contactIds.length];
            for (int i = 0; i < contactIds.length; i++) {
                Integer found = com.p2p.a.c.a().type(contactIds[i]);
                states[i] = 1;
                types[i] = found == null ? 2 : found;
            }
            settings.onFriendsState(contactIds, states, types);
        }
    }

    /** Asks for a camera's defence state; a camera here is always disarmed (state 0). */
    public void b(String contactId, String password) {
        if (settings != null) {
            settings.onDefence(contactId, 0);
        }
    }

    /** Asks for a camera's recording type and recording plan. */
    public void a(String contactId, String password) {
        if (settings != null) {
            // A camera with nothing set gives type 0 and plan 00:00-00:00 in this stub, not values
            // read from the camera.
            settings.onRecordType(recordTypes.getOrDefault(contactId, 0));
            settings.onRecordPlanTime(planTimes.getOrDefault(contactId, "00:00-00:00"));
        }
    }

    /** Sets a camera's recording type. */
    public void a(String contactId, String password, int recordType) {
        recordTypes.put(contactId, recordType);
        if (settings != null) {
            settings.onSetRecordType(0);
        }
    }

    /** Sets a camera's recording plan, "HH:mm-HH:mm". */
    public void a(String contactId, String password, String planTime) {
        planTimes.put(contactId, planTime);
    }

    /** Lists a camera's recordings between two times. */
    public void a(String contactId, String password, Date start, Date end) {
        List<String> names = new ArrayList<>();
        SimpleDateFormat stamp = new SimpleDateFormat("yyyyMMddHHmmss");
        Calendar day = Calendar.getInstance();
        day.setTime(start);
        day.set(Calendar.HOUR_OF_DAY, 8);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        Date now = new Date();
        for (; !day.getTime().after(end) && day.getTime().before(now); day.add(Calendar.DATE, 1)) {
            if (!day.getTime().before(start)) {
                Date from = day.getTime();
                Date to = new Date(from.getTime() + 4 * 3600 * 1000L);
                names.add("disc1/" + stamp.format(from) + "_" + stamp.format(to) + "_14400S");
            }
        }
        if (settings != null) {
            settings.onPlaybackFiles(names.toArray(new String[0]));
        }
    }

    /** Calls a camera to watch it live (type 1), which takes its password, or to talk by video (type 0). */
    public void call(String contactId, String password, int type) {
        dial(contactId, password, type == 1);
    }

    /** Opens one of a camera's recordings. */
    public void a(String contactId, String password, String fileName, int index) {
        dial(contactId, password, true);
    }

    private void dial(String contactId, String password, boolean needsPassword) {
        if (connection == null) {
            return;
        }
        if (needsPassword && (password == null || password.isEmpty())) {
            connection.onReject("密码错误");
            return;
        }
        callId = contactId;
        connection.onAccept();
    }

    /** After the camera accepted: opens the stream. */
    public void c() {
        if (connection != null && callId != null) {
            connection.onReady();
        }
    }

    /** Hangs up: the call being made ends, and the app is told through onReject. */
    public void d() {
        if (callId != null) {
            callId = null;
            if (connection != null) {
                connection.onReject("通话已结束");
            }
        }
    }

    /** Reports the playing recording's state to the app. */
    void playbackState(int state) {
        if (connection != null) {
            connection.onPlaybackState(state);
        }
    }

    /** Reports the playing recording's length and position to the app. */
    void playbackSeek(int maxSeconds, int currentSeconds) {
        if (connection != null) {
            connection.onPlaybackSeek(maxSeconds, currentSeconds);
        }
    }

}
