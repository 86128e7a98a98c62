/*
 * Holds a single TextView for one PlaybackAdapter row, with a plain getter and setter. The owner
 * adapter is fixed when the holder is made.
 */
package com.talvomex.www.hd.adapter;

import android.widget.TextView;

class TextViewHolder {

	public TextView textView;
	final PlaybackAdapter owner;
    TextViewHolder(PlaybackAdapter adapter)
    {
        owner = adapter;
    }
	public TextView getTextView() {
		return textView;
	}

	public void setTextView(TextView textView) {
		this.textView = textView;
	}
}
