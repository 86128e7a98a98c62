/*
 * Holds the address, date range, task and state-image views of one ProjectsAdapter row so a
 * recycled row skips the view lookups.
 */
package com.talvomex.www.hd.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ProjectViewHolder {
    final ProjectsAdapter adapter;
    boolean initialized;
    TextView addressText;
    TextView dateText;
    TextView taskText;
    ImageView stateImage;

    ProjectViewHolder(ProjectsAdapter adapter) {
         this.adapter = adapter;
    }
}
