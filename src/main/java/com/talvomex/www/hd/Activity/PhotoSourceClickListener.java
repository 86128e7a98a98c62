/*
 * Closes the source dialog, then starts EditProfile's camera capture only when external storage is
 * mounted; otherwise it shows a long toast saying there is no SD card.
 */
package com.talvomex.www.hd.Activity;

import android.app.AlertDialog;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

class PhotoSourceClickListener implements View.OnClickListener {
    final EditProfile profile;
    final AlertDialog dialog;

    PhotoSourceClickListener(EditProfile profile, AlertDialog dialog) {
        this.profile = profile;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        // Dismissed first, so the dialog closes whichever branch runs.
        this.dialog.dismiss();
        String status = Environment.getExternalStorageState();
        if(status.equals(Environment.MEDIA_MOUNTED)) {
            this.profile.takePhoto();
        } else {
            Toast.makeText(this.profile, "没有SD卡", Toast.LENGTH_LONG).show();
        }

    }
}
