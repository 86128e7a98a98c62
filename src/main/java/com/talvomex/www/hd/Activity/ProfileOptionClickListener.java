/*
 * Closes the dialog and starts EditProfile's photo picking; unlike the camera option, it makes no
 * storage check.
 */
package com.talvomex.www.hd.Activity;

import android.app.AlertDialog;
import android.view.View;

class ProfileOptionClickListener implements View.OnClickListener {
    final EditProfile profile;
    final AlertDialog dialog;

    ProfileOptionClickListener(EditProfile profile, AlertDialog dialog) {
        this.profile = profile;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        this.dialog.dismiss();
        this.profile.pickPhoto();
    }
}
