/*
 * Sends the same form-to-code mapping and ApplyBid.aspx request as ApplyBidTask, as the step
 * before publishing. On success it also stores the server's ProjectCount in parity.userPrefs and
 * sends message 1. BidResultHandler answers message 1 by dismissing the dialog and calling
 * showPublishConfirm. A null result skips parsing. Interruption, execution and JSON failures are
 * only printed, so the UI gets no message for them.
 */
package com.talvomex.www.hd.Activity;

import android.content.SharedPreferences;

import com.talvomex.www.hd.Help.AppUtils;
import com.talvomex.www.hd.HttpTask;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

class ApplyBidWithCountTask implements Runnable {

	final Parity parity;

	ApplyBidWithCountTask(Parity parity) {
		this.parity = parity;
	}

	public void run() {

		HttpTask httpTask = new HttpTask();
		String houseTypeCode = "";
		// Each lookup keeps the code of the last entry whose description equals the field text, or
		// an empty string when none does.
		for (int i = 0; i < parity.houseTypes.size(); i++) {
			houseTypeCode = parity.houseTypes.get(i).getHouseTypeDes()
					.equals(parity.houseTypeView.getText().toString()) ? parity.houseTypes
					.get(i).getHouseTypeCode() : houseTypeCode;
		}
		String houseAreaCode = "";
		for (int i = 0; i < parity.houseAreas.size(); i++) {
			houseAreaCode = parity.houseAreas.get(i).getHouseAreaDes()
					.equals(parity.houseAreaView.getText().toString()) ? parity.houseAreas
					.get(i).getHouseAreaCode() : houseAreaCode;
		}
		// Region_ID stays 0 if no region name matches.
		int regionId = 0;
		for (int i = 0; i < parity.regions.size(); i++) {
			if (parity.regions.get(i).getRegion_name()
					.equals(parity.regionView.getText().toString())) {
				regionId = parity.regions.get(i).getRegion_id();
			}
		}
		String suitCrowdCode = "";
		for (int i = 0; i < parity.suitCrowds.size(); i++) {
			suitCrowdCode = parity.suitCrowds.get(i).getSuitCrowdDes()
					.equals(parity.suitCrowdView.getText().toString()) ? parity.suitCrowds
					.get(i).getSuitCrowdCode() : suitCrowdCode;
		}

		String decorationTypeCode = "";
		for (int i = 0; i < parity.decorationTypes.size(); i++) {
			decorationTypeCode = parity.decorationTypes.get(i)
					.getDecorationTypeDes()
					.equals(parity.decorationTypeView.getText().toString()) ? parity.decorationTypes
					.get(i).getDecorationTypeCode() : decorationTypeCode;
		}
		String decorationRequireCode = "";
		for (int i = 0; i < parity.decorationRequires.size(); i++) {
			decorationRequireCode = parity.decorationRequires.get(i)
					.getDecorationRequireDes()
					.equals(parity.decorationRequireView.getText().toString()) ? parity.decorationRequires
					.get(i).getDecorationRequireCode() : decorationRequireCode;
		}

		// BidID carries parity.orderId, so a bid that was already saved is sent with its existing
		// id.
		String params = "?LoginID=" + AppUtils.getSessionId(parity)
				+ "&Region_ID=" + regionId + "&HouseTypeCode=" + houseTypeCode
				+ "&HouseAreaCode=" + houseAreaCode + "&Budget="
				+ parity.budgetInput.getText().toString() + "&BidID="
				+ parity.orderId + "&SuitCrowdCode=" + suitCrowdCode
				+ "&DecorationTypeCode=" + decorationTypeCode
				+ "&DecorationRequireCode=" + decorationRequireCode;

		httpTask.bindWithDialog(parity, params, "ApplyBid.aspx",
				parity.progressDialog);
		String result;
		try {
			result = httpTask.execute("").get();
			// A null result means nothing to parse, and the UI is not notified.
			if (result != null) {
				parity.orderJson = new JSONObject(result);
				// Only the string "1" is success. Any other code leaves orderId, ProjectCount and
				// the UI untouched.
				if (parity.orderJson.getString("ResultCode").equals("1")) {
					JSONObject jsonObjectContent;
					jsonObjectContent = parity.orderJson.getJSONArray("Content")
							.getJSONObject(0);
					// The server's BidID becomes parity.orderId, which PublishBidTask then sends.
					parity.orderId = jsonObjectContent.getString("BidID");
					// The server's ProjectCount overwrites the stored value. BidResultHandler's
					// message 4 later decrements this same key after a cancel. commit() writes
					// synchronously here, before the UI is told.
					SharedPreferences.Editor editor = parity.userPrefs.edit();
					editor.putInt("ProjectCount", jsonObjectContent.getInt("ProjectCount"));
					editor.commit();
					// BidResultHandler answers message 1 by dismissing the progress dialog and
					// asking the user to confirm publishing.
					parity.uiHandler.sendEmptyMessage(1);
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
