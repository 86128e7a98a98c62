/*
 * Switches the pager without animation to the page whose function name equals the clicked label's
 * text. If several share the name, the last match wins, and no match leaves the page unchanged.
 */
package com.talvomex.www.hd.Activity;

import android.view.View;
import android.widget.TextView;

/**
 * 事件列表点击监听
 */
class FunctionTabClickListener implements View.OnClickListener {
  final TextView view;
  final WorkerDetails details;

  FunctionTabClickListener(WorkerDetails details, TextView view) {
    this.details = details;
    this.view = view;
  }

  @Override
  public void onClick(View v) {
    for (int i = 0; i < details.foremanItems.size(); i++) {
      if (details.foremanItems.get(i).getFunctionName().equals(view.getText().toString())) {
        details.viewPager.setCurrentItem(i, false);
      }
    }
  }
}
