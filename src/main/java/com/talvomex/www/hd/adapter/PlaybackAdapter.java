/*
 * Lists camera recording files. Each row is a padded TextView, created once and reused through the
 * TextViewHolder in its tag, showing the part of the path after the last '/'. The start date of
 * the recording query is static and set through setStartDate, so all instances share it.
 */
package com.talvomex.www.hd.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Date;
import java.util.List;

/**
 * 摄像头录像列表，每行一个录像文件名。
 */
public class PlaybackAdapter extends BaseAdapter {
	/** 查询录像的起始时间。 */
	static Date startDate;
	final Context context;
	/**
	 * The caller's list is kept, so changes the caller makes appear after notifyDataSetChanged,
	 * and getFileList returns that same list.
	 */
	final List<String> fileList;

	public PlaybackAdapter(Context context, List<String> fileList) {
		this.context = context;
		this.fileList = fileList;
	}

	public static void setStartDate(Date date) {
		startDate = date;
	}

	public List<String> getFileList() {
		return fileList;
	}

	@Override
	public int getCount() {
		return fileList.size();
	}

	@Override
	public Object getItem(int position) {
		return fileList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextViewHolder holder;
		if (convertView == null) {
			holder = new TextViewHolder(this);
			TextView text = new TextView(context);
			text.setPadding(24, 24, 24, 24);
			holder.setTextView(text);
			convertView = text;
			convertView.setTag(holder);
		} else {
			holder = (TextViewHolder) convertView.getTag();
		}
		String name = fileList.get(position);
		// Keeps the text after the last '/', so "/rec/a.av" shows "a.av". A name without '/' gives
		// index -1, so the whole name is shown.
		holder.getTextView().setText(name.substring(name.lastIndexOf('/') + 1));
		return convertView;
	}
}
