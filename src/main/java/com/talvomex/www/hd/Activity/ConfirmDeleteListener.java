/*
 * Positive-button handler of the delete confirmation. It closes the dialog, records the row's
 * index in the activity and removes the row's view from its parent.
 */
package com.talvomex.www.hd.Activity;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;

class ConfirmDeleteListener implements View.OnClickListener {
    final AlertDialog confirmDialog;
    final DeleteConfirmClickListener listener;

    ConfirmDeleteListener(DeleteConfirmClickListener clickListener, AlertDialog alertdialog) {
        listener = clickListener;
        confirmDialog = alertdialog;
    }

    @Override
    public void onClick(View v) {
        ViewGroup parent;
        confirmDialog.dismiss();
        // Title view IDs are offset by 200 from the row index, so an ID of 203 records index 3.
        listener.activity.selectedIndexes.add(Integer.valueOf(listener.titleView.getId() - 200));
        parent = (ViewGroup) listener.rootView.getParent();
        parent.removeView(listener.rootView);

        // If the removal leaves exactly one child, the recordId entry is dropped from savedItems
        // and that last child is removed too, leaving the parent empty.
        if (parent.getChildCount() == 1) {
            listener.activity.savedItems.remove(listener.recordId);
            parent.removeAllViews();
        }
    }
}
