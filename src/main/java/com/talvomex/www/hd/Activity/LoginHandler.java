/*
 * Reacts to a successful login, message 1, by leaving the login screen for the screen that matches
 * the stored role.
 */
package com.talvomex.www.hd.Activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class LoginHandler extends Handler {
    final Login login;

    LoginHandler(Login login) {
        this.login = login;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            this.login.progressDialog.dismiss();
            Intent intent;
            // Reads the Role saved by the login request: W opens Worker, and anything else,
            // including a missing value, opens MainActivity with a login extra.
            if (this.login.preferences.getString("Role", "").equals("W")) {
                intent = new Intent(this.login, Worker.class);
            } else {
                intent = new Intent(this.login, MainActivity.class);
                intent.putExtra("login", "login");
            }

            this.login.startActivity(intent);
            // finish removes Login from the back stack.
            this.login.finish();
        }

    }
}
