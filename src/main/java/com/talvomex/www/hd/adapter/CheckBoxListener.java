/*
 * TaskAdapter binds this to each row's checkbox and creates a new one on every bind.
 */
package com.talvomex.www.hd.adapter;

import android.view.View;

/**
 * Shows the bottom container while checked and hides it otherwise.
 */
class CheckBoxListener implements View.OnClickListener {
    final TaskAdapter owner;
    final TaskViewHolder holder;

    CheckBoxListener(TaskAdapter adapter, TaskViewHolder viewHolder) {
        owner = adapter;
        holder = viewHolder;
    }

    public void onClick(View v)
    {
        // A CheckBox toggles itself before its click listener runs, so isChecked already holds the
        // new state here.
        if(holder.checkBox.isChecked())
        {
            holder.container.setVisibility(View.VISIBLE);
        } else
        {
            holder.container.setVisibility(View.GONE);
        }
    }
}
