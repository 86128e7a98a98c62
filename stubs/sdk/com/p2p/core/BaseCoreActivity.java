/*
 * Stand-in for the P2P camera SDK's base activity: j() runs when the screen goes to the
 * background while the SDK keeps a call or playback going, k() when it comes back.
 */
package com.p2p.core;

import android.app.Activity;

public abstract class BaseCoreActivity extends Activity {
    protected abstract void j();

    protected abstract void k();

    @Override
    protected void onStop() {
        super.onStop();
        j();
    }

    @Override
    protected void onStart() {
        super.onStart();
        k();
    }
}
