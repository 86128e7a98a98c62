/*
 * Gives Gson the generic type ArrayList<ProjectsByWorker> for RefreshAssignProjectsLoader, read
 * from this subclass's type argument.
 */
package com.talvomex.www.hd.fragment;

import com.google.gson.reflect.TypeToken;
import com.talvomex.www.hd.Entity.ProjectsByWorker;

import java.util.ArrayList;

class RefreshAssignProjectsTypeToken extends
		TypeToken<ArrayList<ProjectsByWorker>> {
	private final RefreshAssignProjectsLoader loader;

	RefreshAssignProjectsTypeToken(RefreshAssignProjectsLoader loader) {
		this.loader = loader;
	}
}
