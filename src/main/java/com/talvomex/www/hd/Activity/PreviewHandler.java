/*
 * Runs the Preview screen's reactions to messages from its background requests. Message 1 carries
 * the order's Content JSON, which is parsed into previewConfigs and laid out as one section per
 * first-level model name. Message 3 counts a saved project and returns to the main screen. Message
 * 4 shows the Msg text last stored in preview.jsonData. Any other what value does nothing.
 */
package com.talvomex.www.hd.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.talvomex.www.hd.Entity.PreviewConfig;
import com.talvomex.www.hd.Help.AppUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;

class PreviewHandler extends Handler {

    final Preview preview;

    PreviewHandler(Preview aPreview) {
        preview = aPreview;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            Bundle resBundle = msg.getData();

            preview.progressDialog.dismiss();

            preview.gson = new Gson();
            Type contentType = new PreviewHandlerListToken(this).getType();
            preview.previewConfigs = preview.gson.fromJson(resBundle.getString("Content"), contentType);

            Set<String> level3Set = new HashSet<String>();
            Set<String> level2Set = new HashSet<String>();
            ArrayList<PreviewConfig> sectionGroup = new ArrayList<PreviewConfig>();

            // The distinct first-level names are gathered in a HashSet, so sections appear in hash
            // order, not in list order.
            for (int i = 0; i < preview.previewConfigs.size(); i++) {
                level2Set.add(preview.previewConfigs.get(i).getHouseModelName_1());
            }

            for (String level2 : level2Set) {

                // The same list and set objects are cleared and refilled for each name. Each
                // section gets the configs with that first-level name and their distinct
                // second-level names.
                sectionGroup.clear();
                level3Set.clear();
                for (int i = 0; i < preview.previewConfigs.size(); i++) {
                    if (preview.previewConfigs.get(i).getHouseModelName_1().equals(level2)) {
                        level3Set.add(preview.previewConfigs.get(i).getHouseModelName_2());
                        sectionGroup.add(preview.previewConfigs.get(i));
                    }
                }
                preview.listContainer.addView(preview.createModelSection(level2, sectionGroup, level3Set));
            }
        } else if (msg.what == 3) {

            AppUtils.showToast(preview, "保存成功");
            SharedPreferences.Editor editor = preview.userPrefs.edit();
            // ProjectCount defaults to 0, so the first save stores 1.
            editor.putInt("ProjectCount", preview.userPrefs.getInt("ProjectCount", 0) + 1);
            editor.commit();

            Intent intent = new Intent();
            intent.setAction("android.talvomex.hd.mainActivity");
            intent.putExtra("type", "preview");
            // CLEAR_TOP brings an existing instance of the target activity to the top and closes
            // the activities above it.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            preview.startActivity(intent);
        } else if (msg.what == 4) {

            try {
                AppUtils.showToast(preview, preview.jsonData.getString("Msg"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
