package com.talvomex.www.hd.adapter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

class LoadingReceiver extends BroadcastReceiver {
    final PlaybackListFragment owner;
    LoadingReceiver(PlaybackListFragment fragment)
    {
        owner = fragment;
    }

    public void onReceive(Context context, Intent intent)
    {
        // Only the REPEAT_LOADING_DATA action hides the progress view. Every
        // other action is ignored, and the action must be non-null.
        if(!intent.getAction().equals("com.yoosee.RET_GET_PLAYBACK_FILES")
                && intent.getAction().equals("com.yoosee.REPEAT_LOADING_DATA"))
        {
            owner.progressView.setVisibility(View.GONE);
        }
    }
}
