/*
 * Captures ArrayList<Brands> as a runtime Type through TypeToken's subclass trick, so Gson can
 * build a typed list from a JSON array.
 */
package com.talvomex.www.hd.Activity;

import com.google.gson.reflect.TypeToken;
import com.talvomex.www.hd.Entity.Brands;

import java.util.ArrayList;

class BrandListToken extends TypeToken<ArrayList<Brands>> {

    final BrandsHandler handler;

    BrandListToken(final BrandsHandler handler) {
        this.handler = handler;
    }
}
