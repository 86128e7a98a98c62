/*
 * Subclassing TypeToken keeps ArrayList<Foremans> as the generic type, so getType() can hand it to
 * Gson.
 */
package com.talvomex.www.hd.Activity;

import com.google.gson.reflect.TypeToken;
import com.talvomex.www.hd.Entity.Foremans;

import java.util.ArrayList;

class ForemanListType2 extends TypeToken<ArrayList<Foremans>> {
    final ForemanListHandler handler;

    ForemanListType2(ForemanListHandler handler) {
        this.handler = handler;
    }
}
