/*
 * Runs on the main thread once the brand list has been fetched, and takes a JSON array from the
 * message bundle. Gson parses it into Brands objects, ChooseBrand.buildLetterList reshapes the
 * list, and the result is wired into the list view, the adapter and the side bar's hint view.
 * Every result is written into ChooseBrand's fields, so LetterChangeListener's use of the adapter
 * and list view depends on this having run. The loading dialog is dismissed only after all the
 * wiring is done.
 */
package com.talvomex.www.hd.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talvomex.www.hd.R;

import java.lang.reflect.Type;

class BrandsHandler extends Handler {

    final ChooseBrand chooseBrand;

    BrandsHandler(final ChooseBrand chooseBrand) {
        this.chooseBrand = chooseBrand;
    }

    @Override
    public void handleMessage(android.os.Message msg) {
        super.handleMessage(msg);

        //获取数据集合
        Bundle data = msg.getData();
        chooseBrand.gson = new Gson();

        // The token subclass keeps the element type, which ArrayList.class alone would lose to
        // erasure, so Gson can create Brands objects and not plain maps.
        Type type = new BrandListToken(this).getType();
        // The JSON array must be stored under the "content" key of the message data.
        chooseBrand.brands = chooseBrand.gson.fromJson(data.getString("content"), type);
        chooseBrand.brands = chooseBrand.buildLetterList(chooseBrand.brands);
        chooseBrand.listView = (ListView) chooseBrand.findViewById(R.id.brand_list);
        chooseBrand.adapter = new BrandAdapter(chooseBrand, chooseBrand, chooseBrand.brands);
        chooseBrand.listView.setAdapter(chooseBrand.adapter);
        // Inflated with no parent and set invisible before it is passed to the side bar.
        chooseBrand.hintView = (TextView) LayoutInflater.from(chooseBrand).inflate(R.layout.list_position, null);
        chooseBrand.hintView.setVisibility(View.INVISIBLE);
        chooseBrand.sideBar.setTextView(chooseBrand.hintView);
        chooseBrand.loadingDialog.dismiss();
    }
}
