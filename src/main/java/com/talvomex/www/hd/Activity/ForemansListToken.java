/*
 * Captures the generic type ArrayList<Foremans> for Gson by subclassing TypeToken, and keeps a
 * ProjectDetailsHandler reference.
 */
package com.talvomex.www.hd.Activity;

import com.google.gson.reflect.TypeToken;
import com.talvomex.www.hd.Entity.Foremans;

import java.util.ArrayList;

class ForemansListToken extends TypeToken<ArrayList<Foremans>>
{
	final ProjectDetailsHandler handler;
	
	ForemansListToken(ProjectDetailsHandler handler)
	{
		super();
		this.handler = handler;
	}
}
