/*
 * Stand-in for the Baidu map SDK's hand-over of a nearby search to the Baidu Map app. It opens the
 * app's search when the phone has an app for the baidumap: address, and otherwise says that the
 * app is missing, as the SDK does.
 */
package com.baidu.mapapi.utils.poi;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.baidu.mapapi.navi.BaiduMapAppNotSupportNaviException;

public class BaiduMapPoiSearch {
    public static void openBaiduMapPoiNearbySearch(PoiParaOption option, Context context)
            throws BaiduMapAppNotSupportNaviException {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("baidumap://map/place/nearby?query=" + Uri.encode(option.key)
                + "&location=" + option.center.latitude + "," + option.center.longitude + "&radius=" + option.radius));
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            throw new BaiduMapAppNotSupportNaviException("Baidu Map app not installed");
        }
        context.startActivity(intent);
    }
}
