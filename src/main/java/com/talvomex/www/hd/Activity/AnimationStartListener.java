/*
 * Starts the held AnimationDrawable from the view tree's pre-draw callback, so the animation
 * begins when the view is about to be drawn.
 */
package com.talvomex.www.hd.Activity;

import android.graphics.drawable.AnimationDrawable;
import android.view.ViewTreeObserver;

class AnimationStartListener implements ViewTreeObserver.OnPreDrawListener {

    final CallActivity activity;
    final AnimationDrawable drawable;

    AnimationStartListener(final CallActivity activity, final AnimationDrawable drawable) {
        this.activity = activity;
        this.drawable = drawable;
    }

    @Override
    public boolean onPreDraw() {
        drawable.start();
        // Returning true lets the current draw pass go ahead.
        return true;
    }
}
