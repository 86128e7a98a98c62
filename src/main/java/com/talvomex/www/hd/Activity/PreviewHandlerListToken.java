/*
 * TypeToken subclass giving Gson the type ArrayList<PreviewConfig>; it keeps the PreviewHandler
 * that created it.
 */
package com.talvomex.www.hd.Activity;

import com.google.gson.reflect.TypeToken;
import com.talvomex.www.hd.Entity.PreviewConfig;

import java.util.ArrayList;

class PreviewHandlerListToken extends TypeToken<ArrayList<PreviewConfig>> {

    final PreviewHandler handler;

    PreviewHandlerListToken(PreviewHandler aHandler) {
        handler = aHandler;
    }
}
