/*
 * Backs the showcase ListView with SpreadImage rows. Each row shows a description and an image
 * that Universal Image Loader fetches from the service URL plus the image's path. Row views are
 * recycled through an ImageViewHolder stored as the view's tag, so findViewById runs only when a
 * row is first inflated.
 */
package com.talvomex.www.hd.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.talvomex.www.hd.Entity.SpreadImage;
import com.talvomex.www.hd.Help.AppUtils;
import com.talvomex.www.hd.R;

import java.util.ArrayList;

class ImageAdapter extends BaseAdapter {
	private final ShowcaseFragment fragment;
	Activity activity;
	ArrayList<SpreadImage> images;
	LayoutInflater inflater;
	DisplayImageOptions imageOptions;
	/**
	 * The list is stored by reference, and the raw ArrayList parameter is assigned to the typed
	 * field unchecked.
	 */
	public ImageAdapter(ShowcaseFragment fragment,Activity activity,ArrayList images) {
		this.fragment=fragment;
		this.activity = activity;
		this.images = images;
		inflater = LayoutInflater.from(this.activity);
	}
	@Override
	public int getCount() {// 返回项目数量
		return images.size();
	}

	@Override
	public Object getItem(int position) {
		// getItem returns null for every position, so per-row data must be read from images
		// directly.
		return null;
	}

	@Override
	public long getItemId(int position) {// 返回该项目的行的id
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The empty_photo drawable shows while loading, for an empty URI and on failure. Results
		// are cached in memory and on disk. The view is reset before loading, so a recycled row
		// does not keep showing its previous picture.
		imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.empty_photo)
				.showImageForEmptyUri(R.drawable.empty_photo).showImageOnFail(R.drawable.empty_photo).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.ARGB_8888).resetViewBeforeLoading(true).build();
		ImageViewHolder holder = null;
		if (convertView == null) {
			holder = new ImageViewHolder(this);
			// With a null root, the layout's root layout_ attributes are not applied from a
			// parent.
			convertView = inflater.inflate(R.layout.item_home_carousel2, null);
			holder.image = (ImageView) convertView.findViewById(R.id.img_icon);
			holder.description = (TextView) convertView
					.findViewById(R.id.img_description);
			convertView.setTag(holder);
		} else
			holder = (ImageViewHolder) convertView.getTag();

		holder.description.setText(images.get(position).getDescription());
		ImageLoader.getInstance()
				.displayImage(AppUtils.getServiceUrl() + images.get(position).getImgUrl(),
						holder.image, imageOptions);
		return convertView;
	}
}
