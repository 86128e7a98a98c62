/*
 * Binds a list of projects to rows of item_project, reusing each row's views through a holder kept
 * in the row's tag. The project's state picks the layout. State 8 and states of 2 or more show a
 * brief date and address block, and states below 2 show the full detail table. Every row also
 * shows its unread count and state image, and only state 0 shows a cancel button wired to
 * CancelOrderListener. That listener removes entries from this adapter's list and calls
 * notifyDataSetChanged.
 */
package com.talvomex.www.hd.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.talvomex.www.hd.Entity.Project;
import com.talvomex.www.hd.Help.AppUtils;
import com.talvomex.www.hd.R;

import java.util.ArrayList;

public class ProjectAdapter extends BaseAdapter {

	Activity activity;
	ArrayList<Project> projects;
	LayoutInflater inflater;
	public ProjectAdapter(Activity activity, ArrayList<Project> projects) {
		this.activity = activity;
		// The list is kept by reference, so the caller's list and the one CancelOrderListener
		// removes from are the same object.
		this.projects = projects;
		inflater = LayoutInflater.from(this.activity);
	}

	public int getCount() {
		return projects.size();
	}

	/**
	 * Always null, so callers needing a row's project must read projects directly.
	 */
	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return position;
	}

	DisplayImageOptions displayOptions;
	@SuppressWarnings("deprecation")
	public View getView(final int position, View convertView, ViewGroup parent) {
		// The options are rebuilt on every getView call and kept in a field shared by all rows. A
		// missing, empty or failed image URL shows icon_no_image.
		displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.icon_no_image).showImageForEmptyUri(R.drawable.icon_no_image)
				.showImageOnFail(R.drawable.icon_no_image).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.ARGB_8888).resetViewBeforeLoading(true).build();
		ProjectViewHolder ph;
		
		// Rows are inflated and looked up only when there is no recycled view. Otherwise the
		// holder stored in the tag is reused, so every branch below must set each view it depends
		// on.
		if (convertView == null) {
			ph = new ProjectViewHolder(this);
			ph.initialized=false;
			convertView = inflater.inflate(R.layout.item_project, null);
			ph.createTimeView = (TextView) convertView.findViewById(R.id.create_time);
			ph.detailContainer = (LinearLayout) convertView.findViewById(R.id.table_container);
			ph.briefContainer = (LinearLayout) convertView.findViewById(R.id.table_container_1) ;
			ph.addressView = (TextView) convertView.findViewById(R.id.item_title);
			ph.briefAddressView = (TextView) convertView.findViewById(R.id.item_des_title);
			ph.briefTimeView = (TextView) convertView.findViewById(R.id.item_time_span);
			ph.data1DesView = (TextView) convertView.findViewById(R.id.item_type);
			ph.data1View = (TextView) convertView.findViewById(R.id.item_count);
			ph.data2DesView = (TextView) convertView.findViewById(R.id.item_name);
			ph.data2View = (TextView) convertView.findViewById(R.id.item_phone);
			ph.data3DesView = (TextView) convertView.findViewById(R.id.item_zg);
			ph.data3View = (TextView) convertView.findViewById(R.id.item_zg_des);
			ph.requirementView = (TextView) convertView.findViewById(R.id.item_memo);
			ph.requirementContainer = (LinearLayout) convertView.findViewById(R.id.memo);
			ph.unreadCountView = (TextView) convertView.findViewById(R.id.item_new_msg_info);
			ph.stateImageView = (ImageView) convertView.findViewById(R.id.order_state_image);
			ph.cancelButton = (ImageButton) convertView.findViewById(R.id.cancel_order);
			convertView.setTag(ph);
		} else {
			ph = (ProjectViewHolder) convertView.getTag();
		}
		
		//状态为8时单独处理
		if(projects.get(position).getState()==8)
		{
			ph.detailContainer.setVisibility(View.GONE);
			ph.briefContainer.setVisibility(View.VISIBLE);
			//这里要显示开工日期至离场日期
			if(projects.get(position).getStartDate()==null || projects.get(position).getStartDate().equals("")) {
				// With no start date, the brief time falls back to the first 10 characters of the
				// create time, which must be at least that long.
				ph.briefTimeView.setText(projects.get(position).getCreateTime().substring(0,10));
			} else {
				// The start and end dates must each be at least 10 characters long, and the end
				// date must be non-null whenever a start date is set.
				ph.briefTimeView.setText(projects.get(position).getStartDate().substring(0,10)+"至"+projects.get(position).getEndDate().substring(0,10));
			}
			ph.briefAddressView.setText(projects.get(position).getAddress());
		}else if(projects.get(position).getState() < 2){
			//状态小于2时显示全部内容
			ph.detailContainer.setVisibility(View.VISIBLE);
			ph.briefContainer.setVisibility(View.GONE);
			ph.createTimeView.setText(projects.get(position).getCreateTime().substring(0,10));
			ph.addressView
					.setText(projects.get(position).getAddress());
			ph.data1DesView
					.setText(projects.get(position).getData1Des());
			// getData1 must be non-null. A non-empty amount is written with the 万元 suffix; an empty one clears the view.
			if(projects.get(position).getData1().length() > 0){
				// For example, a data1 of "12" shows as "12万元".
				ph.data1View.setText(projects.get(position).getData1()+"万元");
			} else {
				ph.data1View.setText("");
			}
			ph.data2DesView.setText(projects.get(position).getData2Des());
			ph.data2View.setText(projects.get(position).getData2());
			ph.data3DesView.setText(projects.get(position).getData3Des());
			ph.data3View.setText(projects.get(position).getData3());
			// A null or empty requirement hides the whole memo block instead of showing an empty
			// line.
			if (projects.get(position).getRequirement() != null
					&& projects.get(position).getRequirement()
							.length() > 0) {
				ph.requirementView.setText(projects.get(position).getRequirement());
				ph.requirementContainer.setVisibility(View.VISIBLE);
			}
			else
			{
				ph.requirementContainer.setVisibility(View.GONE);
			}
		}else
		{
			// Every state of 2 or more other than 8 lands here and shows the create date and
			// address only.
			ph.detailContainer.setVisibility(View.GONE);
			ph.briefContainer.setVisibility(View.VISIBLE);
			ph.briefTimeView.setText(projects.get(position).getCreateTime().substring(0,10));
			ph.briefAddressView.setText(projects.get(position).getAddress());
		}
		
		// A count of 0 hides the badge. Any other value, including a negative one, is shown as its
		// number.
		if (projects.get(position).getUnreadMsgCount() != 0) {
			ph.unreadCountView.setVisibility(View.VISIBLE);
			ph.unreadCountView.setText(String.valueOf(projects.get(position)
					.getUnreadMsgCount()));
		} else {
			ph.unreadCountView.setVisibility(View.GONE);
		}

		// The state image path is appended to the service URL. A null path becomes the text "null"
		// in the URL.
		ImageLoader.getInstance().displayImage(
				AppUtils.getServiceUrl()
						+ projects.get(position).getStateImg(),
				ph.stateImageView, displayOptions);
		
		if (projects.get(position).getState() == 0) {
			ph.cancelButton.setVisibility(View.VISIBLE);
			// A new listener is made on each bind, so a recycled row always cancels the project
			// now at this position.
			ph.cancelButton.setOnClickListener(new CancelOrderListener(this, position));
		} else {
			ph.cancelButton.setVisibility(View.GONE);
		}
		return convertView;
	}

	/**
	 * 本适配器的行视图缓存，存在行的 tag 中。
	 */
	static class ProjectViewHolder {
		final ProjectAdapter adapter;
		boolean initialized;
		TextView createTimeView, addressView, briefAddressView, briefTimeView, data1DesView, data1View,
				data2DesView, data2View, data3DesView, data3View, requirementView, unreadCountView;
		/**
		 * detailContainer and briefContainer are switched so that exactly one of them is visible
		 * for each row.
		 */
		LinearLayout detailContainer, briefContainer, requirementContainer;
		ImageView stateImageView;
		ImageButton cancelButton;

		ProjectViewHolder(ProjectAdapter adapter) {
			this.adapter = adapter;
		}
	}
}
