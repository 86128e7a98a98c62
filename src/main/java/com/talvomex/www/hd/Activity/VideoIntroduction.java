/*
 * Presents two introduction images as swipeable pages, with two tab buttons to jump between them.
 * onCreate inflates one page layout per image, decodes each image through loadRawBitmap, and hands
 * the page list to ViewListPagerAdapter along with a label list that stays empty.
 * TabPageChangeListener is registered for page changes. The tab buttons' onClick selects page 0 or
 * 1, and go closes the screen for any view that calls it.
 */
package com.talvomex.www.hd.Activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvomex.www.hd.Help.AppUtils;
import com.talvomex.www.hd.R;
import com.talvomex.www.hd.adapter.ViewListPagerAdapter;

import java.io.InputStream;
import java.util.ArrayList;

public class VideoIntroduction extends Activity {
    TextView titleText;
    TextView headerTitle;
    Button leftTab;
    Button rightTab;
    ViewPager pager;
    ArrayList<View> pageViews;
    ArrayList<View> pageLabels;
    ImageView firstImage;
    ImageView secondImage;
    
    /**
     * Decodes from the raw resource stream, so no density scaling is applied. RGB_565 uses two
     * bytes per pixel instead of four for ARGB_8888, halving memory for images without
     * transparency.
     */
    public static Bitmap loadRawBitmap(final Context context,final int resId)
	{
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		// These flags let the system reclaim the pixel memory and re-decode from the shared input
		// on platform versions that honor them.
		options.inPurgeable = true;
		options.inInputShareable = true;
		final InputStream is = context.getResources().openRawResource(resId);
		return BitmapFactory.decodeStream(is, null, options);
	}
    public void go(View v){
   		this.finish();
    }
	public void onClick(View v){
		switch(v.getId()){
    	case R.id.tab_button_one:
    		pager.setCurrentItem(0);
    		break;
    		
    	case R.id.tab_button_two:
    		pager.setCurrentItem(1);
    		break;
    		
		}
	}
   
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_introduction);
        AppUtils.initTintManager(this);
       headerTitle=(TextView) this.findViewById(R.id.header_title);
       titleText=(TextView) this.findViewById(R.id.title);
       leftTab=(Button) this.findViewById(R.id.tab_button_one);
       rightTab=(Button) this.findViewById(R.id.tab_button_two);
       headerTitle.setText(R.string.vedio_introduction);
       titleText.setText("全程可视");
        pager=(ViewPager) this.findViewById(R.id.video_intro_pager);
        pageViews = new ArrayList<View>();
        pageLabels = new ArrayList<View>();
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // Each page gets its own inflation of the same layout, because one view can't be added to
        // the pager twice.
        View firstPage = layoutInflater.inflate(R.layout.viewpager_item, null);
        View secondPage = layoutInflater.inflate(R.layout.viewpager_item, null);
       
       
        firstImage=(ImageView) firstPage.findViewById(R.id.item_image);
        secondImage=(ImageView) secondPage.findViewById(R.id.item_image);
        firstImage.setImageBitmap(loadRawBitmap(this, R.drawable.video_introduction_1));
        secondImage.setImageBitmap(loadRawBitmap(this, R.drawable.video_introduction_2));
        
        // Pages are added in the same order as the tabs, with index 0 for the first image.
        pageViews.add(firstPage);
        pageViews.add(secondPage);

        ViewListPagerAdapter adapter=new ViewListPagerAdapter(pageViews,pageLabels);
    	pager.setAdapter(adapter);
    	pager.setOnPageChangeListener(new TabPageChangeListener(this));
    }
	

}
