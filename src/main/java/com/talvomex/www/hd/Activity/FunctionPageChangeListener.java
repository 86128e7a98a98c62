/*
 * Restyles the function tabs as the pager scrolls, and starts details.refreshTask on a new thread
 * the first time a position is reported for a tab. It then marks that tab's label with tag "1".
 */
package com.talvomex.www.hd.Activity;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvomex.www.hd.R;

/**
 * 事件列表改变监听
 */
class FunctionPageChangeListener implements ViewPager.OnPageChangeListener {
  final WorkerDetails details;

  FunctionPageChangeListener(WorkerDetails details) {
    this.details = details;
  }

  @Override
  public void onPageSelected(int position) {

  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    // 标签文字的id为功能编号加20，标签图片的id为功能编号加5
    TextView currentTV = (TextView) details.findViewById(Integer.valueOf(details.foremanItems.get(position).getFunctionNo()) + 20);
    currentTV.setTextColor(details.getResources().getColor(R.color.white));
    ImageView currentView = (ImageView) details.findViewById(Integer.valueOf(details.foremanItems.get(position).getFunctionNo()) + 5);
    currentView.setBackgroundResource(R.drawable.tab_img);
    // Every other tab is grayed. The match is by label text, so tabs sharing the current
    // function's name stay highlighted. Example: function 3 maps to text id 23 and image id 8.
    for (int i = 0; i < details.foremanItems.size(); i++) {
      ImageView tempIV = (ImageView) details.findViewById(Integer.valueOf(details.foremanItems.get(i).getFunctionNo()) + 5);
      TextView tempTV = (TextView) details.findViewById(Integer.valueOf(details.foremanItems.get(i).getFunctionNo()) + 20);
      if (details.foremanItems.get(i).getFunctionName().equals(currentTV.getText().toString())) {
        continue;
      } else {
        tempTV.setTextColor(details.getResources().getColor(R.color.gray_azure));
        tempIV.setBackgroundResource(R.drawable.tab_gray_img);
      }
    }
    // 每个标签只加载一次事件数据
    boolean judge = String.valueOf(currentTV.getTag()).equals("1");
    if (!judge) {
      new Thread(details.refreshTask).start();

      // onPageScrolled fires many times per swipe, so the tag is set right after the thread
      // starts, and later calls skip the load.
      currentTV.setTag("1");
    }
  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }
}
