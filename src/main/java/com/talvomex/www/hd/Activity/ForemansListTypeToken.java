/*
 * Captures the type ArrayList<Foremans> by subclassing, so Gson can parse WorkerDetailsHandler's
 * task list JSON into Foremans objects.
 */
package com.talvomex.www.hd.Activity;

import com.google.gson.reflect.TypeToken;
import com.talvomex.www.hd.Entity.Foremans;

import java.util.ArrayList;

/**
 * 功能事件列表
 */
class ForemansListTypeToken extends TypeToken<ArrayList<Foremans>> {
  final WorkerDetailsHandler handler;

  ForemansListTypeToken(WorkerDetailsHandler handler) {
    this.handler = handler;
  }
}
