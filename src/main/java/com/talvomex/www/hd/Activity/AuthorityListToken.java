/*
 * Captures the generic type ArrayList<Authority> for Gson by subclassing TypeToken, and keeps an
 * AuthorityListHandler reference.
 */
package com.talvomex.www.hd.Activity;

import com.google.gson.reflect.TypeToken;
import com.talvomex.www.hd.Entity.Authority;

import java.util.ArrayList;

class AuthorityListToken extends TypeToken<ArrayList<Authority>>
{
	final AuthorityListHandler handler;
	
	AuthorityListToken(AuthorityListHandler handler)
	{
		super();
		this.handler = handler;
	}
}
