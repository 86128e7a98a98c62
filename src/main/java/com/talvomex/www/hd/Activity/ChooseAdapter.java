/*
 * Lists strings for Choose and builds each row in code. A row is a RelativeLayout holding a
 * single-line black text view on the left and an attention icon pinned to the right edge. Each
 * getView call creates a new row from items.get(position). The row count comes from items, and the
 * row id is the position itself.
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

import com.talvomex.www.hd.Help.AppUtils;
import com.talvomex.www.hd.R;

import java.util.ArrayList;

class ChooseAdapter extends BaseAdapter {

    final Choose choose;

    Activity activity;
    ArrayList<String> items;
    LayoutInflater inflater;

    /**
     * The raw ArrayList is stored as ArrayList<String>, so every element must be a String.
     * Otherwise getView fails with a ClassCastException at items.get.
     */
    public ChooseAdapter(final Choose choose, Activity activity, ArrayList items) {
        this.choose = choose;

        this.activity = activity;
        this.items = items;
        this.inflater = LayoutInflater.from(this.activity);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        // Because ids are positions, an id identifies an item only as long as the list keeps its
        // order.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        TextView textView = new TextView(this.activity);
        ImageView imageView = new ImageView(this.activity);
        RelativeLayout relativeLayout = new RelativeLayout(this.activity);
        RelativeLayout.LayoutParams textParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // With ALIGN_PARENT_RIGHT here and CENTER_VERTICAL below, the icon sits at the right edge,
        // centred vertically in the row.
        RelativeLayout.LayoutParams imageParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT , RelativeLayout.LayoutParams.WRAP_CONTENT);
        imageParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        AbsListView.LayoutParams param = new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);

        // Margins are given in dp through AppUtils.dipToPx: 15 on the left and 10 on the other
        // sides of the text. The icon gets only a 10 dp right margin.
        textParam.setMargins(AppUtils.dipToPx(choose, 15), AppUtils.dipToPx(choose, 10), AppUtils.dipToPx(choose, 10), AppUtils.dipToPx(choose, 10));
        imageParam.setMargins(0, 0, AppUtils.dipToPx(choose, 10), 0);
        imageParam.addRule(RelativeLayout.CENTER_VERTICAL);
        imageView.setLayoutParams(imageParam);
        relativeLayout.setLayoutParams(param);
        relativeLayout.setBackgroundResource(R.drawable.item_select_state);
        textView.setText(this.items.get(i));
        imageView.setImageResource(R.drawable.attention);
        textView.setSingleLine(true);
        textView.setLayoutParams(textParam);
        textView.setTextSize(16);
        textView.setGravity(Gravity.LEFT);
        textView.setTextColor(Color.BLACK);
        // Together with setSingleLine, this makes a long name end in an ellipsis instead of
        // wrapping to a second line.
        textView.setEllipsize(TextUtils.TruncateAt.END);
        // The text is added before the icon, so the icon is drawn on top wherever the full-width
        // text overlaps it.
        relativeLayout.addView(textView);
        relativeLayout.addView(imageView);

        return relativeLayout;
    }
}
