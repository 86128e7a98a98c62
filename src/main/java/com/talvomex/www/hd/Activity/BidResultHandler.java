/*
 * Turns the bid tasks' outcome messages into UI actions on the Parity screen, chosen by msg.what.
 * Message 1 dismisses the dialog and asks to confirm publishing, and 2 dismisses it and confirms
 * the save. Message 3 reports publishing and opens the main screen, and 4 decrements the stored
 * ProjectCount and shows the server's Msg. Any other code does nothing.
 */
package com.talvomex.www.hd.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;

import com.talvomex.www.hd.Help.AppUtils;

import org.json.JSONException;

class BidResultHandler extends Handler {

	final Parity parity;

	BidResultHandler(Parity parity) {
		this.parity = parity;
	}

	@Override
	public void handleMessage(android.os.Message msg) {
		super.handleMessage(msg);
		if (msg.what == 1) {
			parity.progressDialog.dismiss();
			parity.showPublishConfirm();
		} else if (msg.what == 2) {
			parity.progressDialog.dismiss();
			AppUtils.showToast(parity, "保存成功");
		} else if (msg.what == 3) {
			AppUtils.showToast(parity, "发布成功");
			Intent intent = new Intent();
			intent.setAction("android.talvomex.hd.mainActivity");
			intent.putExtra("type", "preview");
			// With CLEAR_TOP, if the main screen is already in the task, the activities above it,
			// this form among them, are closed when it is brought forward in preview mode.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			parity.startActivity(intent);
		} else if (msg.what == 4) {
			SharedPreferences.Editor editor = parity.userPrefs.edit();
			// A missing key reads as 0, so a cancel with no stored count writes -1.
			editor.putInt("ProjectCount",
					parity.userPrefs.getInt("ProjectCount", 0) - 1);
			editor.commit();
			try {
				// Msg comes from the orderJson that CancelBidTask stored just before sending
				// message 4.
				AppUtils.showToast(parity,
						parity.orderJson.getString("Msg"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
