/*
 * Gives Gson the generic type ArrayList<ProjectsByWorker>, which is captured from this subclass's
 * type argument.
 */
package com.talvomex.www.hd.fragment;

import com.google.gson.reflect.TypeToken;
import com.talvomex.www.hd.Entity.ProjectsByWorker;

import java.util.ArrayList;

class AssignProjectsTypeToken extends TypeToken<ArrayList<ProjectsByWorker>> {

	private final AssignProjectsHandler handler;

	AssignProjectsTypeToken(AssignProjectsHandler handler) {
		this.handler = handler;
	}

}
