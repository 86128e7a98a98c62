package com.talvomex.www.hd.Activity;

import android.app.AlertDialog;
import android.view.View;

class DismissAndStartListener implements View.OnClickListener {

    final Preview preview;
    final AlertDialog dialog;

    DismissAndStartListener(Preview aPreview, AlertDialog aDialog) {
        preview = aPreview;
        dialog = aDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // Dismiss first, then run publishTask on its own thread rather than the click's UI thread.
        new Thread(preview.publishTask).start();
    }
}
