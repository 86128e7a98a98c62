/*
 * Base class for the app's fragments. It maps a tab title to a new fragment instance. Each
 * lifecycle callback writes a log line under the tag "BaseFragment" and passes the call on to
 * Fragment. Subclasses that override a callback and call super still get that log line.
 */
package com.talvomex.www.hd.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class BaseFragment extends Fragment{
	
	protected FragmentManager fragmentManager=null;
	protected FragmentTransaction fragmentTransaction=null;
	
	/**
	 * Titles are compared as exact text with TextUtils.equals. An unknown or null title leaves
	 * fragment null and returns null, so callers must check the result.
	 */
	public static BaseFragment createFragment(Context context,String title){
		BaseFragment fragment=null;
		if(TextUtils.equals(title,"我的工程")) fragment= new UserProjectsFragment();
		else if(TextUtils.equals(title,"首页")) fragment=new HomeFragment();
		else if(TextUtils.equals(title,"家装分享")) fragment=new DecorShareFragment();
		else if(TextUtils.equals(title,"风采展示"))fragment= new ShowcaseFragment();
		else if(TextUtils.equals(title,"工程分配")) fragment=new AssignProjectsFragment();
		else if(TextUtils.equals(title, "待办列表")) fragment=new VerifyProjectsFragment();
		else if(TextUtils.equals(title, "工程列表")) fragment=new ProjectListFragment();
		// Each call builds a fresh instance; the seven titles map to seven different fragment
		// classes.
		return fragment;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// Only onAttach and onCreate log after calling super; this and the other callbacks log
		// first.
		Log.i("BaseFragment", "onActivityCreated...");
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		Log.i("BaseFragment", "onAttach...");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i("BaseFragment", "onCreate...");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Log.i("BaseFragment", "onCreateView...");
		// Fragment's default onCreateView returns null, so a subclass that does not override this
		// shows no view.
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onDestroy() {
		Log.i("BaseFragment", "onDestroy...");
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		Log.i("BaseFragment", "onDestroyView...");
		super.onDestroyView();
	}

	@Override
	public void onPause() {
		Log.i("BaseFragment", "onPause...");
		super.onPause();
	}

	@Override
	public void onResume() {
		Log.i("BaseFragment", "onResume...");
		super.onResume();
	}

	@Override
	public void onStart() {
		Log.i("BaseFragment", "onStart...");
		super.onStart();
	}

	@Override
	public void onStop() {
		Log.i("BaseFragment", "onStop...");
		super.onStop();
	}

	
}
