/*
 * Expands a room header in PrivateCustomMaterial, reversing CollapseRoomListener. The layout gets
 * a resource background instead of the flat grey, the TextView is shown and the ImageButton is
 * hidden.
 */
package com.talvomex.www.hd.Activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ExpandRoomListener implements View.OnClickListener {
    final ImageButton button;
    final RelativeLayout layout;
    final TextView view;
    final PrivateCustomMaterial activity;

    ExpandRoomListener(PrivateCustomMaterial ma, RelativeLayout rl, TextView tv, ImageButton bt) {
        activity = ma;
        layout = rl;
        view = tv;
        button = bt;
    }

    @Override
    public void onClick(View v) {
        layout.setBackgroundResource(2131099743);
        view.setVisibility(View.VISIBLE);
        button.setVisibility(View.GONE);
    }
}
