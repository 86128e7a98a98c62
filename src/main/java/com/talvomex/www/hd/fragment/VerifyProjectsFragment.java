/*
 * Lists the worker's projects for verification in a pull-to-refresh XListView. onCreateView starts
 * VerifyProjectsFetchTask on a new thread, and ProjectsHandler handles its reply. A pull to
 * refresh posts VerifyProjectsLoader on the view's handler after one second, while loading more
 * only stops the indicators. Unlike the user projects screen, no progress dialog is shown. The
 * helpers read this fragment's package-private fields, so onAttach must set activity first.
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

public class VerifyProjectsFragment extends BaseFragment implements
		IXListViewListener {
	Activity activity;
	JSONObject result;
	XListView listView;
	Handler handler;
	Gson gson;
	ArrayList<ProjectsByWorker> projects;
	ProjectsAdapter adapter;
	Runnable loadRunnable = new VerifyProjectsFetchTask(this);
	Handler messageHandler = new ProjectsHandler(this);

	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment, container, false);
		this.listView = ((XListView) v.findViewById(R.id.list));
		this.listView.setDividerHeight(0);
		this.listView.setPullLoadEnable(true);
		this.listView.setXListViewListener(this);
		// Refreshes are posted on this handler, so they depend on the view having been created.
		this.handler = new Handler();
		this.gson = new Gson();
		new Thread(this.loadRunnable).start();

		return v;
	}

	public void onLoadMore() {
		stopRefreshing();
	}

	public void onRefresh() {
		Log.i("asdas", "asda");
		// VerifyProjectsLoader runs 1000 ms later on that handler's thread.
		this.handler.postDelayed(new VerifyProjectsLoader(this), 1000L);
	}

	public void onResume() {
		super.onResume();
	}

	final void stopRefreshing() {
		this.listView.stopRefresh();
		this.listView.stopLoadMore();
		// Sets the label shown as the last refresh time.
		this.listView.setRefreshTime("刚刚");
	}
}
