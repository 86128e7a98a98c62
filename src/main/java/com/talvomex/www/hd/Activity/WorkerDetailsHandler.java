/*
 * Applies the two WorkerDetails replies. What 1 parses the function list into foremanItems and
 * builds the pages. What 2 splits the task list into finished and pending rows on the current
 * page. Every message, including other what values, first dismisses the loading dialog.
 */
package com.talvomex.www.hd.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;

import com.talvomex.www.hd.Entity.Foremans;
import com.talvomex.www.hd.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;

/**
 * 显示功能事件列表UI更新
 */
class WorkerDetailsHandler extends Handler {
  final WorkerDetails details;

  WorkerDetailsHandler(WorkerDetails details) {
    this.details = details;
  }


  @Override
  public void handleMessage(android.os.Message msg) {
    super.handleMessage(msg);
    details.loadingDialog.dismiss();
    if (msg.what == 1) {
      Bundle data = msg.getData();
      Type type = new ForemansTypeToken(this).getType();
      details.foremanItems = details.gson.fromJson(data.getString("data"), type);
      details.buildPages();
    } else if (msg.what == 2) {
      // Both containers come from the page that is current when the message is handled, so a reply
      // arriving after a swipe fills the page now shown.
      LinearLayout layoutP = (LinearLayout) details.pageViews.get(details.viewPager.getCurrentItem()).findViewById(R.id.finish_tasks);
      LinearLayout layoutT = (LinearLayout) details.pageViews.get(details.viewPager.getCurrentItem()).findViewById(R.id.toWork);

      Bundle data = msg.getData();
      Type listType = new ForemansListTypeToken(this).getType();
      ArrayList<Foremans> listItems;
      // All three collections are replaced on each what 2 message, so they hold only the latest
      // function's tasks. Rows are appended to the layouts, not swapped in.
      details.selections = new HashSet<>();
      details.pendingItems = new ArrayList<>();
      details.completedItems = new ArrayList<>();
      //数据没有进行排序处理
      listItems = details.gson.fromJson(data.getString("data"), listType);
      //待完成列表; a finished flag of "1" or "2" puts the task in the finished list
      for (int i = 0; i < listItems.size(); i++) {
        if (listItems.get(i).getFinished().equals("2") || listItems.get(i).getFinished().equals("1")) {
          details.completedItems.add(listItems.get(i));
          layoutP.addView(details.createForemanView(listItems.get(i)));
        } else {
          details.pendingItems.add(listItems.get(i));
          layoutT.addView(details.createForemanView(listItems.get(i)));
        }
      }
    }
  }
}
