/*
 * Gson type token that lets CamListHandler parse Content as an ArrayList of Cam.
 */
package com.talvomex.www.hd.Activity;

import com.google.gson.reflect.TypeToken;
import com.talvomex.www.hd.Entity.Cam;

import java.util.ArrayList;

class CamListType extends TypeToken<ArrayList<Cam>> {

	
}
