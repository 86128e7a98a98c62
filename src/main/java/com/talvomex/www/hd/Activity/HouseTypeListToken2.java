/*
 * TypeToken subclass giving Gson the type ArrayList<HouseType> for the PrivateCustom screen's
 * parsing; it holds only that screen's reference.
 */
package com.talvomex.www.hd.Activity;

import com.google.gson.reflect.TypeToken;
import com.talvomex.www.hd.Entity.HouseType;

import java.util.ArrayList;

class HouseTypeListToken2 extends TypeToken<ArrayList<HouseType>> {

    final PrivateCustom privateCustom;

    HouseTypeListToken2(PrivateCustom aPrivateCustom) {
        privateCustom = aPrivateCustom;
    }
}
