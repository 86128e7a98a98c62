/*
 * A TextView that paints one line of text moving right to left by half a pixel per frame, starting
 * just off the right edge. It keeps animating by calling invalidate from onDraw on every frame.
 * The text sits in a static field shared by all instances. After three full passes it is cleared,
 * and the view goes transparent and keeps redrawing until new text is set. The scroll offset and
 * scrolling flag are saved and restored through SavedState.
 */
package com.talvomex.www.hd.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import java.util.Timer;

public class AutoScrollTextView extends TextView {

    Context context;

    public static final String TAG = AutoScrollTextView.class.getSimpleName();

    private float textWidth = 0f;
    private float viewWidth = 0f;
    private float scrollX = 0f;
    private float textY = 0f;
    private float startX = 0f;
    private float endX = 0f;

    public boolean scrolling = false;

    private Paint paint = null;
    /**
     * Static, so every instance paints the same string. Each construction overwrites it with that
     * view's own TextView text.
     */
    public static String text = "";


    /**
     * A call like setText("...") with a String argument picks this static overload over
     * TextView's, so it changes only what onDraw paints.
     */
    public static void setText(String str) {
        text = str;
    }

    /**
     * blankFlag records that the transparent background is in force, so the grey one is restored
     * only once. loopCount counts completed passes.
     */
    int blankFlag = 0,loopCount = 0;

    Timer timer = new Timer();

    public AutoScrollTextView(Context context) {
        super(context);
        this.context = context;
        initScroll();
    }

    public AutoScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        initScroll();
    }

    public AutoScrollTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        initScroll();
    }

    public void initScroll() {
        paint = getPaint();
        text = getText().toString();
        textWidth = paint.measureText(text);
        // Before layout getWidth() is 0, so the screen width is used instead.
        viewWidth = getWidth();
        if (viewWidth == 0) {
            DisplayMetrics metrics = context.getApplicationContext().getResources().getDisplayMetrics();
            viewWidth = metrics.widthPixels;
        }
        scrollX = textWidth;
        // The draw x is startX - scrollX. With a 1080 px view and 200 px text, a pass starts at
        // x=1280 and ends when scrollX passes endX=1480, at x=-200. That takes 2960 frames.
        startX = viewWidth + textWidth;
        endX = viewWidth + textWidth * 2;
        // The baseline is approximated as the text size below the top padding.
        textY = getTextSize() + getPaddingTop();
        Log.i("texttext123", "texttext");

        // 从起点开始滚动
        scrollX = 0;
        startScroll();
    }

    public void startScroll() {
        scrolling = true;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {

        if (text.equals("")) {
            setBackgroundColor(Color.argb(0, 0, 0, 0)); //text 为空时背景透明
            blankFlag = 1;
            // Redrawing continues while the text is blank, so text set later through setText
            // appears without an outside invalidate.
            invalidate();
        } else {
            // The shared text may have changed since initScroll, so its width is measured again.
            textWidth = paint.measureText(text);
            startX = viewWidth + textWidth;
            endX = viewWidth + textWidth * 2;
            canvas.drawText(text, startX - scrollX, textY, paint);
            if (blankFlag == 1) {
                setBackgroundColor(Color.argb(0xff, 0xee, 0xee, 0xee));//恢复背景色
                blankFlag = 0;
            }
            // Speed is a fixed half pixel per drawn frame, so it depends on the frame rate.
            scrollX += 0.5;
            if (scrollX > endX) {
                scrollX = 0;
                loopCount++;
                // 滚动三遍后清空文字
                if (loopCount == 3) {
                    // Clearing the static text blanks every instance, not just this one.
                    text = "";
                    loopCount = 0;
                }

            }
            invalidate();
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Parcelables that are not SavedState go straight to TextView.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
        } else {
            SavedState savedState = (SavedState) state;
            super.onRestoreInstanceState(savedState.getSuperState());
            this.scrollX = savedState.offset;
            this.scrolling = savedState.scrolling;
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        ss.offset = this.scrollX;
        ss.scrolling = this.scrolling;
        return ss;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        timer.cancel();
    }

    /**
     * The flag is written as a one-element boolean array followed by the offset float. The Parcel
     * constructor must read them back in that same order.
     */
    public static class SavedState extends View.BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
        public boolean scrolling = false;
        public float offset = 0.0F;

        private SavedState(Parcel in) {
            super(in);
            boolean[] val = in.createBooleanArray();
            // An empty or missing array leaves scrolling at false.
            if(val != null && val.length > 0) {
                this.scrolling = val[0];
            }

            this.offset = in.readFloat();
        }

        SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeBooleanArray(new boolean[]{this.scrolling});
            out.writeFloat(this.offset);
        }
    }

    /**
     * Adapts the raw AsyncTask's Object-typed callbacks to String-typed methods that
     * doInBackground and onPostExecute delegate to.
     */
    static class Asyn extends AsyncTask {

        protected String computeInBackground(String... s) {
            return null;
        }
        protected void postResult(String s) {
            super.onPostExecute(s);
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return computeInBackground((String[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            postResult((String) result);
        }
    }
}
