/*
 * Gson type token that keeps ArrayList<Project> at runtime, used by ProjectsRefreshTask to parse
 * the Content string.
 */
package com.talvomex.www.hd.fragment;

import com.google.gson.reflect.TypeToken;
import com.talvomex.www.hd.Entity.Project;

import java.util.ArrayList;

class RefreshProjectsTypeToken extends TypeToken<ArrayList<Project>> {
    final ProjectsRefreshTask task;

    RefreshProjectsTypeToken(ProjectsRefreshTask projectsRefreshTask) {
        this.task = projectsRefreshTask;
    }
}
