/*
 * Handles every message it receives, whatever its what value, by dismissing the progress dialog
 * and finishing AuthorityPhone with RESULT_OK for its caller.
 */
package com.talvomex.www.hd.Activity;

import android.app.Activity;
import android.os.Handler;

/**
 * 接收更改用户信息Handler
 */
class AuthorityPhoneHandler extends Handler{
     final AuthorityPhone phone;
     AuthorityPhoneHandler(AuthorityPhone phone){
          this.phone=phone;
     }

     @Override
     public void handleMessage(android.os.Message msg) {
          phone.progressDialog.dismiss();
          phone.setResult(Activity.RESULT_OK);
          phone.finish();
     }
}
