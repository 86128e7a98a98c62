/*
 * Keeps one task row's views, found once in TaskAdapter.getView and stored in the row's tag.
 * CheckBoxListener, HideTaskListener and VerifyTaskListener change the row through it.
 */
package com.talvomex.www.hd.adapter;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

class TaskViewHolder {
    CheckBox checkBox;
    LinearLayout container;
    TextView dateView;
    TextView dismissButton;
    boolean initialized;
    TextView nameView;
    final TaskAdapter owner;
    TextView verifyButton;

    TaskViewHolder(TaskAdapter adapter) {
        owner = adapter;
    }
}
