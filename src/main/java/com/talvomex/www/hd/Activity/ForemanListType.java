/*
 * Gson type token ForemanHandler uses to parse the function list as an ArrayList of Foremans.
 */
package com.talvomex.www.hd.Activity;

import com.google.gson.reflect.TypeToken;
import com.talvomex.www.hd.Entity.Foremans;

import java.util.ArrayList;

class ForemanListType extends TypeToken<ArrayList<Foremans>> {

}
