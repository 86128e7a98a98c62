/*
 * Shows showcase pictures from a locally cached list, with no network call. The JSON under
 * "images" in the "iamge" shared preferences is parsed into SpreadImage objects. Entries whose
 * image type is "3" are copied into filteredImages, and an ImageAdapter over that list is set on
 * the ListView.
 */
package com.talvomex.www.hd.fragment;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.Gson;
import com.talvomex.www.hd.Entity.SpreadImage;
import com.talvomex.www.hd.R;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ShowcaseFragment extends BaseFragment {
	ListView listView;// 	风采展示的展示列表
	Activity activity;
	SharedPreferences preferences;
	ArrayList<SpreadImage> images;
	ArrayList<SpreadImage> filteredImages;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_showcase, container,
				false);
		listView = (ListView) view.findViewById(R.id.listview);
		// The preference file name is used as spelled, and it must match the name used by the code
		// that writes this cache.
		preferences=activity.getSharedPreferences("iamge", Activity.MODE_PRIVATE);
		Gson gson=new Gson();
		Type type = new ShowcaseTypeToken(this).getType();
		filteredImages=new ArrayList<SpreadImage>();
		images=gson.fromJson(preferences.getString("images", ""),type);
		// 没有缓存的图片时按空列表处理
		if(images==null){
			images=new ArrayList<SpreadImage>();
		}
		//iamgeTypr为3指	风采展示的图片
		for(int i=0;i<images.size();i++){
			// Order is kept: cached types 1, 3, 3, 2 give a two-item list, in their original
			// order.
			if(images.get(i).getImgType().equals("3")){
				filteredImages.add(images.get(i));
			}
		}
		ImageAdapter adapter=new ImageAdapter(this,activity,filteredImages);
		listView.setAdapter(adapter);
		return view;
	}



	@Override
	public void onResume() {
		super.onResume();
	}

}
