/*
 * Holds the title, date and content views of one MsgOfferAdapter row so a recycled row skips the
 * view lookups.
 */
package com.talvomex.www.hd.adapter;

import android.widget.TextView;

class MsgOfferViewHolder {
    final MsgOfferAdapter adapter;
    boolean initialized;
    TextView titleText;
    TextView dateText;
    TextView contentText;

    MsgOfferViewHolder(MsgOfferAdapter adapter) {
         this.adapter = adapter;
    }
}
