/*
 * Collapses one room header in PrivateCustomMaterial by painting its layout light grey (RGB
 * 240,240,240), hiding its TextView and showing its ImageButton. The steps match
 * CollapsePanelListener, and ExpandRoomListener reverses them on the same views.
 */
package com.talvomex.www.hd.Activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

class CollapseRoomListener implements View.OnClickListener {
    final ImageButton button;
    final RelativeLayout layout;
    final TextView view;
    final PrivateCustomMaterial activity;

    CollapseRoomListener(PrivateCustomMaterial ma, RelativeLayout rl, TextView tv, ImageButton bt) {
        activity = ma;
        layout = rl;
        view = tv;
        button = bt;
    }

    @Override
    public void onClick(View v) {
        layout.setBackgroundColor(Color.rgb(240, 240, 240));
        view.setVisibility(View.GONE);
        button.setVisibility(View.VISIBLE);
    }
}
