/*
 * Background job that saves one room requirement by sending the order ID, the session and the
 * activity's roomNo, categoryCode and brandCode, which are read when the job runs.
 */
package com.talvomex.www.hd.Activity;

import com.talvomex.www.hd.HttpTask;
import com.talvomex.www.hd.Help.AppUtils;

class SaveRequirementTask implements Runnable {
    final PrivateCustomMaterial activity;

    SaveRequirementTask(PrivateCustomMaterial ma) {
        activity = ma;
    }

    @Override
    public void run() {
        HttpTask hTask = new HttpTask();
        String params = "?OrderID=" + activity.extras.getString("OrderID") + "&LoginID=" + AppUtils.getSessionId(activity) + "&OrderRoomNo=" + activity.roomNo
                + "&Category=" + activity.categoryCode + "&BrandCode=" + activity.brandCode;
        hTask.bind(activity, params, "SaveOrderRoomRequirement.aspx");
        // The request is started without waiting for its result, so nothing is reported back to
        // the UI.
        hTask.execute("");
    }
}
