/*
 * Matches the layout's visibility to the checkbox state on each click: checked shows it, and
 * unchecked hides it with GONE so it takes no space.
 */
package com.talvomex.www.hd.Activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

/**
 * 显示事件监听
 */
class ForemanToggleListener implements View.OnClickListener {
  final CheckBox box;
  final LinearLayout layout;
  final WorkerDetails details;

  ForemanToggleListener(WorkerDetails details, CheckBox box, LinearLayout layout) {
    this.details = details;
    this.box = box;
    this.layout = layout;
  }

  @Override
  public void onClick(View v) {
    if (box.isChecked()) {
      layout.setVisibility(View.VISIBLE);
    } else {
      layout.setVisibility(View.GONE);
    }
  }
}
