/*
 * Reverses CollapsePanelListener on the same header. It sets the layout's background from a
 * resource, shows the detail TextView and hides the ImageButton. The two listeners move the panel
 * between these two states.
 */
package com.talvomex.www.hd.Activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ExpandPanelListener implements View.OnClickListener {
    final ImageButton button;
    final RelativeLayout layout;
    final TextView view;
    final PrivateCustomMaterial activity;

    ExpandPanelListener(PrivateCustomMaterial ma, RelativeLayout rl, TextView tv, ImageButton btn) {
        activity = ma;
        layout = rl;
        view = tv;
        button = btn;
    }

    @Override
    public void onClick(View v) {
        layout.setBackgroundResource(2131099743);
        view.setVisibility(View.VISIBLE);
        button.setVisibility(View.GONE);
    }
}
