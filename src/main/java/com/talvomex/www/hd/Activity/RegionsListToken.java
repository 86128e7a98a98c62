/*
 * TypeToken subclass giving Gson the type ArrayList<Regions>; it keeps the PrivateCustom screen it
 * was built for.
 */
package com.talvomex.www.hd.Activity;

import com.google.gson.reflect.TypeToken;
import com.talvomex.www.hd.Entity.Regions;

import java.util.ArrayList;

class RegionsListToken extends TypeToken<ArrayList<Regions>> {

    final PrivateCustom privateCustom;

    RegionsListToken(PrivateCustom aPrivateCustom) {
        privateCustom = aPrivateCustom;
    }
}
