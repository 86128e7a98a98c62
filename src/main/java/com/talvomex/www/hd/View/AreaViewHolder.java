/*
 * Lets AreaAdapter reuse a row without looking up its icon and text views again.
 */
package com.talvomex.www.hd.View;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row view holder, stored as the row view's tag.
 */
class AreaViewHolder {
	ImageView icon;
	TextView text;
	boolean selected;

}
