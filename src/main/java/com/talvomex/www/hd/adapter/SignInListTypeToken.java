/*
 * Gson type token for ArrayList<SignIn> that SignInDayClickListener uses to parse the sign-in
 * list.
 */
package com.talvomex.www.hd.adapter;

import com.google.gson.reflect.TypeToken;
import com.talvomex.www.hd.Entity.SignIn;

import java.util.ArrayList;

class SignInListTypeToken extends TypeToken<ArrayList<SignIn>> {
    final SignInDayClickListener outer;

    SignInListTypeToken(SignInDayClickListener outer) {
         this.outer = outer;
    }
}
