/*
 * Builds and sends an order application from the five choices shown on the PrivateCustom screen,
 * then hands the new order's ID back to that screen. run() maps each displayed label to its code
 * by scanning the matching list, joins the codes and session ID into a query string for
 * ApplyOrder.aspx, and waits on the HttpTask result. On a result code of "1" it saves the five
 * labels through customEditor and posts message 1, carrying OrderID, to privateCustom.handler. It
 * reads and writes several PrivateCustom fields, jsonData among them.
 */
package com.talvomex.www.hd.Activity;

import android.os.Bundle;
import android.os.Message;

import com.talvomex.www.hd.Help.AppUtils;
import com.talvomex.www.hd.HttpTask;

import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ApplyOrderRunnable implements Runnable {

    final PrivateCustom privateCustom;

    ApplyOrderRunnable(PrivateCustom aPrivateCustom) {
        privateCustom = aPrivateCustom;
    }

    @Override
    public void run() {
        String houseCode = null;
        // Each loop scans the whole list without breaking, so when several entries share the shown
        // label the last one wins. With no match the value stays null (or 0 for the region), and
        // it goes into the query as the text null or 0.
        for (int i = 0; i < privateCustom.houseTypes.size(); i ++) {
            houseCode = privateCustom.houseTypes.get(i).getHouseTypeDes().equals(privateCustom.houseTypeView.getText().toString()) ?
                    privateCustom.houseTypes.get(i).getHouseTypeCode() : houseCode;
        }

        int regionId = 0;
        for (int i = 0; i < privateCustom.regions.size(); i ++) {
            regionId = privateCustom.regions.get(i).getRegion_name().equals(privateCustom.regionView.getText().toString()) ?
                    privateCustom.regions.get(i).getRegion_id() : regionId;
        }

        String suitCode = null;
        for (int i = 0; i < privateCustom.suitCrowds.size(); i ++) {
            suitCode = privateCustom.suitCrowds.get(i).getSuitCrowdDes().equals(privateCustom.suitCrowdView.getText().toString()) ?
                    privateCustom.suitCrowds.get(i).getSuitCrowdCode() : suitCode;
        }

        String decorationTypeCode = null;
        for (int i = 0; i < privateCustom.decorationTypes.size(); i ++) {
            decorationTypeCode = privateCustom.decorationTypes.get(i).getDecorationTypeDes().equals(privateCustom.decorationTypeView.getText().toString()) ?
                    privateCustom.decorationTypes.get(i).getDecorationTypeCode() : decorationTypeCode;
        }

        String decorationRequireCode = null;
        for (int i = 0; i < privateCustom.decorationRequires.size(); i ++) {
            decorationRequireCode = privateCustom.decorationRequires.get(i).getDecorationRequireDes().equals(privateCustom.decorationRequireView.getText().toString()) ?
                    privateCustom.decorationRequires.get(i).getDecorationRequireCode() : decorationRequireCode;
        }

        // OrderID is always sent empty here, and the session ID goes under the LoginID key.
        String privateCustomContent = "?LoginID=" + AppUtils.getSessionId(privateCustom) +
                "&Region_ID=" + regionId +
                "&HouseTypeCode=" + houseCode + "&OrderID=&SuitCrowdCode=" + suitCode +
                "&DecorationTypeCode=" + decorationTypeCode +
                "&DecorationRequireCode=" + decorationRequireCode;
        HttpTask privateCustomTask = new HttpTask();
        privateCustomTask.bind(privateCustom, privateCustomContent, "ApplyOrder.aspx");
        try {
            String resStr = privateCustomTask.execute("").get();

            if(resStr != null) {

                privateCustom.jsonData = new JSONObject(resStr);

                JSONObject jsonChild;

                // The labels are committed before Content is read, so they stay saved even if
                // Content turns out empty or malformed. An empty Content array makes get(0) throw
                // JSONException, which is caught and only printed, so no message is sent.
                if (privateCustom.jsonData.getString("ResultCode").equals("1")) {

                    privateCustom.customEditor.putString("houseTypes", privateCustom.houseTypeView.getText().toString());
                    privateCustom.customEditor.putString("regionses", privateCustom.regionView.getText().toString());
                    privateCustom.customEditor.putString("suitCrowds", privateCustom.suitCrowdView.getText().toString());
                    privateCustom.customEditor.putString("decorationTypes", privateCustom.decorationTypeView.getText().toString());
                    privateCustom.customEditor.putString("decorationRequires", privateCustom.decorationRequireView.getText().toString());
                    privateCustom.customEditor.commit();

                    JSONArray contentArr = privateCustom.jsonData.getJSONArray("Content");
                    jsonChild = (JSONObject) contentArr.get(0);

                    // Only the first Content entry is used, and its OrderID travels in the message
                    // bundle under the same key.
                    Message message = new Message();
                    message.what = 1;
                    Bundle bundle = new Bundle();

                    bundle.putString("OrderID", jsonChild.getString("OrderID"));
                    message.setData(bundle);
                    privateCustom.handler.sendMessage(message);
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
