/*
 * Gson TypeToken that captures the generic type ArrayList<HouseType> for deserializing a JSON
 * array into that list.
 */
package com.talvomex.www.hd.Activity;

import com.google.gson.reflect.TypeToken;
import com.talvomex.www.hd.Entity.HouseType;

import java.util.ArrayList;

class HouseTypeListToken extends TypeToken<ArrayList<HouseType>>{

	final Parity parity;

	HouseTypeListToken(Parity parity) {
		this.parity = parity;
	}
}
