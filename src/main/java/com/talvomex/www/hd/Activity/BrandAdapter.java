/*
 * Binds a sorted list of brand entries to list rows, and shows a letter header above the first
 * brand of each initial. The list is sorted once in the constructor with the activity's pinyin
 * comparator. Section lookups then scan that sorted order. Each bound row gets a click listener
 * holding its position, so a tap can return the chosen brand to the activity.
 */
package com.talvomex.www.hd.Activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.talvomex.www.hd.Entity.Brands;
import com.talvomex.www.hd.R;

import java.util.Collections;
import java.util.List;

class BrandAdapter extends BaseAdapter implements SectionIndexer {
    /**
     * Kept for BrandItemClickListener, which reads the activity's extras and finishes the
     * activity.
     */
    final ChooseBrand activity;

    List<Brands> brands;
    private Context context;

    public BrandAdapter(ChooseBrand activity, Context context, List persons) {
        this.activity = activity;
        this.context = context;
        this.brands = persons;
        // Sorts the caller's list in place, because brands holds the same list object; the headers
        // rely on equal initials sitting next to each other.
        Collections.sort(this.brands, activity.pinyinComparator);
    }

    public int getCount() {
        return brands.size();
    }

    public Object getItem(int position) {
        return brands.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getPositionForSection(int section) {
        // Returns the first index whose uppercased initial equals the section char code, or -1
        // when nothing matches.
        for (int i = 0; i < getCount(); i++) {
            if (brands.get(i).getBrend_name_letter().toUpperCase().charAt(0) == section)
                return i;
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        return brands.get(position).getBrend_name_letter().charAt(0);
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BrandViewHolder holder = null;
        final String brandName = brands.get(position).getBrandName();
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.brand_row, null);
            holder = new BrandViewHolder(this);
            holder.letterView = (TextView) convertView.findViewById(R.id.alpha);
            holder.brandNameView = (TextView) convertView.findViewById(R.id.brand_name);
            holder.detailView = (TextView) convertView.findViewById(R.id.brand_detail);
            holder.logoView = (ImageView) convertView.findViewById(R.id.brand_logo);
            holder.rowLayout = (RelativeLayout) convertView.findViewById(R.id.brand_content);
            convertView.setTag(holder);
        } else {
            holder = (BrandViewHolder) convertView.getTag();
        }
        // The letter shows only on the first row of its section: for initials A, A, B, rows 0 and
        // 2 get headers and row 1 does not.
        int section = getSectionForPosition(position);
        if (position == getPositionForSection(section)) {
            holder.letterView.setVisibility(View.VISIBLE);
            holder.letterView.setText(brands.get(position)
                    .getBrend_name_letter());
        } else {
            holder.letterView.setVisibility(View.GONE);
        }
        // A new listener is made on every bind, because a recycled row would otherwise keep the
        // position it was first built for.
        holder.rowLayout.setOnClickListener(new BrandItemClickListener(this, position));
        holder.brandNameView.setText(brandName);
        holder.rowLayout.setTag(Integer.valueOf(position));

        return convertView;
    }
}
