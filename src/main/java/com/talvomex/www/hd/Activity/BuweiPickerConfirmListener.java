/*
 * Handles the confirm button of the two-column room picker on the PrivateCustomBuwei screen. The
 * left picker names a room group and the right picker an item in it. A group not yet in savedItems
 * gets a new group view in container, while a known group gets the item added to its existing
 * layout. Either way the left text is recorded, the popup closes, and addButton is swapped for
 * addLabel.
 */
package com.talvomex.www.hd.Activity;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.talvomex.www.hd.View.PickerViewHouse;

class BuweiPickerConfirmListener implements View.OnClickListener {

    final PrivateCustomBuwei privateCustomBuwei;
    final PickerViewHouse rightPicker;
    final PickerViewHouse leftPicker;
    final PopupWindow window;

    BuweiPickerConfirmListener(PrivateCustomBuwei aPrivateCustomBuwei, PickerViewHouse aRightPicker,
                               PickerViewHouse aLeftPicker, PopupWindow aWindow) {
        privateCustomBuwei = aPrivateCustomBuwei;
        rightPicker = aRightPicker;
        leftPicker = aLeftPicker;
        window = aWindow;
    }

    @Override
    public void onClick(View view) {
        // The empty case and the not-yet-saved case build the same new group. Both pass the right
        // text and code first, then the left code and text.
        if (privateCustomBuwei.savedItems.size() == 0) {
            Log.i("set.size0", "set.size0");
            privateCustomBuwei.container.addView(privateCustomBuwei.createRoomGroup(rightPicker.getText(),
                    rightPicker.getCode(), leftPicker.getCode(), leftPicker.getText()));
            privateCustomBuwei.savedItems.add(leftPicker.getText());
        } else {
            if (!privateCustomBuwei.savedItems.contains(leftPicker.getText())) {
                Log.i("set.sizeno", "set.sizeno");
                privateCustomBuwei.container.addView(privateCustomBuwei.createRoomGroup(rightPicker.getText(),
                        rightPicker.getCode(), leftPicker.getCode(), leftPicker.getText()));
                privateCustomBuwei.savedItems.add(leftPicker.getText());
            } else {
                Log.i("set.sizeyou", "set.sizeyou");
                Log.i("picker.getCode().substring(2,4)", "picker.getCode().substring(2,4)" + leftPicker.getCode().substring(2, 4));
                // the group layout's view id is the room code's middle digits followed by "100"
                LinearLayout pickLayout = (LinearLayout) privateCustomBuwei.findViewById(Integer.valueOf(leftPicker.getCode().substring(2, 4) + "100"));
                pickLayout.addView(privateCustomBuwei.createRoomView(rightPicker.getText(), rightPicker.getCode(),
                        leftPicker.getCode(), leftPicker.getText()));
                privateCustomBuwei.savedItems.add(leftPicker.getText());
            }
        }
        window.dismiss();

        privateCustomBuwei.addButton.setVisibility(View.GONE);
        privateCustomBuwei.addLabel.setVisibility(View.VISIBLE);
    }
}
