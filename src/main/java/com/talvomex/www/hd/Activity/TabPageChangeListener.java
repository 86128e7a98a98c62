/*
 * Swaps VideoIntroduction's two tab styles while its pager scrolls. Position 0 gives the right tab
 * a blue background with white text and the left tab the tab drawable with blue text. Position 1
 * reverses the colours, using tab_right for the right tab. Any other position changes nothing, and
 * nothing reacts to page selection or scroll state.
 */
package com.talvomex.www.hd.Activity;

import android.support.v4.view.ViewPager;

import com.talvomex.www.hd.R;

/**
 * 绑定标签页变化监听器
 */
class TabPageChangeListener implements ViewPager.OnPageChangeListener {
  final VideoIntroduction introduction;

  TabPageChangeListener(VideoIntroduction introduction) {
    this.introduction = introduction;
  }

  @Override
  public void onPageSelected(int position) {}

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    if (position == 0) {
      introduction.rightTab.setBackgroundResource(R.color.blue);
      introduction.rightTab.setTextColor(introduction.getResources().getColor(R.color.white));
      introduction.leftTab.setBackgroundResource(R.drawable.tab);
      introduction.leftTab.setTextColor(introduction.getResources().getColor(R.color.blue));
    } else if (position == 1) {
      introduction.rightTab.setBackgroundResource(R.drawable.tab_right);
      introduction.leftTab.setBackgroundResource(R.color.blue);
      introduction.leftTab.setTextColor(introduction.getResources().getColor(R.color.white));
      introduction.rightTab.setTextColor(introduction.getResources().getColor(R.color.blue));
    }
  }

  @Override
  public void onPageScrollStateChanged(int state) {}
}
