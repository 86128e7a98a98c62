/*
 * Gson TypeToken that captures the generic type ArrayList<BaseData> so a JSON array can be
 * deserialized into that list.
 */
package com.talvomex.www.hd.Activity;

import com.google.gson.reflect.TypeToken;
import com.talvomex.www.hd.Entity.BaseData;

import java.util.ArrayList;

class BaseDataListToken extends TypeToken<ArrayList<BaseData>>{

	final Parity parity;

	BaseDataListToken(Parity parity) {
		this.parity = parity;
	}
}
