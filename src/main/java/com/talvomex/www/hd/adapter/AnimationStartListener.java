/*
 * Starts the given frame animation from the view tree's pre-draw callback. start() runs on every
 * pre-draw pass while registered, and returning true lets each frame draw.
 */
package com.talvomex.www.hd.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.view.ViewTreeObserver;

class AnimationStartListener implements ViewTreeObserver.OnPreDrawListener {
    final AnimationDrawable drawable;
    final PlaybackItemClickListener owner;
    AnimationStartListener(PlaybackItemClickListener listener, AnimationDrawable animation)
    {
        owner = listener;
        drawable = animation;
    }

    public boolean onPreDraw()
    {
        drawable.start();
        return true;
    }
}
