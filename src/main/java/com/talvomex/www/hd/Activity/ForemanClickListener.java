/*
 * Handles a tap on one foreman row: it records that foreman's name and worker number on
 * Distribution_Choose, returns them as RESULT_OK extras data and data1, and closes the chooser.
 */
package com.talvomex.www.hd.Activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class ForemanClickListener implements View.OnClickListener {
    final ForemanAdapter2 adapter;
    final int position;

    ForemanClickListener(ForemanAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View v) {
        // The saved position must still be in range for chooser.foremans when the tap arrives.
        this.adapter.chooser.selectedName = this.adapter.chooser.foremans.get(this.position).getCName();
        this.adapter.chooser.selectedWorkerNo = this.adapter.chooser.foremans.get(this.position).getWorkerNo();
        Intent intent = new Intent();
        intent.putExtra("data", this.adapter.chooser.selectedName);
        intent.putExtra("data1", this.adapter.chooser.selectedWorkerNo);
        this.adapter.chooser.setResult(Activity.RESULT_OK, intent);
        this.adapter.chooser.finish();
    }
}
