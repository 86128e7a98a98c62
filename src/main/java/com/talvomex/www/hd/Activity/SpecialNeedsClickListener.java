/*
 * Click handler that opens the special-needs editor with request code 3023. It passes the room
 * number held in the TextView's tag and stores the layout in specialContainer. The tag must be
 * non-null, because toString is called on it.
 */
package com.talvomex.www.hd.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

class SpecialNeedsClickListener implements View.OnClickListener {
    final LinearLayout layout;
    final TextView view;
    final PrivateCustomMaterial activity;

    SpecialNeedsClickListener(PrivateCustomMaterial ma, TextView tv, LinearLayout container) {
        activity = ma;
        view = tv;
        layout = container;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent();
        i.setAction("android.talvomex.hd.tospecialneeds");
        i.putExtra("OrderRoomNo", view.getTag().toString());
        activity.startActivityForResult(i, 3023);
        activity.specialContainer = layout;
    }
}
