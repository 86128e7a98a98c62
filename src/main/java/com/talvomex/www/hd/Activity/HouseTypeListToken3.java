/*
 * Gson type token for an ArrayList of HouseType, so that parsing keeps the element type that
 * erasure would otherwise lose.
 */
package com.talvomex.www.hd.Activity;

import com.google.gson.reflect.TypeToken;
import com.talvomex.www.hd.Entity.HouseType;

import java.util.ArrayList;

class HouseTypeListToken3 extends TypeToken<ArrayList<HouseType>> {
    final PrivateCustomMaterial activity;

    HouseTypeListToken3(PrivateCustomMaterial ma) {
        activity = ma;
    }
}
