/*
 * TypeToken subclass that carries the generic type ArrayList<HouseType> for Gson parsing; it only
 * keeps a reference to its PrivateCustomBuwei.
 */
package com.talvomex.www.hd.Activity;

import com.google.gson.reflect.TypeToken;
import com.talvomex.www.hd.Entity.HouseType;

import java.util.ArrayList;

class BuweiHouseTypeListToken extends TypeToken<ArrayList<HouseType>> {

    final PrivateCustomBuwei privateCustomBuwei;

    BuweiHouseTypeListToken(PrivateCustomBuwei aPrivateCustomBuwei) {
        privateCustomBuwei = aPrivateCustomBuwei;
    }
}
