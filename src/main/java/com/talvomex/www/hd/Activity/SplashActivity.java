/*
 * Shows a full-screen splash image for three seconds while starting background fetches of
 * reference data. Each of the house area, house type, regions and house model fetches runs on its
 * own thread only while its key in the "config" preferences is empty, so once a value is stored
 * under that key, later launches skip it. The promotional image fetch starts every time. The
 * handler and every task runnable receive this activity, and all fields are assigned before any
 * thread starts.
 */
package com.talvomex.www.hd.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.talvomex.www.hd.HttpTask;
import com.talvomex.www.hd.R;

import org.json.JSONObject;

public class SplashActivity extends Activity {
	HttpTask modelData;
	HttpTask areaData;
	HttpTask typeData;
	HttpTask spreadImageData;
	HttpTask regionData;
	ImageView splashImage;
	Handler handler = new SplashImageHandler(this);

    Runnable spreadImageTask = new SpreadImageTask(this);
    Runnable houseAreaTask = new HouseAreaTask(this);
    Runnable houseTypeTask = new HouseTypeTask(this);
    Runnable regionsTask = new RegionTask(this);
    Runnable houseModelTask = new HouseModelTask(this);
    
	SharedPreferences configPrefs;
	SharedPreferences cachePrefs;
	SharedPreferences.Editor configEditor;
	SharedPreferences imagePrefs;
	SharedPreferences.Editor imageEditor;
	JSONObject cachedJson;
	
	DisplayImageOptions displayOptions;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 configPrefs = this.getSharedPreferences("config", Context.MODE_PRIVATE);
		 imagePrefs = this.getSharedPreferences("iamge", Context.MODE_PRIVATE);
		 splashImage = new ImageView(this);
		configEditor = configPrefs.edit();
		imageEditor = imagePrefs.edit();
		// FILL_PARENT in both directions together with FIT_XY stretches the bundled splash
		// drawable over the whole screen, ignoring its aspect ratio.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.FILL_PARENT);
		splashImage.setLayoutParams(layoutParams);
		splashImage.setScaleType(ImageView.ScaleType.FIT_XY);
		splashImage.setImageResource(R.drawable.new_splash);
		// The bundled splash drawable serves for loading, for an empty URI and for a failed load,
		// so the same picture shows in each of those cases.
		displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.new_splash).showImageForEmptyUri(R.drawable.new_splash)
				.showImageOnFail(R.drawable.new_splash).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.ARGB_8888).resetViewBeforeLoading(true).build();
		this.setContentView(splashImage);
		areaData=new HttpTask();
		typeData=new HttpTask();
		regionData=new HttpTask();
		modelData=new HttpTask();
		this.spreadImageData=new HttpTask();
		if(areaData!=null&&typeData!=null&&regionData!=null&&modelData!=null){
			if(configPrefs.getString("houseArea", "").equals("")){
				 new Thread(houseAreaTask).start();
			}
			if(configPrefs.getString("houseType", "").equals("")){
                new Thread(houseTypeTask).start();
			}
			if(configPrefs.getString("regions", "").equals("")){
               new Thread(regionsTask).start();
			}
			if(configPrefs.getString("houseModel", "").equals("")){
                new Thread(houseModelTask).start();
			}
            new Thread(spreadImageTask).start();
		}
		// 延时3秒，让闪图显示
		new Handler().postDelayed(new SplashNavigateTask(this), 3000);
	}
}
