/*
 * Captures ArrayList<SpreadImage> as a generic type so that ShowcaseFragment can parse the cached
 * images JSON with Gson.
 */
package com.talvomex.www.hd.fragment;

import com.google.gson.reflect.TypeToken;
import com.talvomex.www.hd.Entity.SpreadImage;

import java.util.ArrayList;

class ShowcaseTypeToken extends TypeToken<ArrayList<SpreadImage>>{

	private final ShowcaseFragment fragment;
	ShowcaseTypeToken(ShowcaseFragment fragment){
		this.fragment=fragment;
	}
}
