/*
 * Click handler for a saved record's delete control in PrivateCustomBuwei that asks for
 * confirmation in a custom dialog. It holds the record ID, title view and row root view.
 * ConfirmDeleteListener reads these through this object when the user confirms, while
 * CancelDialogListener only closes the dialog.
 */
package com.talvomex.www.hd.Activity;

import android.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.talvomex.www.hd.R;

class DeleteConfirmClickListener implements View.OnClickListener {
    final String recordId;
    final View rootView;
    final TextView titleView;
    final PrivateCustomBuwei activity;

    DeleteConfirmClickListener(PrivateCustomBuwei bw, TextView titleView, View rootView, String recordId) {
        activity = bw;
        this.titleView = titleView;
        this.rootView = rootView;
        this.recordId = recordId;
    }

    @Override
    public void onClick(View v) {
        TextView messageView;
        Button positiveButton;
        Button negativeButton;
        View dialogView = LayoutInflater.from(activity).inflate(2130903088, null);

        messageView = (TextView) dialogView.findViewById(R.id.content);
        positiveButton = (Button) dialogView.findViewById(R.id.positiveButton);
        negativeButton = (Button) dialogView.findViewById(R.id.negativeButton);

        AlertDialog confirmDialog = new AlertDialog.Builder(activity).create();
        // The dialog is shown before its window's content is set, because showing an AlertDialog
        // installs its own layout, which would otherwise replace the custom view.
        confirmDialog.show();
        Window win = confirmDialog.getWindow();
        win.setGravity(Gravity.CENTER);
        win.setContentView(dialogView);
        // A touch outside the dialog does not close it, so the user must use a button or the back
        // key.
        confirmDialog.setCanceledOnTouchOutside(false);

        messageView.setText("您确定要删除这条记录？");
        positiveButton.setOnClickListener(new ConfirmDeleteListener(this, confirmDialog));
        negativeButton.setOnClickListener(new CancelDialogListener(this, confirmDialog));
    }
}
