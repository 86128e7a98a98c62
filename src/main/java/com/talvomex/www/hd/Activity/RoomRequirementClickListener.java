/*
 * Click handler that opens a picker for one room requirement in PrivateCustomMaterial and stores
 * the clicked TextView in brandView. A category other than "0000" starts the brand chooser with
 * request code 3021, passing the order ID, category, the view's ID and the room number. "0000"
 * starts the special-needs editor with request code 3024, seeded with the view's text and the room
 * number.
 */
package com.talvomex.www.hd.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

class RoomRequirementClickListener implements View.OnClickListener {
    final TextView view;
    final String category;
    final String orderRoomNo;
    final PrivateCustomMaterial activity;

    RoomRequirementClickListener(PrivateCustomMaterial ma, String category, TextView view, String orderRoomNo) {
        activity = ma;
        this.category = category;
        this.view = view;
        this.orderRoomNo = orderRoomNo;
    }

    @Override
    public void onClick(View v) {
        Bundle bData;
        Intent i;
        if (!category.equals("0000")) {
            bData = new Bundle();
            bData.putString("OrderID", activity.extras.getString("OrderID"));
            bData.putString("Category", category);
            bData.putInt("pinpai", view.getId());
            bData.putString("orderRoomNo", orderRoomNo);
            i = new Intent();
            i.setAction("android.talvomex.hd.tochoosebrand");
            i.putExtras(bData);
            activity.startActivityForResult(i, 3021);
            // Each click overwrites brandView, so only the latest view is kept.
            activity.brandView = view;
        } else {
            i = new Intent();
            i.putExtra("edit", view.getText().toString());
            i.putExtra("OrderRoomNo", orderRoomNo);
            i.setAction("android.talvomex.hd.tospecialneeds");
            activity.startActivityForResult(i, 3024);
            activity.brandView = view;
        }
    }
}
