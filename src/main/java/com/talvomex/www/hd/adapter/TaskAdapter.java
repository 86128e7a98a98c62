/*
 * Lists the foreman tasks of one project as expandable rows of item_task. A non-empty project id
 * makes the foremans list drive the count and names. Each bind restores the row's bottom container
 * from its checkbox state and attaches fresh listeners. The checkbox toggles the container, the
 * date view sends a verify request, and the verify view collapses the row.
 */
package com.talvomex.www.hd.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvomex.www.hd.Entity.Foremans;
import com.talvomex.www.hd.Entity.Project;
import com.talvomex.www.hd.R;

import java.util.ArrayList;

public class TaskAdapter extends BaseAdapter {

	String projectId = null;
	/**
	 * While null, the dismiss view stays hidden. When set, the dismiss view shows the task's start
	 * date.
	 */
	String dateFilter = null;
	Activity activity;
	ArrayList<Project> projects;
	ArrayList<Foremans> foremans;
	LayoutInflater inflater;

	public TaskAdapter(Activity activity, ArrayList<Foremans> foremans,
			String id) {
		this.activity = activity;
		this.foremans = foremans;
		this.projectId = id;
		inflater = LayoutInflater.from(this.activity);
	}

	public int getCount() {
		// A null or empty project id counts the projects list. Any other id counts the foremans
		// list.
		if (projectId == null || projectId.equals("")) {
			return projects.size();
		} else {
			return foremans.size();
		}
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		TaskViewHolder ph;

		if (convertView == null) {
			ph = new TaskViewHolder(this);
			ph.initialized = false;
			convertView = inflater.inflate(R.layout.item_task, null);
			ph.nameView = (TextView) convertView.findViewById(R.id.task_name);
			ph.dateView = (TextView) convertView.findViewById(R.id.task_date);
			ph.verifyButton = (TextView) convertView.findViewById(R.id.verify);
			ph.checkBox = (CheckBox) convertView.findViewById(R.id.checkBox);
			ph.container = (LinearLayout) convertView
					.findViewById(R.id.bottom_container);
			ph.dismissButton = (TextView) convertView
					.findViewById(R.id.dismiss);
			convertView.setTag(ph);
		} else {
			ph = (TaskViewHolder) convertView.getTag();
		}
		
		if (projectId != null
				&& !projectId.equals("")) {
			// Names come from the foremans list only when a project id is set. Otherwise the name
			// is blanked so a recycled row shows no stale text.
			ph.nameView.setText(foremans.get(position).getTaskName());
		} else {
			ph.nameView.setText("");
		}
			if (dateFilter != null) {
				ph.dismissButton.setVisibility(View.VISIBLE);
				// Also reads foremans at this position, so that list must cover every counted row
				// when dateFilter is set.
				ph.dismissButton.setText(foremans.get(position).getStartDate());
			} else {
				ph.dismissButton.setVisibility(View.GONE);
			}
			// A recycled row keeps its checkbox state, so the container's visibility is set from
			// it again on each bind.
			if (ph.checkBox.isChecked()) {
				ph.container.setVisibility(View.VISIBLE);
			} else {
				ph.container.setVisibility(View.GONE);
			}
			// Listeners are replaced on every bind so they refer to this holder and the current
			// position.
			ph.checkBox.setOnClickListener(new CheckBoxListener(this, ph));
			// The date view sends the verify request and the verify view only collapses the row.
			// The names are reversed from what the views do.
			ph.dateView.setOnClickListener(new VerifyTaskListener(this, position, ph));
			ph.verifyButton.setOnClickListener(new HideTaskListener(this, ph));
		return convertView;
	}
}
