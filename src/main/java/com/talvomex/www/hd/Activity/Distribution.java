/*
 * Shows a list screen whose data is loaded off the main thread: onCreate shows a loading dialog
 * with an empty message and starts ForemanFetcher on a new thread. ForemanHandler and
 * ForemanFetcher are both created as fields with this activity passed in, so they exist before
 * onCreate runs.
 */
package com.talvomex.www.hd.Activity;

import android.app.Activity;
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

public class Distribution extends Activity {
    TextView titleView;
    TextView confirmView;
    Gson gson;
    ArrayList<Foremans> foremans;
    FunctionAdapter listAdapter;
    Bundle extras;
    ListView listView;
    ProgressDialog loadingDialog;
    JSONObject json;

    public void go(View v) {
        switch (v.getId()) {

            case R.id.btn_go_back:
                finish();
                break;
        }
    }

    Handler handler = new ForemanHandler(this);
    Runnable loadTask = new ForemanFetcher(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_physicallist);
        AppUtils.initTintManager(Distribution.this);
        confirmView = (TextView) findViewById(R.id.Title2);
        titleView = (TextView) findViewById(R.id.choose_name_tv);
        confirmView.setText(R.string.fenpei);
        titleView.setText(2131362051);
        listView = (ListView) findViewById(R.id.listView);
        extras = getIntent().getExtras();
        gson = new Gson();
        loadingDialog = ProgressDialog.showDialogWithMessage(this, "");
        loadingDialog.show();
        // gson, listView, extras and the dialog are all set above before the thread starts.
        new Thread(loadTask).start();

    }

}
