/*
 * Gson type token that keeps ArrayList<Project> at runtime, used by UserProjectsHandler to parse
 * the projects JSON.
 */
package com.talvomex.www.hd.fragment;

import com.google.gson.reflect.TypeToken;
import com.talvomex.www.hd.Entity.Project;

import java.util.ArrayList;

class UserProjectsTypeToken extends TypeToken<ArrayList<Project>> {
    final UserProjectsHandler handler;

    UserProjectsTypeToken(UserProjectsHandler userProjectsHandler) {
        this.handler = userProjectsHandler;
    }
}
