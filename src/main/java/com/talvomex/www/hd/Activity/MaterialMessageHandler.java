/*
 * Main-thread handler for PrivateCustomMaterial that acts on the background tasks' message codes.
 * Code 1, from LoadModulesTask, parses the room modules and adds one section per selected key to
 * the order container. Code 5, from PreviewOrderTask, opens the preview screen, or asks whether to
 * publish anyway when the preview is empty. Code 3, from PublishOrderTask, reports the save,
 * raises the stored project count and returns to the main screen.
 */
package com.talvomex.www.hd.Activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talvomex.www.hd.Entity.ModulesInRoom;
import com.talvomex.www.hd.Help.AppUtils;
import com.talvomex.www.hd.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

class MaterialMessageHandler extends Handler {
    final PrivateCustomMaterial activity;

    MaterialMessageHandler(PrivateCustomMaterial ma) {
        activity = ma;
    }

    @Override
    public void handleMessage(Message msg) {
        AlertDialog confirmDialog;
        Window win;
        View dialogView;
        Bundle bdl;
        super.handleMessage(msg);
        bdl = msg.getData();
        if (msg.what == 1) {
            activity.progressDialog.dismiss();
            activity.gson = new Gson();
            // The token keeps ModulesInRoom as the element type, so roomModules holds typed
            // entities.
            Type listType = new ModulesInRoomListToken(this).getType();
            activity.roomModules = activity.gson.fromJson(bdl.getString("Content"), listType);
            Set categories = new HashSet();
            // One section is built per selected key, in the collection's iteration order. A key
            // with no matching modules still gets a section, with an empty list and an empty
            // category set.
            Iterator i = activity.selectedItems.iterator();
            while (i.hasNext()) {
                // Each key's section keeps its own module list; categories is read at once, so
                // it is cleared at the start of each pass.
                activity.filteredModules = new ArrayList<ModulesInRoom>();
                categories.clear();
                String key = (String) i.next();

                for (int j = 0; j < activity.roomModules.size(); j++) {
                    if (activity.roomModules.get(j).getHouseModelCode_1().equals(key)) {
                        // The set keeps each HouseModelCode_2 once. Example: key A with modules
                        // (A,x), (A,y), (A,x) gives three modules and categories {x,y}.
                        categories.add(activity.roomModules.get(j).getHouseModelCode_2());
                        activity.filteredModules.add(activity.roomModules.get(j));
                    }
                }

                activity.orderContainer.addView(activity.buildModelSection(key, activity.filteredModules, categories));
            }
        } else if (msg.what == 5) {
            activity.progressDialog.dismiss();
            Log.i("bundle1", "bundle1" + bdl.getString("Content"));
            // An empty JSON array means no materials have been chosen. Any other content is
            // forwarded, with the order ID added, to the preview screen.
            if (!bdl.getString("Content").equals("[]")) {
                bdl.putString("OrderID", activity.extras.getString("OrderID"));
                AppUtils.startAction(activity, "android.talvomex.hd.topreview", bdl);
            } else {
                dialogView = LayoutInflater.from(activity).inflate(2130903088, null);
                TextView titleTxt = (TextView) dialogView.findViewById(R.id.title);
                TextView messageView = (TextView) dialogView.findViewById(R.id.content);
                Button positiveButton = (Button) dialogView.findViewById(R.id.positiveButton);
                Button negativeButton = (Button) dialogView.findViewById(R.id.negativeButton);
                confirmDialog = new AlertDialog.Builder(activity).create();
                // The dialog is shown first so that its window exists before the custom layout is
                // set as its content.
                confirmDialog.show();
                win = confirmDialog.getWindow();
                titleTxt.setVisibility(View.VISIBLE);
                titleTxt.setText("发布确认内容：");
                win.setGravity(Gravity.CENTER);
                win.setContentView(dialogView);
                confirmDialog.setCanceledOnTouchOutside(false);
                messageView.setText("您还未选择材料，是否现在发布私人订制？");
                positiveButton.setText("确定发布!");
                negativeButton.setText("取消发布");
                // Confirming runs the activity's extraTask on a new thread, while cancelling only
                // closes the dialog.
                positiveButton.setOnClickListener(new ConfirmPublishListener(this, confirmDialog));
                negativeButton.setOnClickListener(new CancelPublishListener(this, confirmDialog));
            }
        } else if (msg.what == 3) {
            AppUtils.showToast(activity, "保存成功");
            SharedPreferences.Editor editor = activity.userPrefs.edit();
            // The stored count defaults to 0 and is written back one higher, so the first save
            // stores 1.
            editor.putInt("ProjectCount", activity.userPrefs.getInt("ProjectCount", 0) + 1);
            // commit writes synchronously before the main screen is started.
            editor.commit();
            Intent mainIntent = new Intent();
            mainIntent.setAction("android.talvomex.hd.mainActivity");
            mainIntent.putExtra("type", "preview");
            // CLEAR_TOP closes the activities above an existing main screen in the task, this one
            // included, instead of stacking a new copy.
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(mainIntent);
        }
    }
}
