/*
 * Handles a row tap in Choose in one of two modes, chosen by whether the launching extras carry an
 * OrderID. With an order, it sends the tapped module's category, name and room number to the brand
 * chooser and asks for a result. Without one, it returns the tapped category name to the caller
 * and closes Choose.
 */
package com.talvomex.www.hd.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class ChooseItemClickListener implements AdapterView.OnItemClickListener {

    final Choose choose;

    ChooseItemClickListener(final Choose choose) {
        this.choose = choose;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        // With an OrderID, position indexes choose.modules. Without one, it indexes
        // choose.categoryNames. In each mode that list must match the adapter's row order.
        if (choose.extras.getString("OrderID") != null) {
            Bundle bundle = new Bundle();
            bundle.putString("OrderID", choose.extras.getString("OrderID"));
            bundle.putString("Category", choose.modules.get(position).getCategory());
            bundle.putString("bujian", choose.modules.get(position).getCategoryName());
            bundle.putString("orderRoomNo", choose.modules.get(position).getOrderRoomNo());
            Intent intent = new Intent();
            // The brand chooser is started through this implicit action, so an intent filter for
            // it must exist. Its result returns to Choose tagged with request code 3021.
            intent.setAction("android.talvomex.hd.tochoosebrand");
            intent.putExtras(bundle);
            choose.startActivityForResult(intent, 3021);
        } else {
            Intent intent = new Intent();
            intent.putExtra("data", choose.categoryNames.get(position));
            // The caller reads the chosen name from the "data" extra of a RESULT_OK result.
            choose.setResult(Activity.RESULT_OK, intent);
            choose.finish();
        }
    }
}
