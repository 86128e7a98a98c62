/*
 * Places the home screen's centre image once layout has run, using the banner height that
 * HomeFragment passes in.
 */
package com.talvomex.www.hd.fragment;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.talvomex.www.hd.Help.AppUtils;

class BannerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final int bannerHeight;
    final HomeFragment fragment;

    BannerLayoutListener(HomeFragment homeFragment, int realHeight) {
        this.fragment = homeFragment;
        this.bannerHeight = realHeight;
    }

    @Override
    public void onGlobalLayout() {
        // Unregistering first makes the placement run only once. The image's width is known only
        // after a layout pass, which is why the work waits for this callback.
        this.fragment.centerImage.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Centre the image horizontally and place it relative to the banner's bottom edge.
        int marginHeight = this.bannerHeight - this.fragment.centerImage.getWidth() / 2 + AppUtils.dipToPx(this.fragment.activity, 20.0F);
        // The image's top edge sits half its width above the banner's bottom, moved down by 20 dp.
        // Example: with a 540 px banner, a 200 px wide image and 20 dp = 60 px, the margin is 540
        // - 100 + 60 = 500.
        layoutParams.setMargins(0, marginHeight, 0, 0);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        this.fragment.centerImage.setLayoutParams(layoutParams);
    }
}
