/*
 * Supplies Gson with the generic type ArrayList<Foremans> for parsing the function list in
 * WorkerDetailsHandler's what 1 branch.
 */
package com.talvomex.www.hd.Activity;

import com.google.gson.reflect.TypeToken;
import com.talvomex.www.hd.Entity.Foremans;

import java.util.ArrayList;

/**
 * 功能列表
 */
class ForemansTypeToken extends TypeToken<ArrayList<Foremans>> {
  final WorkerDetailsHandler handler;

  ForemansTypeToken(WorkerDetailsHandler handler) {
    this.handler = handler;
  }
}
