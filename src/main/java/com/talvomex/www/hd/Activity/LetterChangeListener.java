/*
 * Scrolls the brand list to the section for the letter touched on the side bar.
 */
package com.talvomex.www.hd.Activity;

import com.talvomex.www.hd.View.sortlistview.SideBar;

class LetterChangeListener implements SideBar.OnTouchingLetterChangedListener {

    final ChooseBrand chooseBrand;

    LetterChangeListener(final ChooseBrand chooseBrand) {
        this.chooseBrand = chooseBrand;
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        // Only the first character of the touched string is used. A result of -1 leaves the list
        // where it is.
        int position = chooseBrand.adapter.getPositionForSection(s.charAt(0));

        if (position != -1) {
            chooseBrand.listView.setSelection(position);
        }
    }
}
