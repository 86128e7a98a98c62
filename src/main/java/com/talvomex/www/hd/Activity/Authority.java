/*
 * Lists authorities in a pull-to-refresh XListView. onCreate shows a progress dialog and starts
 * loadRunnable on a worker thread. Pulling down runs refreshRunnable on a new thread, while
 * load-more only ends the indicators. The add label opens the phone-authorization screen for a
 * result, and its return reloads the list. Worker results reach the UI through handler.
 */
package com.talvomex.www.hd.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.talvomex.www.hd.Help.AppUtils;
import com.talvomex.www.hd.R;
import com.talvomex.www.hd.View.ProgressDialog;
import com.talvomex.www.hd.View.XListView;
import com.talvomex.www.hd.View.XListView.IXListViewListener;

import java.util.ArrayList;

import org.json.JSONObject;

public class Authority extends Activity implements IXListViewListener{
	
	XListView listView;
	JSONObject response;
	AuthorityAdapter adapter;
	ArrayList<com.talvomex.www.hd.Entity.Authority> authorities;
	ProgressDialog progressDialog;
	
	TextView titleView;
	TextView homeLabel;
	TextView rightLabel;
	
	Intent intent;
	int pageIndex = 1;

	Runnable loadRunnable = new AuthorityLoadTask(this);
	
	Runnable refreshRunnable = new AuthLoginsRunnable(this);
	Handler handler = new AuthorityListHandler(this);
	
	// 更新结束的时候调用
	final void onRefreshDone() {
		// Ends both pull indicators and resets the refresh-time label. It touches the list view,
		// so it must run on the UI thread.
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("刚刚");
	}

	@Override
	public void onRefresh() {
		new Thread(refreshRunnable).start();
	}

	@Override
	public void onLoadMore() {
		// No further page is fetched, so the footer indicator is stopped at once instead of
		// spinning.
		onRefreshDone();
	}

	public void go(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		}
	}
	
	@Override
    protected void onActivityResult(int requestCode, int resultCode,
    Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 111 matches the request code used in onClick. Any return from that screen, including a
        // cancel, triggers a refresh.
        if(requestCode == 111) {
        	onRefresh();
        }
    }

	public void onClick(View view) {
        Intent intent = new Intent();
        intent.setAction("android.talvomex.hd.toauthorityphone");
        startActivityForResult(intent, 111);
    }
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.authority);
		
		AppUtils.initTintManager(this);
		
		homeLabel=(TextView)findViewById(R.id.home_label);
		titleView = (TextView) findViewById(R.id.page_title);
		rightLabel = (TextView) findViewById(R.id.right_label);
		intent=getIntent();

		homeLabel.setText(R.string.set);
		titleView.setText(R.string.auth);
		rightLabel.setText("添加");
		rightLabel.setVisibility(View.VISIBLE);
		
		listView = (XListView) findViewById(R.id.listview);
		listView.setDividerHeight(0);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		
		progressDialog = ProgressDialog.showDialogWithMessage(this, "");
		progressDialog = ProgressDialog.showDialogWithMessage(this, "");
		progressDialog.show();
		
		authorities =new ArrayList<com.talvomex.www.hd.Entity.Authority>();
		
		new Thread(loadRunnable).start();
	}
}
