/*
 * Opens the details screen for the clicked project by putting its ProjectID and address into a
 * Bundle and starting the toworkerDetails action.
 */
package com.talvomex.www.hd.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.talvomex.www.hd.Help.AppUtils;

/**
 * 工程项目点击监听
 */
class WorkerProjectClickListener implements AdapterView.OnItemClickListener {
  final WorkerProjectsHandler handler;
  final Bundle bundle;


  WorkerProjectClickListener(WorkerProjectsHandler handler, Bundle bundle) {
    this.handler = handler;
    this.bundle = bundle;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Positions are shifted by one, so position 1 maps to workers[0] and no project sits at
    // position 0. The same Bundle is reused and overwritten on every click.
    this.bundle.putString("id", handler.worker.workers.get(position - 1).getProjectID());
    this.bundle.putString("area", handler.worker.workers.get(position - 1).getAddress());
    AppUtils.startAction(handler.worker, "android.talvomex.hd.toworkerDetails", this.bundle);
  }
}
