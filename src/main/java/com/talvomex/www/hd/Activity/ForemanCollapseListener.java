/*
 * Collapses a task's detail layout on click and unchecks its checkbox, keeping the box in step
 * with ForemanToggleListener, which shows the layout only while the box is checked.
 */
package com.talvomex.www.hd.Activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

/**
 * 收起事件监听
 */
class ForemanCollapseListener implements View.OnClickListener {
  final WorkerDetails details;
  final LinearLayout layout;
  final CheckBox box;

  ForemanCollapseListener(WorkerDetails details, LinearLayout layout, CheckBox box) {
    this.details = details;
    this.layout = layout;
    this.box = box;
  }

  @Override
  public void onClick(View v) {
    layout.setVisibility(View.GONE);
    box.setChecked(false);
  }
}
