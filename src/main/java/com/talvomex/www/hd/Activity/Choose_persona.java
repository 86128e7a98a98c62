/*
 * Shows a persona screen whose click handler, for a single view id, opens the main activity action
 * with an empty bundle and closes this screen; taps on other views do nothing.
 */
package com.talvomex.www.hd.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.talvomex.www.hd.Help.AppUtils;
import com.talvomex.www.hd.R;

public class Choose_persona extends Activity {

    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case 2131230839:
                AppUtils.startAction(Choose_persona.this, "android.talvomex.hd.mainActivity", bundle);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_persona);

    }
}
