package com.talvomex.www.hd.Activity;

import com.google.gson.reflect.TypeToken;
import com.talvomex.www.hd.Entity.LoadProject;

import java.util.ArrayList;

/**
 * Subclassing keeps ArrayList<LoadProject> in getType() for Gson list parsing.
 */
class LoadProjectListToken extends TypeToken<ArrayList<LoadProject>>
{
	final ProjectDetailsHandler handler;
	
	LoadProjectListToken(ProjectDetailsHandler handler)
	{
	    super();
	    this.handler = handler;
    }
}
