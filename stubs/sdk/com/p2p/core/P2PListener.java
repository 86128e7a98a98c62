/* Stand-in for the P2P camera SDK: what it reports about a call or a playback. */
package com.p2p.core;

public interface P2PListener {
    void onAccept();

    void onReady();

    void onReject(String reason);

    void onImageTransfer(int state);

    void onPlaybackSeek(int maxSeconds, int currentSeconds);

    void onPlaybackState(int state);
}
