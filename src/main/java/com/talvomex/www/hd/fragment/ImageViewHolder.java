/*
 * Holds a row's image and description views so that ImageAdapter.getView can reuse them from the
 * view tag.
 */
package com.talvomex.www.hd.fragment;

import android.widget.ImageView;
import android.widget.TextView;

class ImageViewHolder {
		private final ImageAdapter adapter;
		public ImageViewHolder(ImageAdapter adapter){
			this.adapter=adapter;
		}
		ImageView image;
		TextView description;
}
