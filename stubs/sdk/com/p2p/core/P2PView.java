/*
 * Stand-in for the P2P camera SDK's video view. No camera stream exists here: it shows a plain
 * dark picture with the camera's word on it while a stream is open.
 */
package com.p2p.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class P2PView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public P2PView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(38, 50, 56));
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setTextSize(getHeight() / 10f);
        canvas.drawText("视频", getWidth() / 2f, getHeight() / 2f, paint);
    }
}
