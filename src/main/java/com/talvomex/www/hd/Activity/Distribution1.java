/*
 * Shows the staff assignment screen for one function. onCreate builds the header, shows a progress
 * dialog and runs loadTask on a new thread; handler and both runnables are built around this
 * activity when its fields initialise. A result for request 111 writes the chosen name and worker
 * number into the foremans entry at index and refreshes the adapter. The finish button runs
 * saveTask on another new thread.
 */
package com.talvomex.www.hd.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talvomex.www.hd.Entity.Foremans;
import com.talvomex.www.hd.Help.AppUtils;
import com.talvomex.www.hd.R;
import com.talvomex.www.hd.View.ProgressDialog;

import java.util.ArrayList;

import org.json.JSONObject;

public class Distribution1 extends Activity {
	TextView titleView, subtitleView, finishButton;
	ListView listView;
	ArrayList<Foremans> foremans;
	Bundle extras;
	JSONObject json;
	Gson gson;
	ProgressDialog progressDialog;
	com.talvomex.www.hd.adapter.ForemanAdapter adapter;
	/**
	 * Row that a request-111 result writes into; it starts at 0, so results land on the first row
	 * unless index is moved first.
	 */
	int index = 0;
	Handler handler = new TaskHandler(Distribution1.this);
	Runnable loadTask = new AssignTasksLoader(Distribution1.this);

	Runnable saveTask = new AssignTaskSubmitter(this);

	public void go(View v) {
		switch (v.getId()) {
		case R.id.return_btn:
			finish();
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 111:
			// A null intent means the called screen returned nothing, so the list is left as is.
			// foremans and adapter must already be set and index must lie inside the list, or get
			// throws.
			if (data != null) {
				Log.i("data", "data" + data.getStringExtra("data"));
				// The "data" extra becomes the row's name and "data1" its worker number; the
				// adapter is notified afterwards so the list redraws with both values.
				foremans.get(index).setCName(data.getStringExtra("data"));
				foremans.get(index).setWorkerNo(data.getStringExtra("data1"));
				adapter.notifyDataSetChanged();
			}

			break;
		}
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.finish_btn:// 完成
			new Thread(saveTask).start();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.distribution);
		AppUtils.initTintManager(Distribution1.this);
		subtitleView = (TextView) findViewById(R.id.menu_text);
		titleView = (TextView) findViewById(R.id.title_text);
		finishButton = (TextView) findViewById(R.id.finish_btn);
		subtitleView.setText(R.string.distribution);
		finishButton.setText("完成");
		finishButton.setVisibility(TextView.VISIBLE);
		listView = (ListView) findViewById(R.id.sel_list);
		extras = getIntent().getExtras();
		// The launching intent must carry extras; the title is the FunctionName value followed by
		// the fixed suffix.
		titleView.setText(extras.getString("FunctionName") + "人员分配");
		gson = new Gson();
		progressDialog = ProgressDialog.showDialogWithMessage(Distribution1.this, "");
		progressDialog.show();
		new Thread(loadTask).start();

	}

}
