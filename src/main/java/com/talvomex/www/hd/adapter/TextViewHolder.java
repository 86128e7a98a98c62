package com.talvomex.www.hd.adapter;

import android.widget.TextView;

/**
 * Holds the single TextView of a PlaybackAdapter row.
 */
class TextViewHolder {

	public TextView textView;
	final PlaybackAdapter owner;
    TextViewHolder(PlaybackAdapter playbackadapter)
    {
        owner = playbackadapter;
    }
	public TextView getTextView() {
		return textView;
	}

	public void setTextView(TextView textView) {
		this.textView = textView;
	}
}
