/*
 * Click handler that closes the adapter's activity; SignInCalendarAdapter sets it on each day
 * page's close button.
 */
package com.talvomex.www.hd.adapter;

import android.view.View;

class FinishOnClickListener implements View.OnClickListener {
    final SignInCalendarAdapter adapter;

    FinishOnClickListener(SignInCalendarAdapter adapter) {
         this.adapter = adapter;
    }

    public void onClick(View v) {
        adapter.activity.finish();
    }
}
