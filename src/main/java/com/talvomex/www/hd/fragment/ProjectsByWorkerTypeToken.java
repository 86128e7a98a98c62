/*
 * Gson type token whose subclass keeps the ArrayList<ProjectsByWorker> generic type at runtime for
 * fromJson.
 */
package com.talvomex.www.hd.fragment;

import com.google.gson.reflect.TypeToken;
import com.talvomex.www.hd.Entity.ProjectsByWorker;

import java.util.ArrayList;

class ProjectsByWorkerTypeToken extends TypeToken<ArrayList<ProjectsByWorker>> {
    final RefreshProjectListLoader loader;

    ProjectsByWorkerTypeToken(RefreshProjectListLoader loader) {
        this.loader = loader;
    }
}
