/*
 * Lists functions by name for the distribution screen, one row per Foremans entry. Rows are
 * inflated from list_item_foreman once and reused through a ForemanViewHolder kept in the tag.
 * Each bind changes only the name text.
 */
package com.talvomex.www.hd.Activity;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvomex.www.hd.Entity.Foremans;
import com.talvomex.www.hd.R;

import java.util.ArrayList;

/**
 * 分配-功能任务列表
 *
 */
class FunctionAdapter extends BaseAdapter {
	final Distribution distribution;
	ArrayList<Foremans> foremans;
	Activity activity;
	LayoutInflater inflater;

	public FunctionAdapter(Distribution distribution, Activity activity, ArrayList foreman)

	{
		this.distribution = distribution;
		this.activity = activity;
		// The list is kept by reference, so it is the same list ForemanHandler stored in
		// Distribution.foremans.
		this.foremans = foreman;
		inflater = LayoutInflater.from(this.activity);

	}

	@Override
	public int getCount() {
		return foremans.size();
	}

	@Override
	public Object getItem(int position) {
		// getItem returns null for every position, so callers read rows from the foremans list
		// directly, as ForemanItemClickListener does.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ForemanViewHolder holder;
		if (convertView == null) {
			holder = new ForemanViewHolder();
			holder.checked = false;
			convertView = inflater.inflate(R.layout.list_item_foreman, null);

			holder.nameView = (TextView) convertView
					.findViewById(R.id.list_item_foreman_name);

			convertView.setTag(holder);
		} else {

			holder = (ForemanViewHolder) convertView.getTag();
		}
		holder.nameView.setText(foremans.get(position).getFunctionName());

		return convertView;
	}

}
