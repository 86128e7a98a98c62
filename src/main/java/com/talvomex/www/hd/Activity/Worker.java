/*
 * Shows the worker's projects in a pull-to-refresh list. onCreate wires the views, shows a loading
 * dialog and starts loadTask on a new thread. The results come back through the handler and loader
 * objects built with this activity. Pulling down posts a refresh task to the main-thread handler
 * after one second, while pulling up only ends the indicators. The back button asks for logout
 * confirmation instead of simply closing the screen.
 */
package com.talvomex.www.hd.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talvomex.www.hd.Entity.ProjectsByWorker;
import com.talvomex.www.hd.Help.AppUtils;
import com.talvomex.www.hd.R;
import com.talvomex.www.hd.View.ProgressDialog;
import com.talvomex.www.hd.View.XListView;
import com.talvomex.www.hd.View.XListView.IXListViewListener;
import com.talvomex.www.hd.adapter.ProjectsAdapter;

import java.util.ArrayList;

import org.json.JSONObject;

public class Worker extends Activity implements IXListViewListener{
    XListView listView;
    Bundle extras;
    ImageView avatarView;
    ArrayList<ProjectsByWorker> workers;
    JSONObject resultJson;
    SharedPreferences prefs;
    TextView titleView;
    Gson gson;
    ProgressDialog loadingDialog;
    ProjectsAdapter adapter;
    Handler handler;


   /**
    * Ends both the refresh and the load-more animations and stamps the refresh-time text.
    */
   final void finishRefresh() {
       this.listView.stopRefresh();
       this.listView.stopLoadMore();
       this.listView.setRefreshTime("刚刚");
   }

    @Override
    public void onRefresh() {
        // Delays the refresh by 1000 ms on handler, which onCreate created on the main thread.
        handler.postDelayed(new WorkerProjectsRefreshTask(this), 1000);
    }

    @Override
    public void onLoadMore() {
        finishRefresh();
    }

    public void showLogoutDialog() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View commentView = inflater.inflate(R.layout.confirm, null);
        TextView titleView = (TextView) commentView.findViewById(R.id.title);
        TextView contentView = (TextView) commentView.findViewById(R.id.confirm_propt);
        Button okButton = (Button) commentView.findViewById(R.id.confirm_ok);
        Button cancelButton = (Button) commentView.findViewById(R.id.confirm_cancel);
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        // The custom layout is set on the window after show(), because the dialog installs its own
        // content when it is first shown and would replace a layout set earlier.
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setContentView(commentView);
        dialog.setCanceledOnTouchOutside(false);
        contentView.setText("你确定要退出登录？");
        okButton.setText("是的,别拦我!");
        cancelButton.setText("不,手滑而已");
        okButton.setOnClickListener(new LogoutConfirmListener2(this, dialog)
        );
        cancelButton.setOnClickListener(new DialogDismissListener3(this, dialog)
        );

    }

    public void go(View view) {
        // Only the back button is handled; other ids do nothing.
        switch (view.getId()) {
            case R.id.back:
                this.showLogoutDialog();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.foreman_layout);
        AppUtils.initTintManager(this);
        this.avatarView = (ImageView) findViewById(R.id.personal);
        this.listView = (XListView) findViewById(R.id.listview);
        this.titleView = (TextView) findViewById(R.id.title);
        this.titleView.setText(R.string.person_text);
        this.workers = new ArrayList<>();
        this.gson = new Gson();
        this.extras = this.getIntent().getExtras();
        this.listView.setDividerHeight(0);
        this.listView.setPullLoadEnable(true);
        // Together with pull-load being enabled, this routes both gestures to onRefresh and
        // onLoadMore here.
        this.listView.setXListViewListener(this);
        this.handler = new Handler();
        this.loadingDialog = ProgressDialog.showDialogWithMessage(Worker.this, "");
        this.loadingDialog.show();
        // loadTask is a field initialiser, so it already exists when onCreate starts it; field
        // initialisers run when the activity object is constructed.
        new Thread(loadTask).start();
        this.prefs = getSharedPreferences("user", MODE_PRIVATE);
        // Fixes the avatar at 30 dp square, converted to pixels for this screen and centred
        // vertically; FIT_XY stretches the image to that size.
        RelativeLayout.LayoutParams avatarParams = new RelativeLayout.LayoutParams(AppUtils.dipToPx(this, 30), AppUtils.dipToPx(this, 30));
        avatarParams.addRule(RelativeLayout.CENTER_VERTICAL);
        this.avatarView.setImageResource(R.drawable.staff2);
        this.avatarView.setLayoutParams(avatarParams);
        this.avatarView.setScaleType(ImageView.ScaleType.FIT_XY);

    }

    /**
     * Built at construction with this activity, while handler is created later, in onCreate.
     */
    Handler uiHandler = new WorkerProjectsHandler(this);

    Runnable loadTask = new WorkerProjectsLoader(this);

}
