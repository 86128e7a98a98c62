/*
 * Collapses a task row by hiding its bottom container and unchecking its box. TaskAdapter binds
 * this to the row's verify view.
 */
package com.talvomex.www.hd.adapter;

import android.view.View;

class HideTaskListener implements View.OnClickListener {
    final TaskAdapter owner;
    final TaskViewHolder holder;

    HideTaskListener(TaskAdapter adapter, TaskViewHolder viewHolder) {
        owner = adapter;
        holder = viewHolder;
    }

    public void onClick(View v)
    {
        holder.container.setVisibility(View.GONE);
        // setChecked does not fire the checkbox's click listener, so CheckBoxListener does not run
        // again here.
        holder.checkBox.setChecked(false);
    }
}
