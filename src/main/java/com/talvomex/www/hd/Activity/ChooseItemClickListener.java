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
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                            long arg3) {

        if (choose.extras.getString("OrderID") != null) {
            Bundle bundle = new Bundle();
            bundle.putString("OrderID", choose.extras.getString("OrderID"));
            bundle.putString("Category", choose.modules.get(arg2).getCategory());
            bundle.putString("bujian", choose.modules.get(arg2).getCategoryName());
            bundle.putString("orderRoomNo", choose.modules.get(arg2).getOrderRoomNo());
            Intent intent = new Intent();
            intent.setAction("android.talvomex.hd.tochoosebrand");
            intent.putExtras(bundle);
            choose.startActivityForResult(intent, 3021);
        } else {
            Intent intent = new Intent();
            intent.putExtra("data", choose.categoryNames.get(arg2));
            choose.setResult(Activity.RESULT_OK, intent);
            choose.finish();
        }
    }
}
