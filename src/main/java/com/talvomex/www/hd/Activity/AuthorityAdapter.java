/*
 * Binds a list of Authority entities to list rows. Each row layout is inflated once and its three
 * TextViews are cached in a ViewHolder stored as the view's tag. When Android recycles a row,
 * getView only resets the texts. The row count is the list size, and the item ids are the row
 * positions.
 */
package com.talvomex.www.hd.Activity;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvomex.www.hd.R;

import java.util.ArrayList;

class AuthorityAdapter extends BaseAdapter {

	final Authority authority;
	Activity context;
	LayoutInflater inflater;
	/**
	 * Entity list read by getCount and getView. The constructor takes a raw ArrayList, so the
	 * element type is only checked when getView casts an element to call its getters.
	 */
	ArrayList<com.talvomex.www.hd.Entity.Authority> authorities;

	public AuthorityAdapter(Authority authority, Activity context, ArrayList authorities) {
		this.authority = authority;
		this.context = context;
		this.authorities = authorities;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return authorities.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		// Positions serve as ids, so an id stays tied to an item only while the list order does
		// not change.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// For a fresh row, inflate the layout and look up its views once; the holder tag lets
		// recycled rows skip findViewById.
		if (convertView == null) {
			holder = new ViewHolder(this);
			holder.checked = false;
			convertView = inflater.inflate(R.layout.convert_authority, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.convert_authority_title);
			holder.timeView = (TextView) convertView.findViewById(R.id.convert_authority_time);
			holder.stateView = (TextView) convertView.findViewById(R.id.convert_authority_state);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Each row shows the entity's mobile in the title view, its state description in the time
		// view and its CName in the state view.
		holder.titleView.setText(authorities.get(position).getMobile());
		holder.timeView.setText(authorities.get(position).getStateDes());
		holder.stateView.setText(authorities.get(position).getCName());
		return convertView;
	}
}
