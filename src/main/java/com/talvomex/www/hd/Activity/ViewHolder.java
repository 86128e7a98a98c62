/*
 * Caches one AuthorityAdapter row's three text views and a checked flag, with its owning adapter.
 */
package com.talvomex.www.hd.Activity;

import android.widget.TextView;

/**
 * 定义容器元素
 */
class ViewHolder {
  final AuthorityAdapter owner;

  ViewHolder(AuthorityAdapter owner) {
    this.owner = owner;
  }

  TextView titleView; //标题
  TextView timeView;
  TextView stateView;

  boolean checked;    //是否选中
}
