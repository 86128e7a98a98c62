/*
 * An abstract ImageView that draws its drawable through a mask that subclasses supply in
 * createMask. onDraw paints the drawable into an offscreen layer, then draws the mask over it in
 * DST_IN mode. That keeps the image only where the mask is opaque, and restoring the layer merges
 * the result onto the canvas.
 */
package com.talvomex.www.hd.View;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

@SuppressLint("DrawAllocation")
public abstract class MaskedImage extends ImageView {
	private static final Xfermode xfermode = new PorterDuffXfermode(
			PorterDuff.Mode.DST_IN);// 轮廓图层与mask图做交集
	/**
	 * Built by createMask on the first draw and reused until it is recycled.
	 */
	private Bitmap maskBitmap;// 遮罩层（mask）
	private Paint paint;// 画笔

	public MaskedImage(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	public MaskedImage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public MaskedImage(Context context) {
		super(context);
	}

	public abstract Bitmap createMask();

	@Override
	protected void onDraw(Canvas canvas) {
		Drawable drawable = getDrawable();
		if (drawable != null) {
			try {
				if (paint == null) {
					paint = new Paint();
					paint.setFilterBitmap(false);
					paint.setXfermode(xfermode);
				}
				int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(),
						null, Canvas.MATRIX_SAVE_FLAG
								| Canvas.CLIP_SAVE_FLAG
								| Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
								| Canvas.FULL_COLOR_LAYER_SAVE_FLAG
								| Canvas.CLIP_TO_LAYER_SAVE_FLAG);// 保存透明图层，上层与图片叠加的图层
				// The drawable is stretched to the whole view and super.onDraw is not called, so
				// the scale type has no effect.
				drawable.setBounds(0, 0, getWidth(), getHeight());
				drawable.draw(canvas);// 画背景图

				if (maskBitmap == null || maskBitmap.isRecycled()) {
					maskBitmap = createMask();
				}

				canvas.drawBitmap(maskBitmap, 0, 0, paint);

				canvas.restoreToCount(saveCount);
			} catch (Exception e) {
				StringBuilder message = new StringBuilder()
						.append("Attempting to draw with recycled bitmap. View ID = ");
				System.out
						.println("localStringBuilder==" + message);
			}
		}
	}
}
