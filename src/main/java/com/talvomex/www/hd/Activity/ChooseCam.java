/*
 * Shows the camera list for the chosen person in a grid. onCreate opens the "cam" preferences and
 * runs CamListFetcher on a new thread. CamListHandler and ChooseCamReceiver each hold this
 * activity. The receiver is registered only when registerReceivers is called, which sets a flag
 * that onDestroy checks before unregistering. sendRefreshBroadcasts announces selectedContact to
 * the rest of the app through four broadcasts and then shows a success notice.
 */
package com.talvomex.www.hd.Activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.talvomex.www.hd.Entity.Cam;
import com.talvomex.www.hd.Entity.Contact;
import com.talvomex.www.hd.Help.AppUtils;
import com.talvomex.www.hd.R;

import java.util.ArrayList;

import org.json.JSONObject;

public class ChooseCam extends Activity {
    Contact contact;
    JSONObject json;
    Bundle extras;
    ArrayList<Cam> cams;
    TextView topLabel;
    TextView titleView;
    GridView gridView;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    CamAdapter deviceLoader;
    Contact selectedContact;
    int state = 0;
    boolean receiverRegistered = false;
    /**
     * Starts the main service by action, with the intent limited to this app's own package.
     */
    final void startMainService() {
        Intent i = new Intent();
        i.setAction("com.yoosee.service.MAINSERVICE");
        i.setPackage(getPackageName());
        startService(i);
    }

    /**
     * 触发刷新
     */

    public void sendRefreshBroadcasts() {

        // selectedContact must be set before this is called, since its contactId is read for the
        // flag broadcast.
        Intent intent = new Intent();
        intent.setAction("com.yoosee.refresh.contants");
        intent.putExtra("contact", selectedContact);
        sendBroadcast(intent);

        Intent flagIntent = new Intent();
        flagIntent.setAction("com.yoosee.UPDATE_DEVICE_FALG");
        flagIntent.putExtra("threeNum", selectedContact.contactId);
        sendBroadcast(flagIntent);

        Intent conIntent = new Intent();
        conIntent.setAction("com.yoosee.ADD_CONTACT_SUCCESS");
        conIntent.putExtra("contact", selectedContact);
        sendBroadcast(conIntent);
        // 发送刷新最近来电广播
        Intent nearlyTellIntent = new Intent();
        nearlyTellIntent.setAction("com.yoosee.ACTION_REFRESH_NEARLY_TELL");
        sendBroadcast(nearlyTellIntent);
        AppUtils.showToast(ChooseCam.this,"添加成功");
    }

    Handler handler = new CamListHandler(this);
    BroadcastReceiver receiver = new ChooseCamReceiver(this);

    public void registerReceivers() {
        IntentFilter it = new IntentFilter();
        it.addAction("com.yoosee.P2P_REJECT");
        it.addAction("com.yoosee.refresh.contants");
        it.addAction("com.yoosee.GET_FRIENDS_STATE");
        it.addAction("com.yoosee.LOCAL_DEVICE_SEARCH_END"); // 搜索设备
        it.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        it.addAction("com.yoosee.ACK_RET_CHECK_PASSWORD");
        it.addAction("com.yoosee.RET_GET_REMOTE_DEFENCE");
        it.addAction("com.yoosee.SETTING_WIFI_SUCCESS");
        it.addAction("com.yoosee.DIAPPEAR_ADD");
        it.addAction("com.yoosee.RET_GET_RECORD_TYPE");
        it.addAction("com.yoosee.RET_SET_RECORD_TYPE");
        it.addAction("com.yoosee.ADD_CONTACT_SUCCESS");
        it.addAction("com.yoosee.DELETE_DEVICE_ALL");
        it.addAction("com.yoosee.RET_GET_RECORD_PLAN_TIME");
        registerReceiver(receiver, it);
        // Lets onDestroy skip unregisterReceiver when registration never happened, since
        // unregistering a receiver that was never registered throws.
        receiverRegistered = true;
    }
    public void go(View v) {

        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cam_choose);
        AppUtils.initTintManager(ChooseCam.this);
        topLabel = (TextView) findViewById(R.id.Title2);
        titleView = (TextView) findViewById(R.id.choose_name_tv);
        topLabel.setText(2131362156);
        titleView.setText("视频");
        extras = getIntent().getExtras();
        gridView = (GridView) findViewById(R.id.camera_grid);

        prefs = getSharedPreferences("cam", Context.MODE_PRIVATE);
        // loadTask is declared below, but as a field initializer it is already set before onCreate
        // runs.
        new Thread(loadTask).start();


    }

    Runnable loadTask = new CamListFetcher(this);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiverRegistered) {
            unregisterReceiver(receiver);
        }
    }

}
