/*
 * Shows a pull-to-refresh list of offers. onCreate sets up the XListView with this activity as its
 * listener, shows a progress dialog and starts loadTask on a new thread. A pull to refresh posts
 * RefreshOffersTask on the main-thread handler one second later, while a pull to load more only
 * ends the indicators.
 */
package com.talvomex.www.hd.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talvomex.www.hd.Entity.Offers;
import com.talvomex.www.hd.R;
import com.talvomex.www.hd.View.ProgressDialog;
import com.talvomex.www.hd.View.XListView;
import com.talvomex.www.hd.adapter.MsgOfferAdapter;
import com.talvomex.www.hd.Help.AppUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;

public class ProjectAlernative extends Activity implements XListView.IXListViewListener {
    Bundle extras;
    ArrayList<Offers> offers;
    JSONObject offerJson;
    Gson gson;
    Type listType;
    MsgOfferAdapter offerAdapter;
    TextView headerView;
    TextView titleView;
    ProgressDialog progressDialog;
    XListView offerListView;
    TextView refreshView;
    Handler handler;
    Handler listHandler = new OffersLoadHandler(this);
    Runnable loadTask = new QueryOffersTask(this);

    /**
     * 停止刷新
     *
     */
    final void finishRefresh() {
        // Ends both the refresh and load-more indicators and sets the last-refresh label to a
        // fixed text, so either gesture can finish through here.
        offerListView.stopRefresh();
        offerListView.stopLoadMore();
        offerListView.setRefreshTime("刚刚");
    }

    @Override
    public void onRefresh() {
        Log.i("asdas","asda");
        // handler is created in onCreate, before the list can report any pull, and the task runs
        // on the main thread after 1000 ms.
        handler.postDelayed(new RefreshOffersTask(this), 1000);
    }
    @Override
    public void onLoadMore() {
        // No further page is fetched; the load-more indicator is simply stopped.
        finishRefresh();
    }

    public void go(View v){
        if (v.getId() == R.id.leftImage){
            finish();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.project_alernative);
        AppUtils.initTintManager(this);
        headerView = (TextView)this.findViewById(R.id.tv_edit);
        titleView = (TextView)this.findViewById(R.id.title);
        headerView.setText(R.string.module_3_a3);
        titleView.setText(R.string.project_alternative_title);
        refreshView = (TextView)this.findViewById(R.id.notice_hot_search_tv);
        offerListView = (XListView)this.findViewById(R.id.projct_alternative_list);
        offerListView.setDividerHeight(0);
        offerListView.setPullLoadEnable(true);
        offerListView.setXListViewListener(this);

        progressDialog = ProgressDialog.showDialogWithMessage(this, "");
        progressDialog.show();
        handler = new Handler();
        extras = getIntent().getExtras();
        // The header title switches only when the "State1" extra is present; its value is not
        // checked.
        if (extras.getString("State1")!=null){
            headerView.setText(R.string.project_confirm_title);
        }
        new Thread(loadTask).start();
    }
}
