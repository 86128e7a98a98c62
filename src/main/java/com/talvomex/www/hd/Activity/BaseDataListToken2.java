/*
 * TypeToken subclass whose getType() gives Gson the full ArrayList<BaseData> type; it keeps the
 * PrivateCustom it was built for.
 */
package com.talvomex.www.hd.Activity;

import com.google.gson.reflect.TypeToken;
import com.talvomex.www.hd.Entity.BaseData;

import java.util.ArrayList;

class BaseDataListToken2 extends TypeToken<ArrayList<BaseData>> {

    final PrivateCustom privateCustom;

    BaseDataListToken2(PrivateCustom aPrivateCustom) {
        privateCustom = aPrivateCustom;
    }
}
