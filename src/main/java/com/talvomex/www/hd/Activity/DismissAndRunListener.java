package com.talvomex.www.hd.Activity;

import android.app.AlertDialog;
import android.view.View;

class DismissAndRunListener implements View.OnClickListener {

    final Preview preview;
    final AlertDialog dialog;

    DismissAndRunListener(Preview aPreview, AlertDialog aDialog) {
        preview = aPreview;
        dialog = aDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // Dismiss first, then run cancelTask on its own thread rather than the click's UI thread.
        new Thread(preview.cancelTask).start();
    }
}
