/*
 * Captures the generic type ArrayList<Offers> for Gson by subclassing TypeToken, and keeps an
 * OfferDetailHandler reference.
 */
package com.talvomex.www.hd.Activity;

import com.google.gson.reflect.TypeToken;
import com.talvomex.www.hd.Entity.Offers;

import java.util.ArrayList;

class OfferDetailListToken extends TypeToken<ArrayList<Offers>>
{
	final OfferDetailHandler handler;
	
	OfferDetailListToken(OfferDetailHandler handler)
	{
		super();
		this.handler = handler;
	}
}
