/*
 * Stand-in for the P2P camera SDK's base of a two-way video call: it takes the phone camera's
 * preview frames for the stream and switches between the local preview and the remote picture.
 */
package com.p2p.core;

import android.app.Activity;

public abstract class BaseVideoActivity extends Activity {
    /** The frame rate of the phone camera's preview. */
    public static int p = 15;
    private int framesSent;

    /** Sends one preview frame (NV21) of the phone camera to the call. */
    public void sendPreviewFrame(byte[] data, int length, int width, int height, int front) {
        // In this stub the frame is only counted, and it never goes into a call as the SDK sends
        // it.
        framesSent++;
    }

    /** Shows the remote picture instead of the local preview. */
    public boolean switchToGlSurface() {
        return true;
    }

    /** Shows the local preview instead of the remote picture. */
    public boolean switchToSurface() {
        return true;
    }
}
