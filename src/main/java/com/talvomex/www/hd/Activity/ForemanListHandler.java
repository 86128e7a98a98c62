/*
 * Receives the worker list text, decodes it with Gson into foremen, and installs the adapter and
 * item listener on the chooser's list view.
 */
package com.talvomex.www.hd.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.lang.reflect.Type;

class ForemanListHandler extends Handler {
    final Distribution_Choose chooser;

    ForemanListHandler(Distribution_Choose chooser) {
        this.chooser = chooser;
    }

    public void handleMessage(Message msg) {
        // Every message is handled the same way, whatever its what code.
        super.handleMessage(msg);
        this.chooser.progressDialog.dismiss();
        Bundle bundle = msg.getData();
        Type type = (new ForemanListType2(this)).getType();
        // Replaces the chooser's list before the adapter is built, so the adapter's getCount and
        // its rows read the same list.
        this.chooser.foremans = this.chooser.gson.fromJson(bundle.getString("data"), type);
        this.chooser.listView.setAdapter(new ForemanAdapter2(this.chooser, this.chooser, this.chooser.foremans));
        this.chooser.listView.setOnItemClickListener(new ForemanItemClickListener2(this));
    }
}
