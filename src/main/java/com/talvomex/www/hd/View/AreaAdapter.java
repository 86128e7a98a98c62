/*
 * getView inflates areaadapter rows only when no row is offered for reuse. It sets each row's text
 * from the list and picks its icon by position parity. getCount follows the list's current size,
 * so rows added or removed by the caller count at the next layout.
 */
package com.talvomex.www.hd.View;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvomex.www.hd.R;

import java.util.ArrayList;

/**
 * Shows area strings. It keeps the caller's list itself, so changes to it appear after
 * notifyDataSetChanged.
 */
class AreaAdapter extends BaseAdapter {
	Context context;

	ArrayList<String> items;
	LayoutInflater inflater;

	/**
	 * The raw ArrayList is accepted unchecked. Its elements are later passed to setText, so they
	 * must be Strings.
	 */
	public AreaAdapter(Context context, ArrayList items) {
		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(this.context);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Always null, so callers read rows by position from their own list.
		return null;
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as its id, so ids shift when rows are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AreaViewHolder holder = null;
		
			// Reused rows keep their AreaViewHolder in the tag, which saves repeated findViewById calls.
			if (convertView == null) {
				holder = new AreaViewHolder();
				holder.selected = false;
				// Inflated with a null parent, so the inflater does not apply layout parameters
				// from the row's root element.
				convertView = inflater.inflate(R.layout.areaadapter, null);
				holder.text = (TextView) convertView.findViewById(R.id.areatext);
				holder.icon = (ImageView) convertView.findViewById(R.id.idareaimage);
				convertView.setTag(holder);
			} else {
				holder = (AreaViewHolder) convertView.getTag();
			}
			// Text and icon are set on every call, so a recycled row never keeps the previous
			// row's content.
			holder.text.setText(items.get(position));
			 // Icons alternate by position: rows 0 and 2 get checkblue_login, rows 1 and 3 get
			 // checkblack_login.
			 if(position%2==0){
			 holder.icon.setBackgroundResource(R.drawable.checkblue_login);
			 }else{
			 holder.icon.setBackgroundResource(R.drawable.checkblack_login);
			 }
		return convertView;
	}

}
