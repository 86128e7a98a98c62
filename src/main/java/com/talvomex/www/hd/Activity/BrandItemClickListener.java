/*
 * Handles a tap on a brand row by returning the chosen brand's code and name, plus values copied
 * from the activity's extras, to the calling screen with RESULT_OK, and then closes ChooseBrand.
 */
package com.talvomex.www.hd.Activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class BrandItemClickListener implements View.OnClickListener {
    final BrandAdapter adapter;
    final int position;

    BrandItemClickListener(BrandAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Bundle.getInt gives 0 when "pinpai" is absent, so that case takes the second branch,
        // which sends "bujian" in place of "pinpai".
        if (adapter.activity.extras.getInt("pinpai") != 0) {
            Intent mIntent = new Intent();
            mIntent.putExtra("pinpai", adapter.activity.extras.getInt("pinpai"));
            mIntent.putExtra("Category", adapter.activity.extras.getString("Category"));
            // Reads the brand at the position captured when the row was bound.
            mIntent.putExtra("pinpai_code", adapter.brands.get(position).getBrandCode());
            mIntent.putExtra("pinpai_name", adapter.brands.get(position).getBrandName());
            mIntent.putExtra("orderRoomNo", adapter.activity.extras.getString("orderRoomNo"));
            // The result must be set before finish() so that the caller receives it.
            adapter.activity.setResult(Activity.RESULT_OK, mIntent);
            adapter.activity.finish();
        } else {
            Intent mIntent = new Intent();
            mIntent.putExtra("bujian", adapter.activity.extras.getString("bujian"));
            mIntent.putExtra("pinpai_code", adapter.brands.get(position).getBrandCode());
            mIntent.putExtra("orderRoomNo", adapter.activity.extras.getString("orderRoomNo"));
            mIntent.putExtra("pinpai_name", adapter.brands.get(position).getBrandName());
            mIntent.putExtra("Category", adapter.activity.extras.getString("Category"));
            adapter.activity.setResult(Activity.RESULT_OK, mIntent);
            adapter.activity.finish();
        }
    }
}
