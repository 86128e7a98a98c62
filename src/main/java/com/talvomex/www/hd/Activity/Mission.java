/*
 * Lists foremen for project assignment in a plain ListView. onCreate sets the header and subtitle
 * texts, prepares an empty foremans list and a Gson instance, shows a progress dialog, and starts
 * ForemanLoadTask on a new thread. MissionHandler is built with this activity, and the intent's
 * extras are kept in a field. go closes the screen when the header's left view is clicked.
 */
package com.talvomex.www.hd.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talvomex.www.hd.R;
import com.talvomex.www.hd.Entity.Foremans;
import com.talvomex.www.hd.Help.AppUtils;
import com.talvomex.www.hd.View.ProgressDialog;
import com.talvomex.www.hd.adapter.TaskAdapter;

import java.util.ArrayList;

import org.json.JSONObject;

public class Mission extends Activity {
	
	ListView listView;
	JSONObject dataJson;	
	ArrayList<Foremans> foremans;
	Gson gson;
	TaskAdapter adapter;
	ProgressDialog loadingDialog;
	Bundle extras;
	TextView titleView,subtitleView;

	Runnable loadTask = new ForemanLoadTask(this);
	Handler handler = new MissionHandler(this);

	
	public void go(View view){
		switch(view.getId()){
		case R.id.headpanel_left:
			finish();
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_mission_stick);
		AppUtils.initTintManager(this);
		listView = (ListView)findViewById(R.id.list_view) ;
		titleView = (TextView)findViewById(R.id.headpanel_title);
		subtitleView = (TextView)findViewById(R.id.tv_dialog_title);
		titleView.setText(R.string.project_distribution);
		subtitleView.setText(R.string.assigncontractor);
		foremans = new ArrayList<Foremans>();
		gson = new Gson();
		extras = getIntent().getExtras();
		loadingDialog = ProgressDialog.showDialogWithMessage(this, "");
		loadingDialog.show();
		new Thread(loadTask).start();
	} 
		
	
}
