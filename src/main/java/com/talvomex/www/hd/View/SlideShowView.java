/*
 * Shows cached ad images in a ViewPager that turns every 4 seconds. The constructor reads the JSON
 * array saved under "images" in the "iamge" preferences. It keeps the ImgUrl of entries whose
 * ImgType is "2", prefixed with the service URL, and a PagerAdapter loads each page through
 * ImageLoader. The page-turning Runnable and its Handler are static, so only the newest view is
 * driven and the static stop halts it.
 */
package com.talvomex.www.hd.View;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.talvomex.www.hd.Help.AppUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 首页轮播图：启动时缓存的广告图中类型为 2 的图片，每 4 秒翻一页。
 */
public class SlideShowView extends FrameLayout {
	/**
	 * Bound to the main looper, so the timer runs on the UI thread.
	 */
	private static final Handler handler = new Handler(Looper.getMainLooper());
	private static Runnable turnPage;

	private final ViewPager pager;
	private final ArrayList<String> imageUrls = new ArrayList<String>();

	public SlideShowView(Context context, AttributeSet attrs) {
		super(context, attrs);
		try {
			// Missing preferences give "[]", which means no images. A malformed array is logged
			// and keeps the URLs gathered before the error.
			JSONArray images = new JSONArray(context.getSharedPreferences("iamge", Context.MODE_PRIVATE)
					.getString("images", "[]"));
			for (int i = 0; i < images.length(); i++) {
				if ("2".equals(images.getJSONObject(i).optString("ImgType"))) {
					imageUrls.add(AppUtils.getServiceUrl() + images.getJSONObject(i).getString("ImgUrl"));
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		pager = new ViewPager(context);
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return imageUrls.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				ImageView image = new ImageView(getContext());
				image.setScaleType(ImageView.ScaleType.CENTER_CROP);
				ImageLoader.getInstance().displayImage(imageUrls.get(position), image);
				container.addView(image);
				return image;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		addView(pager);
		// Cancels the previous view's timer before this one is posted, so only one timer runs at a
		// time.
		stop();
		turnPage = new Runnable() {
			@Override
			public void run() {
				// With zero or one image no page is turned, but the timer still reschedules
				// itself. From the last page, the modulo wraps back to page 0.
				if (imageUrls.size() > 1) {
					pager.setCurrentItem((pager.getCurrentItem() + 1) % imageUrls.size());
				}
				handler.postDelayed(this, 4000);
			}
		};
		handler.postDelayed(turnPage, 4000);
	}

	public static void stop() {
		if (turnPage != null) {
			handler.removeCallbacks(turnPage);
			turnPage = null;
		}
	}
}
