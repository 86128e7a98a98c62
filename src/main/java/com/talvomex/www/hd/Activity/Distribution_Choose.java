/*
 * Lists the people to choose from for one task. onCreate titles the page with the TaskName extra,
 * shows a progress dialog and runs loadTask on a new thread; handler and loadTask are both built
 * around this activity when its fields initialise. selectedName and selectedWorkerNo hold the
 * current choice.
 */
package com.talvomex.www.hd.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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

public class Distribution_Choose extends Activity {
	TextView titleView, confirmButton;
	ListView listView;
	Bundle extras;
	Intent intent;
	Gson gson;
	JSONObject json;
	ArrayList<Foremans> foremans;
	/**
	 * Both start empty rather than null, so reading them before any choice is made gives empty
	 * text.
	 */
	String selectedName = "", selectedWorkerNo = "";
	ProgressDialog progressDialog;
	Handler handler = new ForemanListHandler(Distribution_Choose.this);
	Runnable loadTask = new ForemanWorkersLoader(Distribution_Choose.this);

	public void go(View v) {
		switch (v.getId()) {
		case R.id.return_btn:// 返回
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.distribution_choose);
		titleView = (TextView) findViewById(R.id.title_text);
		AppUtils.initTintManager(Distribution_Choose.this);
		confirmButton = (TextView) findViewById(R.id.finish_btn);
		// Only the label is set here; the button's visibility stays as the layout defines it.
		confirmButton.setText("确定");
		intent = getIntent();
		extras = intent.getExtras();
		gson = new Gson();
		listView = (ListView) findViewById(R.id.sel_list);
		// The launching intent must carry extras, or this line throws before the load starts.
		titleView.setText(extras.getString("TaskName"));
		progressDialog = ProgressDialog.showDialogWithMessage(Distribution_Choose.this, "");
		progressDialog.show();
		new Thread(loadTask).start();

	}

}
