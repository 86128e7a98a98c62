/*
 * Text watcher for a numeric field in PrivateCustomBuwei that allows one decimal point and at most
 * two decimal places. After each change it checks the whole text. A violation shows a toast, drops
 * the last character and moves the cursor to the end.
 */
package com.talvomex.www.hd.Activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.talvomex.www.hd.Help.AppUtils;

class DecimalInputWatcher implements TextWatcher {
    final EditText editText;
    final PrivateCustomBuwei activity;

    DecimalInputWatcher(PrivateCustomBuwei bw, EditText editText) {
        activity = bw;
        this.editText = editText;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (editText.getText().toString().indexOf(".") >= 0) {
            // Searching from just after the first dot finds a second one. For example, "1.2."
            // finds index 3.
            if (editText.getText().toString().indexOf(".", editText.getText().toString().indexOf(".") + 1) > 0) {
                AppUtils.showToast(activity, "已经输入\".\"不能重复输入");
                // setText calls this watcher again, but the shortened text passes both checks, so
                // the calls stop.
                editText.setText(editText.getText().toString().substring(0, editText.getText().toString().length() - 1));
                editText.setSelection(editText.getText().toString().length());
            }
            // Length minus the dot's index counts the dot and its decimals. For example, "1.234"
            // gives 5 - 1 = 4, which is three decimals, so it is trimmed to "1.23".
            if (editText.getText().toString().length() - editText.getText().toString().indexOf(".") >= 4) {
                AppUtils.showToast(activity, "只能有二位小数");
                editText.setText(editText.getText().toString().substring(0, editText.getText().toString().length() - 1));
                editText.setSelection(editText.getText().toString().length());
            }
        }
    }
}
