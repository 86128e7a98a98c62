/*
 * Shows the logged-in user's projects in a pull-to-refresh XListView. onCreateView shows a
 * progress dialog and starts UserProjectsFetchTask on a new thread, and the result comes back
 * through UserProjectsHandler, which builds the adapter. A pull to refresh, or the fragment
 * becoming visible again, posts ProjectsRefreshTask one second later. Loading more only stops the
 * indicators. The helper classes read and write this fragment's package-private fields, so
 * onAttach must set activity before any of them run.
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
import com.talvomex.www.hd.Entity.Project;
import com.talvomex.www.hd.R;
import com.talvomex.www.hd.View.ProgressDialog;
import com.talvomex.www.hd.View.XListView;
import com.talvomex.www.hd.View.XListView.IXListViewListener;
import com.talvomex.www.hd.adapter.ProjectAdapter;

import java.util.ArrayList;

import org.json.JSONObject;

public class UserProjectsFragment extends BaseFragment implements
		IXListViewListener {
	Handler messageHandler = new UserProjectsHandler(this);
	Activity activity;

	JSONObject result;
	XListView listView;
	ProgressDialog progressDialog;
	Handler handler;
	Gson gson;
	ArrayList<Project> projects;
	ProjectAdapter adapter;
	/**
	 * The same runnable instance is started on a new thread each time onCreateView runs.
	 */
	Runnable loadRunnable = new UserProjectsFetchTask(this);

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
		// Delayed refreshes are posted on this handler, so it is only available once the view has
		// been created.
		this.handler = new Handler();
		this.gson = new Gson();
		this.progressDialog = ProgressDialog.showDialogWithMessage(
				this.activity, "");
		this.progressDialog.show();
		new Thread(this.loadRunnable).start();

		return v;
	}

	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);

		// Showing the fragment again triggers the same delayed reload as a pull to refresh.
		if (!hidden)
			onRefresh();
	}

	public void onLoadMore() {
		stopRefreshing();
	}

	public void onRefresh() {
		// ProjectsRefreshTask runs 1000 ms later on this handler's thread.
		this.handler.postDelayed(new ProjectsRefreshTask(this), 1000L);
	}

	public void onResume() {
		super.onResume();
	}

	final void stopRefreshing() {
		Log.i("asdas123", "asda");
		this.listView.stopRefresh();
		this.listView.stopLoadMore();
		// Sets the label shown as the last refresh time.
		this.listView.setRefreshTime("刚刚");
	}
}
