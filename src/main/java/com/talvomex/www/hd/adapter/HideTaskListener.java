package com.talvomex.www.hd.adapter;

import android.view.View;

class HideTaskListener implements View.OnClickListener {
    final TaskAdapter owner;
    final TaskViewHolder holder;

    HideTaskListener(TaskAdapter taskadapter, TaskViewHolder taskviewholder) {
        owner = taskadapter;
        holder = taskviewholder;
    }

    public void onClick(View v)
    {
        // Unchecking matters because getView reads the checkbox to decide whether the container is
        // shown on rebind.
        holder.container.setVisibility(8);
        holder.checkBox.setChecked(false);
    }
}
