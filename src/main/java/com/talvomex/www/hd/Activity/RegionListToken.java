package com.talvomex.www.hd.Activity;

import com.google.gson.reflect.TypeToken;
import com.talvomex.www.hd.Entity.Regions;

import java.util.ArrayList;

/**
 * Gson token that keeps the ArrayList<Regions> element type for parsing.
 */
class RegionListToken extends TypeToken<ArrayList<Regions>>{

	final Parity parity;

	RegionListToken(Parity parity) {
		this.parity = parity;
	}
}
