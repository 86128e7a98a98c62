/*
 * Wheel adapter that shows each whole number from minValue to maxValue, both ends included, in a
 * centered text row. An item's index is its offset from minValue.
 */
package com.talvomex.www.hd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvomex.www.hd.R;
import com.talvomex.www.hd.wheel.widget.AbstractWheelAdapter;

public class NumberRangeWheelAdapter extends AbstractWheelAdapter{

    Context context;
    int minValue;
    int maxValue;

    public NumberRangeWheelAdapter(Context context, int minValue, int maxValue) {
        this.context = context;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public int getItemsCount() {
        // Both ends count, so min 1 and max 12 give 12 items. If max is below min, the count is
        // zero or negative.
        return maxValue-minValue+1;
    }

    @Override
    public View getItem(int i, View view, ViewGroup viewGroup) {
        if(view == null){
            view = LayoutInflater.from(context).inflate(R.layout.wheel_text_centered,null);
        }

        TextView textView = (TextView)view.findViewById(R.id.wheel_text);
        // Index 0 shows minValue, so with min 1 index 4 shows "5".
        textView.setText(String.valueOf(minValue+i));
        return view;
    }
}
