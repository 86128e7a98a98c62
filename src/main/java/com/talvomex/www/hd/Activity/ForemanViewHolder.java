/*
 * Caches one function row's name view so FunctionAdapter can reuse rows.
 */
package com.talvomex.www.hd.Activity;

import android.widget.TextView;

class ForemanViewHolder {
	TextView nameView;
	boolean checked;
}
