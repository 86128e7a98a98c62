/*
 * Click handler set on ContentFragment's root view; it reads the fragment's showExtra flag and
 * changes nothing.
 */
package com.talvomex.www.hd.adapter;

import android.view.View;

class ContentClickListener implements View.OnClickListener {
    final ContentFragment fragment;

    ContentClickListener(ContentFragment fragment) {
         this.fragment = fragment;
    }

    public void onClick(View v) {
        if(this.fragment.showExtra){

        }
    }
}
