/*
 * Receives broadcasts from the push SDK and sends the SDK a receipt for each payload. It then
 * decrypts the payload into a JSON message and dispatches on MsgType: 1 updates the scrolling
 * text, 2 updates the bottom panel's count, and any other value opens a system alert asking
 * whether to accept a project shared by the given id. The dialog buttons run the confirm or reject
 * runnable on a worker thread. Those runnables read context and authorId from here, write json,
 * and signal the handler, which toasts the server's Msg.
 */
package com.talvomex.www.hd.Broadcast;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.igexin.sdk.PushManager;
import com.talvomex.www.hd.Help.AppUtils;
import com.talvomex.www.hd.R;
import com.talvomex.www.hd.View.AutoScrollTextView;
import com.talvomex.www.hd.View.BottomControlPanel;

import org.json.JSONException;
import org.json.JSONObject;

public class PushDemoReceiver extends BroadcastReceiver {

    public static StringBuilder logBuffer = new StringBuilder();
    /**
     * Set on each payload broadcast. The worker runnables and the handler use it later.
     */
    Context context;
    /**
     * Written each time a dialog is shown, so whichever dialog was shown last decides the id that
     * either button sends.
     */
    String authorId;
    /**
     * A Handler bound to the looper of the thread that creates this receiver. The worker threads
     * post to it so the toast runs on that thread.
     */
    Handler handler = new ResultMessageHandler(this);
    /**
     * The latest server response. A worker runnable writes it and ResultMessageHandler reads it.
     */
    JSONObject json;
    Runnable rejectRunnable = new RejectAuthRunnable(this);
    Runnable confirmRunnable = new ConfirmAuthRunnable(this);

    public void showAuthDialog(Context context, String id) {
        AlertDialog.Builder builder;
        AlertDialog alertDialog;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_commond_dialog, null);
        TextView titleTv = (TextView) view.findViewById(R.id.title_tv);
        TextView contentTv = (TextView) view.findViewById(R.id.content_msg_tv);
        Button okBtn = (Button) view.findViewById(R.id.ok_btn);
        Button cancelBtn = (Button) view.findViewById(R.id.cancel_btn);
        Window window;

        builder = new AlertDialog.Builder(context);
        alertDialog = builder.create();
        // TYPE_SYSTEM_ALERT lets the dialog appear from a receiver that has no Activity window.
        // Android requires the overlay permission for this window type.
        alertDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        alertDialog.show();
        window = alertDialog.getWindow();
        authorId = id;
        window.setGravity(Gravity.CENTER);
        // The custom layout is installed on the window after show(), replacing the dialog's
        // default content.
        window.setContentView(view);
        // Outside taps cannot dismiss the dialog, so the user answers through the buttons.
        alertDialog.setCanceledOnTouchOutside(false);
        // For an id "abc", the text reads "abc已共享工程信息，是否接受？".
        contentTv.setText(id + "已共享工程信息，是否接受？");
        okBtn.setText("接受!");
        cancelBtn.setText("不接受");
        okBtn.setOnClickListener(new AcceptClickListener(this, alertDialog));
        cancelBtn.setOnClickListener(new RejectClickListener(this, alertDialog));
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        Log.d("GetuiSdkDemo", "onReceive() action=" + bundle.getInt("action"));

        // Action 10001 carries a payload. Action 10002, the client id, and all other actions are
        // ignored.
        switch (bundle.getInt("action")) {
            case 10001:
                // 获取透传（payload）数据
                this.context = context;
                Log.i("bundle", "bundle" + bundle.toString());
                byte[] payload = bundle.getByteArray("payload");
                String taskid = bundle.getString("taskid");
                String messageid = bundle.getString("messageid");

                // 第三方回执调用接口
                boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
                System.out.println("第三方回执接口调用" + (result ? "成功" : "失败"));

                if (payload != null) {
                    // The bytes are decoded with the platform's default charset.
                    String data = new String(payload);
                    try {
                        // A decryption failure or malformed JSON is caught below and printed, so
                        // nothing is shown for that message.
                        JSONObject message = new JSONObject(AppUtils.decryptDes(data, "YOUR_KEY"));
                        if (message.getInt("MsgType") == 1) {
                            AutoScrollTextView.setText(message.getString("MsgContent"));
                        } else if (message.getInt("MsgType") == 2) {
                            BottomControlPanel.setCount(message.getString("MsgContent"));
                        } else {
                            // Any other MsgType, for example 3, opens the share dialog with
                            // MsgContent as the author id.
                            showAuthDialog(context, message.getString("MsgContent"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    // The raw payload string is logged after the dispatch, including when it
                    // failed.
                    Log.d("GetuiSdkDemo", "receiver payload : " + data);
                }
                break;

            case 10002:
                // 获取ClientID(CID)
                break;

            default:
                break;
        }
    }
}
