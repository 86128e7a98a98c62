/*
 * Supplies ChooseCam's grid with one tile per camera in the list it is given. Each tile is
 * inflated once and then reused through a CamViewHolder kept in the view's tag. Every bind sets
 * the name from the camera's EQID and the location from its memo, and attaches a
 * CamDetailClickListener for that position.
 */
package com.talvomex.www.hd.Activity;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.talvomex.www.hd.Entity.Cam;
import com.talvomex.www.hd.Help.AppUtils;
import com.talvomex.www.hd.R;

import java.util.ArrayList;

/**
 * 摄像机列表
 *
 */
class CamAdapter extends BaseAdapter {
	final ChooseCam chooseCam;
	Activity activity;
	LayoutInflater inflater;
	/**
	 * The list is the caller's own reference, so when ChooseCamReceiver clears and refills
	 * chooseCam.cams, notifyDataSetChanged shows the new contents.
	 */
	ArrayList<Cam> cams;

	public CamAdapter(ChooseCam chooseCam,Activity activity,
			ArrayList cams) {
		this.chooseCam = chooseCam;
		this.activity = activity;
		this.cams=cams;
		inflater = LayoutInflater.from(this.activity);

	}

	@Override
	public int getCount() {
		return cams.size();
	}

	@Override
	public Object getItem(int position) {
		return cams.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CamViewHolder holder;
		if (convertView == null) {
			holder = new CamViewHolder();

			convertView = inflater.inflate(R.layout.griditem, null);
			holder.locationView = (TextView) convertView
					.findViewById(R.id.deviceNumber);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.deviceName);
			holder.deleteButton = (Button) convertView
					.findViewById(R.id.deleteDeviceBtn);
			convertView.setTag(holder);
		} else {
			holder = (CamViewHolder) convertView.getTag();
		}
		holder.nameView.setText("Cam" + cams.get(position).getEQID());
		holder.locationView.setText("位置："
				+ cams.get(position).getMemo());
		// A fresh listener is set on every bind, so a recycled tile's button always acts on its
		// current position rather than the one it was first built for.
		holder.deleteButton.setOnClickListener(new CamDetailClickListener(this,position));

		// Every tile is forced to 150 by 150 dp, converted to pixels for the current screen
		// density.
		convertView.setLayoutParams(new AbsListView.LayoutParams(AppUtils.dipToPx(
				activity, 150.0F), AppUtils.dipToPx(activity, 150.0F)));
		return convertView;
	}

}
