/*
 * Stand-in for the P2P camera SDK's playback screen base. No recording stream exists here: a
 * recording plays as a clock over its length (taken from the file name's "_<seconds>S" end),
 * reported through the listener as state (1 paused, 2 playing) and seek position; a tap on the
 * video view calls o(), the end of a recording calls h(), and closing the screen hangs up.
 */
package com.p2p.core;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public abstract class BasePlayBackActivity extends BaseCoreActivity {
    /** The video view, set by the subclass. */
    protected P2PView p;
    private final Handler clock = new Handler(Looper.getMainLooper());
    private int length;
    private int position;
    private boolean playing;
    private int deviceType;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!playing) {
                return;
            }
            position++;
            report();
            if (position >= length) {
                playing = false;
                h();
            } else {
                clock.postDelayed(this, 1000);
            }
        }
    };

    /** The screen type of the subclass. */
    public abstract int g();

    /** The recording has ended. */
    public void h() {
    }

    /** A tap on the video view. */
    protected abstract void o();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /** Sets the kind of device the recording comes from. */
    public void a(int deviceType) {
        this.deviceType = deviceType;
        if (p != null) {
            p.setOnClickListener(v -> o());
        }
    }

    /** Plays a recording from its start. */
    public boolean c(String fileName) {
        return open(fileName);
    }

    /** Plays the next recording. */
    public boolean b(String fileName) {
        return open(fileName);
    }

    private boolean open(String fileName) {
        int end = fileName == null ? -1 : fileName.lastIndexOf('_');
        if (end < 0 || !fileName.endsWith("S")) {
            return false;
        }
        length = Integer.parseInt(fileName.substring(end + 1, fileName.length() - 1));
        position = 0;
        resume();
        return true;
    }

    /** Moves to a position in seconds. */
    public void b(int seconds) {
        position = Math.max(0, Math.min(length, seconds));
        report();
    }

    /** Pauses. */
    public void m() {
        playing = false;
        clock.removeCallbacks(tick);
        s.a().playbackState(1);
    }

    /** Resumes. */
    public void n() {
        resume();
    }

    private void resume() {
        playing = true;
        clock.removeCallbacks(tick);
        s.a().playbackState(2);
        report();
        clock.postDelayed(tick, 1000);
    }

    private void report() {
        s.a().playbackSeek(length, position);
    }

    @Override
    public void onDestroy() {
        playing = false;
        clock.removeCallbacks(tick);
        s.a().d();
        super.onDestroy();
    }
}
