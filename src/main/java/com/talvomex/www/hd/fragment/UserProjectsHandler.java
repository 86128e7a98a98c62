/*
 * Takes the Content JSON sent by UserProjectsFetchTask and dismisses the progress dialog. It then
 * parses the JSON with Gson into a list of Project, sets a new ProjectAdapter, and attaches
 * ProjectItemClickListener2 with a single bundle reused for every click.
 */
package com.talvomex.www.hd.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.talvomex.www.hd.adapter.ProjectAdapter;

import java.lang.reflect.Type;

class UserProjectsHandler extends Handler {
    final UserProjectsFragment fragment;

    UserProjectsHandler(UserProjectsFragment userProjectsFragment) {
        this.fragment = userProjectsFragment;
    }

    public void handleMessage(Message message) {
        super.handleMessage(message);
        this.fragment.progressDialog.dismiss();

        Bundle bundle = message.getData();
        Type type = new UserProjectsTypeToken(this).getType();
        // Replaces the fragment's list with a new object each time a message arrives.
        this.fragment.projects = this.fragment.gson.fromJson(bundle.getString("data"), type);
        this.fragment.adapter = new ProjectAdapter(this.fragment.activity, this.fragment.projects);
        this.fragment.listView.setAdapter(this.fragment.adapter);

        Bundle itemBundle = new Bundle();
        this.fragment.listView.setOnItemClickListener(new ProjectItemClickListener2(this, itemBundle));
    }
}
