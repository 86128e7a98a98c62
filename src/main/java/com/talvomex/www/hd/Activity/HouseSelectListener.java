/*
 * Narrows the house list shown in one picker to the entries that belong to the group picked in
 * another picker.
 */
package com.talvomex.www.hd.Activity;

import com.talvomex.www.hd.Entity.HouseType;
import com.talvomex.www.hd.View.PickerViewHouse;

import java.util.ArrayList;

class HouseSelectListener implements PickerViewHouse.onSelectListener {

    final PrivateCustomBuwei privateCustomBuwei;
    final ArrayList filtered;
    final ArrayList source;
    final PickerViewHouse picker;

    HouseSelectListener(PrivateCustomBuwei aPrivateCustomBuwei, ArrayList aFiltered,
                        ArrayList aSource, PickerViewHouse aPicker) {
        privateCustomBuwei = aPrivateCustomBuwei;
        filtered = aFiltered;
        source = aSource;
        picker = aPicker;
    }

    @Override
    public void onItemSelected(String text) {
        // filtered is cleared and refilled in place, then handed back to picker. Example: text
        // 0102 keeps model code 010203 but drops 010304, and a code shorter than four characters
        // throws.
        filtered.clear();
        for (int i = 0; i < source.size(); i++) {
            if (((HouseType) source.get(i)).getHouseModelCode().substring(0, 4).equals(text)) {
                filtered.add(source.get(i));
            }
        }
        picker.setData(filtered);
    }
}
