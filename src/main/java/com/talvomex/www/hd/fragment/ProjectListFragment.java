/*
 * Shows the worker's project list in a pull-to-refresh XListView, with a title and a hint.
 * Creating the view shows a progress dialog and starts ProjectListLoader on a new thread. That
 * loader's reply reaches refreshHandler, a ProjectListHandler, which dismisses the dialog, parses
 * the projects and installs the adapter and click listener. A pull-down posts
 * RefreshProjectListLoader with a one-second delay; it refills projects in place and calls
 * finishRefresh.
 */
package com.talvomex.www.hd.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talvomex.www.hd.Entity.ProjectsByWorker;
import com.talvomex.www.hd.R;
import com.talvomex.www.hd.View.ProgressDialog;
import com.talvomex.www.hd.View.XListView;
import com.talvomex.www.hd.View.XListView.IXListViewListener;
import com.talvomex.www.hd.adapter.ProjectsAdapter;

import java.util.ArrayList;

import org.json.JSONObject;

public class ProjectListFragment extends BaseFragment implements IXListViewListener {

	Activity activity;
	XListView listView;
	Handler handler;
	TextView titleView;
	TextView hintView;
	ArrayList<ProjectsByWorker> projects;
	Gson gson;
	ProgressDialog progressDialog;
	View placeholderView;
	JSONObject result;
	ProjectsAdapter adapter;
	Runnable loader=new ProjectListLoader(this);
	Handler refreshHandler=new ProjectListHandler(this);

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_projectlist, container,false);
		placeholderView=view.findViewById(R.id.placeholder_view);
		placeholderView.setVisibility(View.GONE);

		listView = (XListView) view.findViewById(R.id.listview);

		titleView = (TextView) view.findViewById(R.id.unassigned_title);
		hintView = (TextView) view.findViewById(R.id.unassigned_hint);
		titleView.setText(R.string.project_list_title);
		hintView.setText(R.string.project_list_hint);
		// projects starts empty, but ProjectListHandler replaces it with the parsed list, which a
		// refresh later clears and refills.
		projects = new ArrayList<ProjectsByWorker>();
		gson = new Gson();

		listView.setDividerHeight(0);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		handler = new Handler();

		// The dialog must exist before the loader starts, because the loader hands it to HttpTask
		// and the handler dismisses it.
		progressDialog = ProgressDialog.showDialogWithMessage(activity, "");
		progressDialog.show();

		new Thread(loader).start();

		return view;
	}

	@Override
	public void onRefresh() {
		Log.i("asdas", "asda");
		// The refresh runs one second after the pull, on the thread that created handler.
		handler.postDelayed(new RefreshProjectListLoader(this), 1000);
	}

	@Override
	public void onLoadMore() {// 上拉加载的时候
		finishRefresh();// 刷新结束
	}

	/**
	 * Stops both the pull-down and pull-up indicators and sets the refresh-time label to a fixed
	 * string instead of a formatted time.
	 */
	final void finishRefresh() {
		Log.i("asdas123", "asda");
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("刚刚");
	}
}
