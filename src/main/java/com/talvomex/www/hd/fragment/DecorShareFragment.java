/*
 * Shows a static share page; onCreateView inflates fragment_decorshare without attaching it to the
 * container, and nothing else is loaded.
 */
package com.talvomex.www.hd.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvomex.www.hd.R;

public class DecorShareFragment extends BaseFragment{
	@Override
	public View onCreateView(
			LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_decorshare, container,false);
	}
	@Override
	public void onResume() {
		super.onResume();
	}
}
