package com.talvomex.www.hd.Activity;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.talvomex.www.hd.View.PickerViewHouse;

class BuweiPickerConfirmListener implements View.OnClickListener {

    final PrivateCustomBuwei privateCustomBuwei;
    final PickerViewHouse firstPicker;
    final PickerViewHouse secondPicker;
    final PopupWindow window;

    BuweiPickerConfirmListener(PrivateCustomBuwei aPrivateCustomBuwei, PickerViewHouse aFirstPicker,
                               PickerViewHouse aSecondPicker, PopupWindow aWindow) {
        privateCustomBuwei = aPrivateCustomBuwei;
        firstPicker = aFirstPicker;
        secondPicker = aSecondPicker;
        window = aWindow;
    }

    @Override
    public void onClick(View view) {
        // savedItems holds second-picker texts already shown. A new text gets a whole room group;
        // a known text adds one room view to its existing group.
        if (privateCustomBuwei.savedItems.size() == 0) {
            Log.i("set.size0", "set.size0");
            privateCustomBuwei.container.addView(privateCustomBuwei.createRoomGroup(firstPicker.getText(),
                    firstPicker.getCode(), secondPicker.getCode(), secondPicker.getText()));
            privateCustomBuwei.savedItems.add(secondPicker.getText());
        } else {
            if (!privateCustomBuwei.savedItems.contains(secondPicker.getText())) {
                Log.i("set.sizeno", "set.sizeno");
                privateCustomBuwei.container.addView(privateCustomBuwei.createRoomGroup(firstPicker.getText(),
                        firstPicker.getCode(), secondPicker.getCode(), secondPicker.getText()));
                privateCustomBuwei.savedItems.add(secondPicker.getText());
            } else {
                Log.i("set.sizeyou", "set.sizeyou");
                Log.i("picker.getCode().substring(2,4)", "picker.getCode().substring(2,4)" + secondPicker.getCode().substring(2, 4));
                // the group layout's view id is the room code's middle digits followed by "100"
                LinearLayout pickLayout = (LinearLayout) privateCustomBuwei.findViewById(Integer.valueOf(secondPicker.getCode().substring(2, 4) + "100"));
                pickLayout.addView(privateCustomBuwei.createRoomView(firstPicker.getText(), firstPicker.getCode(),
                        secondPicker.getCode(), secondPicker.getText()));
                privateCustomBuwei.savedItems.add(secondPicker.getText());
            }
        }
        // The popup closes on every path, after the room is added.
        window.dismiss();

        // Once any room has been added, the add button is hidden and the label is shown.
        privateCustomBuwei.addButton.setVisibility(View.GONE);
        privateCustomBuwei.addLabel.setVisibility(View.VISIBLE);
    }
}
