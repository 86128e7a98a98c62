/*
 * Click handler that opens the module chooser for one category in PrivateCustomMaterial with
 * request code 3022. It passes the room's current module list, the category tag and the order ID,
 * then stores the clicked container in specialContainer.
 */
package com.talvomex.www.hd.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

class ChooseModulesClickListener implements View.OnClickListener {
    final LinearLayout container;
    final ArrayList modulesInRoom;
    final String tag;
    final PrivateCustomMaterial activity;

    ChooseModulesClickListener(PrivateCustomMaterial ma, ArrayList moduleslistinroom, String category, LinearLayout layout) {
        activity = ma;
        modulesInRoom = moduleslistinroom;
        tag = category;
        container = layout;
    }

    @Override
    public void onClick(View v) {
        Bundle sData = new Bundle();
        // The raw list goes in as a Serializable extra, so its elements must be serializable when
        // the intent is sent.
        sData.putSerializable("modulesInRoom", modulesInRoom);
        sData.putString("name", tag);
        sData.putString("OrderID", activity.extras.getString("OrderID"));
        Intent i = new Intent();
        i.setAction("android.talvomex.hd.tochoose");
        i.putExtras(sData);
        activity.startActivityForResult(i, 3022);
        activity.specialContainer = container;
    }
}
