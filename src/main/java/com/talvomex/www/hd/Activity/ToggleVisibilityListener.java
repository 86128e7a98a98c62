/*
 * Expands or collapses one content layout on the Preview screen, swapping the icon image and
 * keeping the state in the icon's tag.
 */
package com.talvomex.www.hd.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

class ToggleVisibilityListener implements View.OnClickListener {

    final Preview preview;
    final ImageView toggleIcon;
    final LinearLayout contentLayout;

    ToggleVisibilityListener(Preview aPreview, ImageView anIcon, LinearLayout aLayout) {
        preview = aPreview;
        toggleIcon = anIcon;
        contentLayout = aLayout;
    }

    @Override
    public void onClick(View view) {
        // Tag 1 means collapsed, and any other tag, null included, counts as expanded and gets
        // collapsed. The == test compares Integer objects, which match because valueOf caches
        // small values.
        if (toggleIcon.getTag() == Integer.valueOf(1)) {
            contentLayout.setVisibility(View.VISIBLE);
            toggleIcon.setImageResource(2130837791);
            toggleIcon.setTag(Integer.valueOf(0));
        } else {
            contentLayout.setVisibility(View.GONE);
            toggleIcon.setImageResource(2130837793);
            toggleIcon.setTag(Integer.valueOf(1));
        }
    }
}
