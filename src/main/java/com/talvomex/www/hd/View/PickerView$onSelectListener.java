package com.talvomex.www.hd.View;

public interface PickerView$onSelectListener  {
    /**
     * Called with the centered item once a scroll has settled.
     */
    void onSelect(String text);
}
