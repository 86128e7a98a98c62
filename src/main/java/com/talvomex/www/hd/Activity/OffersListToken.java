/*
 * Captures ArrayList<Offers> for Gson via TypeToken, holding an OffersLoadHandler reference.
 */
package com.talvomex.www.hd.Activity;

import com.google.gson.reflect.TypeToken;
import com.talvomex.www.hd.Entity.Offers;

import java.util.ArrayList;

class OffersListToken extends TypeToken<ArrayList<Offers>>
{
	final OffersLoadHandler handler;
	
	OffersListToken(OffersLoadHandler handler)
	{
		super();
		this.handler = handler;
	}
}
