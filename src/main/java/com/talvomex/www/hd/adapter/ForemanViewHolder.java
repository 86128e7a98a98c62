/*
 * Holds the name, company and state views of one ForemanAdapter row so a recycled row skips the
 * view lookups.
 */
package com.talvomex.www.hd.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ForemanViewHolder {
    final ForemanAdapter adapter;
    boolean initialized;
    TextView nameText;
    TextView companyText;
    ImageView stateImage;

    ForemanViewHolder(ForemanAdapter adapter) {
         this.adapter = adapter;
    }
}
