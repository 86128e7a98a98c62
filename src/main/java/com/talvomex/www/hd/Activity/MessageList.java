/*
 * Paged message list on an XListView with pull-to-refresh and load-more. onCreate shows a progress
 * dialog and starts the first-page loader on a worker thread, and uiHandler is built with this
 * activity. pageInfo and pageNumber together decide whether another page is requested. The zong
 * extra switches the header between message-center and information texts.
 */
package com.talvomex.www.hd.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.talvomex.www.hd.R;
import com.talvomex.www.hd.Entity.Msgs;
import com.talvomex.www.hd.Help.AppUtils;
import com.talvomex.www.hd.View.ProgressDialog;
import com.talvomex.www.hd.View.XListView;
import com.talvomex.www.hd.View.XListView.IXListViewListener;
import com.talvomex.www.hd.adapter.MsgOfferAdapter;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageList extends Activity implements IXListViewListener{
    
    XListView listView;
    Intent intent;
    ArrayList<Msgs> messages;
    MsgOfferAdapter adapter;
    TextView headerTitle,titleView;
    ProgressDialog loadingDialog;
    Handler handler;
    JSONObject pageInfo;
    int pageNumber = 1;
    
    Runnable loadFirstPageTask = new MessageRefreshTask(this),
    		loadMoreTask = new MessageNextPageTask(this);
    Handler uiHandler = new MessageListHandler(this);
    
    /**
     * Stops both the refresh and load-more indicators and shows 刚刚 as the last refresh time. It
     * touches views, so it must run on the UI thread.
     */
    final void finishRefresh(){
    	listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime("刚刚");
    }
    
    @Override
	public void onRefresh() {
		handler.postDelayed(new MessageFirstPageTask(this), 1000);
	}

	@Override
	public void onLoadMore() {
		try {
			if (messages.size() >= Integer.valueOf(pageInfo.getString("PageSize"))*
				pageNumber) {
				new Thread(loadMoreTask).start();
			} else {
				finishRefresh();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} 
	}
    
    public void go(View view){
    	switch(view.getId()){
        case R.id.headpanel_left:
        	this.finish();
            break;
    	}
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_message);
        AppUtils.initTintManager(this);
        headerTitle = (TextView)findViewById(R.id.headpanel_title);
        titleView = (TextView)findViewById(R.id.tv_dialog_title);
		intent = getIntent();
		handler = new Handler();
		if (intent.getStringExtra("zong") != null) {
			headerTitle.setText(R.string.message_center);
			titleView.setText(R.string.kong_tishi);
		} else {
			headerTitle.setText(R.string.information);
			titleView.setText(R.string.message_detail);
		}
        listView = (XListView)findViewById(R.id.list_view);
        listView.setDividerHeight(0);
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);
        loadingDialog = ProgressDialog.showDialogWithMessage(this, "");
        loadingDialog.show();
        messages = new ArrayList<Msgs>();
        new Thread(loadFirstPageTask).start();
    }
}
