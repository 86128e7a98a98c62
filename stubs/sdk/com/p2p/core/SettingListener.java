/* Stand-in for the P2P camera SDK: the answers to requests about cameras and their settings. */
package com.p2p.core;

public interface SettingListener {
    void onFriendsState(String[] contactIds, int[] states, int[] types);

    void onDefence(String contactId, int state);

    void onRecordType(int type);

    void onSetRecordType(int result);

    void onRecordPlanTime(String time);

    void onPlaybackFiles(String[] fileNames);
}
