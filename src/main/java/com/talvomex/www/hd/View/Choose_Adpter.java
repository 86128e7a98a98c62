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
class Choose_Adpter extends BaseAdapter {
	Context context;

	ArrayList<String> items;
	LayoutInflater inflater;

	public Choose_Adpter(Context context, ArrayList items) {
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Listda d = null;
		
			// Reused rows keep their Listda in the tag, which saves repeated findViewById calls.
			if (convertView == null) {
				d = new Listda();
				d.selected = false;
				convertView = inflater.inflate(R.layout.areaadapter, null);
				d.text = (TextView) convertView.findViewById(R.id.areatext);
				d.icon = (ImageView) convertView.findViewById(R.id.idareaimage);
				convertView.setTag(d);
			} else {
				d = (Listda) convertView.getTag();
			}
			d.text.setText(items.get(position));
			 // Icons alternate by position: rows 0 and 2 get checkblue_login, rows 1 and 3 get
			 // checkblack_login.
			 if(position%2==0){
			 d.icon.setBackgroundResource(R.drawable.checkblue_login);
			 }else{
			 d.icon.setBackgroundResource(R.drawable.checkblack_login);
			 }
		return convertView;
	}

}
