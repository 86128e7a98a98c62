/*
 * Shows or hides a layout and swaps the icon's image, keeping the state in the icon's tag. A tag
 * of 1 makes the layout visible and sets the tag to 0, and any other tag hides it and sets 1.
 */
package com.talvomex.www.hd.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

class ToggleVisibilityListener2 implements View.OnClickListener {
    final LinearLayout layout;
    final ImageView icon;
    final PrivateCustomMaterial activity;

    ToggleVisibilityListener2(PrivateCustomMaterial ma, ImageView iv, LinearLayout container) {
        activity = ma;
        icon = iv;
        layout = container;
    }

    @Override
    public void onClick(View v) {
        // The == compares references. Integer.valueOf caches small values, so a tag set by
        // Integer.valueOf(1) matches, while a null tag takes the hide branch.
        if (icon.getTag() == Integer.valueOf(1)) {
            layout.setVisibility(View.VISIBLE);
            icon.setImageResource(2130837791);
            icon.setTag(Integer.valueOf(0));
        } else {
            layout.setVisibility(View.GONE);
            icon.setImageResource(2130837793);
            icon.setTag(Integer.valueOf(1));
        }
    }
}
