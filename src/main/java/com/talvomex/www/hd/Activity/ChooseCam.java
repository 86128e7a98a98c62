package com.talvomex.www.hd.Activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talvomex.www.hd.Entity.Cam;
import com.talvomex.www.hd.Entity.Contact1;
import com.talvomex.www.hd.Help.AppUtils;
import com.talvomex.www.hd.R;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

import org.json.JSONObject;

public class ChooseCam extends Activity {
    Contact1 contact;
    JSONObject json;
    Bundle extras;
    ArrayList<Cam> cams;
    TextView topLabel;
    TextView titleView;
    GridView gridView;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    CamAdapter deviceLoader;
    Contact1 selectedContact;
    int state = 0;
    boolean receiverRegistered = false;
    /**
     * setPackage makes the service intent explicit to this app, which Android requires for
     * starting services since API 21.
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

        Intent intent = new Intent();
        intent.setAction("com.yoosee.refresh.contants");
        intent.putExtra("contact", selectedContact);
        sendBroadcast(intent);

        Intent intent3 = new Intent();
        intent3.setAction("com.yoosee.UPDATE_DEVICE_FALG");
        intent3.putExtra("threeNum", selectedContact.contactId);
        sendBroadcast(intent3);

        Intent conIntent = new Intent();
        conIntent.setAction("com.yoosee.ADD_CONTACT_SUCCESS");
        conIntent.putExtra("contact", selectedContact);
        sendBroadcast(conIntent);
        // 发送刷新最近来电广播
        Intent intent2 = new Intent();
        intent2.setAction("com.yoosee.ACTION_REFRESH_NEARLY_TELL");
        sendBroadcast(intent2);
        AppUtils.showToast(ChooseCam.this,"添加成功");
    }

    /**
     * Any message restarts the main service. The message code is ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            startMainService();
        }

    };


    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if ("com.yoosee.refresh.contants".equals(intent.getAction())) {
                Contact1 updateContact = (Contact1) intent
                        .getSerializableExtra("contact");
                if (updateContact != null) {
                    contact = updateContact;
                }

            } else if ("com.yoosee.GET_FRIENDS_STATE".equals(intent.getAction())) {
                // A random code from 100 to 999. Math.random() below 1 times 900 gives 0–899, and
                // adding 100 gives the range. The restart happens one second later.
                int what = (int) (Math.random() * (999 - 100 + 1)) + 100;
                handler.sendEmptyMessageDelayed(what, 1000);
            } else if ("com.yoosee.LOCAL_DEVICE_SEARCH_END"
                    .equals(intent.getAction())) {
                // Payload is a big-endian record count followed by records. Anything shorter than
                // the 4-byte count is ignored.
                byte[] data = intent.getByteArrayExtra("data");
                if (data == null || data.length < 4) {
                    return;
                }
                ByteBuffer byteBuffer3 = ByteBuffer.allocate(data.length);
                byteBuffer3.put(data);
                byteBuffer3.order(ByteOrder.BIG_ENDIAN);
                byteBuffer3.rewind();
                int len = byteBuffer3.getInt();
                String contactId = "";
                String contactPassword = "";
                int contactType = 0;
                ArrayList<Contact1> lans = new ArrayList<Contact1>();
                for (int i = 0; i < len; i++) {
                    // Each record needs 49 bytes: 4 id, 3+1 password, 1 type, then 4+4+32 skipped.
                    // A short tail ends parsing early.
                    if (byteBuffer3.remaining() < 4 + 3 + 1 + 1 + 4 + 4 + 32) {
                        break;
                    }
                    contactId = "";
                    contactPassword = "";
                    for (int j = 0; j < 4; j++) {
                        // Joins the decimal value of each signed byte. For example, bytes 1, 2, 3
                        // and 4 give "1234", and a negative byte adds a "-".
                        contactId += byteBuffer3.get();
                    }
                    if (contactId.startsWith("0")
                            || contactId.startsWith("255")) {
                        // Removes only the first character, even when the prefix matched was
                        // "255".
                        contactId = contactId.substring(1);
                    }
                    for (int j = 0; j < 3; j++) {
                        // Each byte becomes at least two digits. For example, 7 becomes "07".
                        contactPassword += String.format("%02d",
                                byteBuffer3.get());
                    }
                    contactPassword += String.format("%02d",
                            byteBuffer3.get());
                    contactType = byteBuffer3.get();
                    // 跳过IP、端口和设备类型
                    byteBuffer3.position(byteBuffer3.position() + 4 + 4 + 32);

                    Contact1 contact = new Contact1();
                    contact.contactId = contactId;
                    contact.contactPassword = contactPassword;
                    contact.contactType = contactType;
                    contact.contactName = contactId;
                    contact.messageCount = 0;
                    contact.chatMessage = "暂无通话";
                    lans.add(contact);
                }
                Gson gson = new Gson();
                String string = gson.toJson(lans);
                // The whole JSON list is the preference key, so each distinct result is written
                // only once.
                if (!prefs.getBoolean(string, false)) {
                    prefsEditor = prefs.edit();
                    prefsEditor.putBoolean(string, true);
                    prefsEditor.commit();
                }
            }
        }
    };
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
        // The receiver is registered only here. The flag records it so onDestroy unregisters only
        // then, because unregistering a receiver that was never registered throws.
        registerReceiver(receiver, it);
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
        new Thread(loadTask).start();


    }

    Runnable loadTask = new Runnable() {
        @Override
        public void run() {

            try {
                cams = AppUtils.getCams(extras.getString("ID"), extras.getString("BrandCode"));

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs on the UI thread even when getCams fails. In that case cams keeps whatever
                // value it had before.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        deviceLoader = new CamAdapter(ChooseCam.this, ChooseCam.this, cams);

                        gridView.setAdapter(deviceLoader);
                    }
                });
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiverRegistered) {
            unregisterReceiver(receiver);
        }
    }

}
