/*
 * Caches the three views of one camera tile, so CamAdapter looks them up only once per inflate.
 */
package com.talvomex.www.hd.Activity;

import android.widget.Button;
import android.widget.TextView;

class CamViewHolder {
	TextView nameView;
	TextView locationView;
	Button deleteButton;
}
