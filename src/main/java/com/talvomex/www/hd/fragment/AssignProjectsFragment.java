/*
 * Shows the worker's assigned projects in a pull-to-refresh XListView. Creating the view starts
 * AssignProjectsLoader on a new thread, and that loader passes the server's content to
 * refreshHandler, an AssignProjectsHandler. The handler parses the content into projects and
 * installs the adapter. A pull-down refresh runs RefreshAssignProjectsLoader one second later; it
 * refills projects in place and calls finishRefresh. The helper classes read and write this
 * fragment's package-private fields directly.
 */
package com.talvomex.www.hd.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.talvomex.www.hd.Entity.ProjectsByWorker;
import com.talvomex.www.hd.R;
import com.talvomex.www.hd.View.XListView;
import com.talvomex.www.hd.View.XListView.IXListViewListener;
import com.talvomex.www.hd.adapter.ProjectsAdapter;

import java.util.ArrayList;

import org.json.JSONObject;

public class AssignProjectsFragment extends BaseFragment implements
		IXListViewListener
 {
	XListView listView;
	Handler handler;
	Activity activity;
	JSONObject result;
	ArrayList<ProjectsByWorker> projects;
	ProjectsAdapter adapter;
	Gson gson;
	/**
	 * refreshHandler comes from the no-argument Handler constructor, so it is bound to the looper
	 * of the thread that constructs this fragment, and its handleMessage runs there.
	 */
	Runnable loader=new AssignProjectsLoader(this);
	Handler refreshHandler=new AssignProjectsHandler(this);
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_assign_new, container,
				false);
		listView = (XListView) view.findViewById(R.id.listview);
		listView.setDividerHeight(0);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		handler = new Handler();
		gson = new Gson();
		// gson and handler are set before the thread starts because the loaded reply is parsed
		// with gson.
		new Thread(loader).start();
		return view;
	}
	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public void onRefresh() {
		// The refresh runs one second after the pull, on the thread that created handler in
		// onCreateView.
		handler.postDelayed(new RefreshAssignProjectsLoader(this), 1000);
	}

	@Override
	public void onLoadMore() {
		// Pulling up only resets the indicators; no further page is requested.
		finishRefresh();
	}
	final void finishRefresh() {
		Log.i("asdas123", "asda");
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("刚刚");
	}

}
