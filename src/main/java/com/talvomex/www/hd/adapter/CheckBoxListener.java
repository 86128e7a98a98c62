package com.talvomex.www.hd.adapter;

import android.view.View;

/**
 * Shows the bottom container while checked (0 is View.VISIBLE) and hides it otherwise (8 is
 * View.GONE).
 */
class CheckBoxListener implements View.OnClickListener {
    final TaskAdapter owner;
    final TaskViewHolder holder;

    CheckBoxListener(TaskAdapter taskadapter, TaskViewHolder taskviewholder) {
        owner = taskadapter;
        holder = taskviewholder;
    }

    public void onClick(View v)
    {
        if(holder.checkBox.isChecked())
        {
            holder.container.setVisibility(0);
        } else
        {
            holder.container.setVisibility(8);
        }
    }
}
