/*
 * Captures ArrayList<ProjectsByWorker> as a generic type for Gson, so ProjectListHandler can parse
 * the Content array into a typed list.
 */
package com.talvomex.www.hd.fragment;

import com.google.gson.reflect.TypeToken;
import com.talvomex.www.hd.Entity.ProjectsByWorker;

import java.util.ArrayList;

class ProjectListTypeToken extends TypeToken<ArrayList<ProjectsByWorker>>{

	private final ProjectListHandler handler;

	ProjectListTypeToken(ProjectListHandler handler) {
		this.handler = handler;
	}
}
