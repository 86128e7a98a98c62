/*
 * Caches one brand row's child views, so a recycled row can be filled without calling findViewById
 * again.
 */
package com.talvomex.www.hd.Activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class BrandViewHolder {
    ImageView logoView;
    TextView brandNameView;
    TextView letterView;
    TextView detailView;
    RelativeLayout rowLayout;
    final BrandAdapter adapter;

    BrandViewHolder(BrandAdapter adapter) {
        this.adapter = adapter;
    }
}
