/*
 * Collapses a panel header in PrivateCustomMaterial. It paints the layout a flat light grey (RGB
 * 240,240,240), hides the detail TextView and shows the ImageButton. ExpandPanelListener switches
 * the same three views back.
 */
package com.talvomex.www.hd.Activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

class CollapsePanelListener implements View.OnClickListener {
    final ImageButton button;
    final RelativeLayout layout;
    final TextView view;
    final PrivateCustomMaterial activity;

    CollapsePanelListener(PrivateCustomMaterial ma, RelativeLayout rl, TextView tv, ImageButton btn) {
        activity = ma;
        layout = rl;
        view = tv;
        button = btn;
    }

    @Override
    public void onClick(View v) {
        layout.setBackgroundColor(Color.rgb(240, 240, 240));
        view.setVisibility(View.GONE);
        button.setVisibility(View.VISIBLE);
    }
}
