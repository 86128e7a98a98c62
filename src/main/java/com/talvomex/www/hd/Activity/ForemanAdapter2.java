/*
 * Presents Distribution_Choose's foremen as list rows built in code. Each row is a RelativeLayout
 * holding the name and a hidden image. Tapping a row hands that foreman's name and worker number
 * back through ForemanClickListener.
 */
package com.talvomex.www.hd.Activity;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvomex.www.hd.Entity.Foremans;
import com.talvomex.www.hd.Help.AppUtils;

import java.util.ArrayList;

class ForemanAdapter2 extends BaseAdapter {
    final Distribution_Choose chooser;
    Activity context;
    LayoutInflater inflater;
    /**
     * Rows read names from this list while getCount reads chooser.foremans, so both must refer to
     * the same list, as ForemanListHandler arranges when it creates the adapter.
     */
    ArrayList<Foremans> foremans;

    public ForemanAdapter2(Distribution_Choose chooser, Activity context, ArrayList foremans) {
        this.chooser = chooser;
        this.context = context;
        this.foremans = foremans;
        this.inflater = LayoutInflater.from(this.context);
    }

    public int getCount() {
        return this.chooser.foremans.size();
    }

    /**
     * Returns null for every position; rows are reached by index instead.
     */
    public Object getItem(int i) {
        return null;
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Builds a new row on every call and ignores convertView, so no row view is ever reused while
     * scrolling.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        TextView tv = new TextView(this.context);
        ImageView iv = new ImageView(this.context);
        RelativeLayout layout = new RelativeLayout(this.context);
        RelativeLayout.LayoutParams tvParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams ivParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        tvParams.addRule(RelativeLayout.RIGHT_OF, iv.getId());
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
        // Only the text's left margin and the image's right margin are converted from 10 dip; the
        // other margins are 10 raw pixels.
        tvParams.setMargins(AppUtils.dipToPx(this.chooser, 10.0F), 10, 10, 10);
        ivParams.setMargins(10, 10, AppUtils.dipToPx(this.chooser, 10.0F), 10);
        iv.setLayoutParams(ivParams);
        layout.setLayoutParams(layoutParams);
        tv.setText(this.foremans.get(position).getCName());
        iv.setImageResource(2130837636);
        // GONE means the image takes no space, so only the name is visible.
        iv.setVisibility(View.GONE);
        tv.setSingleLine(true);
        tv.setLayoutParams(tvParams);
        tv.setTextSize(16.0F);
        tv.setGravity(Gravity.LEFT);
        tv.setTextColor(Color.BLACK);
        // Together with setSingleLine, a long name is cut to one line that ends in an ellipsis.
        tv.setEllipsize(TextUtils.TruncateAt.END);
        layout.addView(tv);
        layout.addView(iv);
        // The listener captures this row's position, so a tap selects foremans.get(position).
        layout.setOnClickListener(new ForemanClickListener(this, position));
        // Stops the child views from taking focus away from the row itself.
        layout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        return layout;
    }
}
