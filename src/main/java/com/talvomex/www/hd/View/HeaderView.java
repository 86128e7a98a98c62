/*
 * An ImageView that shows a rounded avatar. It decodes a JPEG named after the requested id from a
 * per-connection folder, down-sampled to 200 by 200 pixels.
 */
package com.talvomex.www.hd.View;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.talvomex.www.hd.Help.ImageUtils;
import com.talvomex.www.hd.Help.NpcCommon;
import com.talvomex.www.hd.R;

import java.io.File;

public class HeaderView extends ImageView {
	Bitmap bitmap;
	
	public HeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public void loadHeadImage(String requesthead, boolean fromintent) {
		//检查点击用户有无头像图片
		try { 
			bitmap = ImageUtils.decodeSampledBitmap(new File("/sdcard/screenshot/tempHead/"+NpcCommon.connectionInfo+"/"+requesthead+".jpg"),200, 200); 	
			bitmap = ImageUtils.toRoundedCorners(bitmap,ImageUtils.toCompressedSize(bitmap.getWidth()));
			setImageBitmap(bitmap); 
		}catch(Exception e){
			bitmap = BitmapFactory.decodeResource (getResources(),R.drawable.head_default); 
			bitmap = ImageUtils.toRoundedCorners(bitmap,ImageUtils.toCompressedSize(bitmap.getWidth()));
			setImageBitmap(bitmap); 
		} 
	}
}
