/*
 * Returns a selection to Distribution_Choose's caller when a list item is clicked. The clicked
 * position is not used; the result comes from the foremen's tags and from any selection already
 * stored.
 */
package com.talvomex.www.hd.Activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ForemanItemClickListener2 implements AdapterView.OnItemClickListener {
    final ForemanListHandler handler;

    ForemanItemClickListener2(ForemanListHandler handler) {
        this.handler = handler;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Takes the first tagged foreman unless a selection was already made
        for(int i = 0; i < this.handler.chooser.foremans.size(); ++i) {
            // The empty-name test is what keeps the first match: e.g. with tags at indexes 1 and
            // 3, index 1 sets selectedName and index 3 is then skipped. selectedName must be
            // non-null here. If no foreman is tagged, the stored values are returned unchanged.
            if(this.handler.chooser.foremans.get(i).getTag() != null && !this.handler.chooser.foremans.get(i).getTag().equals("") && this.handler.chooser.selectedName.equals("")) {
                this.handler.chooser.selectedName = this.handler.chooser.foremans.get(i).getCName();
                this.handler.chooser.selectedWorkerNo = this.handler.chooser.foremans.get(i).getWorkerNo();
            }
        }

        Intent intent = new Intent();
        intent.putExtra("data", this.handler.chooser.selectedName);
        intent.putExtra("data1", this.handler.chooser.selectedWorkerNo);
        this.handler.chooser.setResult(Activity.RESULT_OK, intent);
        this.handler.chooser.finish();
    }
}
