/*
 * Saves the bid form from the Parity screen to the server on a worker thread. Each field's shown
 * text is matched against its lookup list to get the code the server expects. The codes, the
 * session id, the typed budget and the current parity.orderId are sent to ApplyBid.aspx through
 * HttpTask, with Parity's progress dialog bound to the request. The task blocks until the reply
 * arrives and keeps the parsed reply in parity.orderJson. On ResultCode "1" it stores the returned
 * BidID and sends message 2 to parity.uiHandler.
 */
package com.talvomex.www.hd.Activity;

import com.talvomex.www.hd.Help.AppUtils;
import com.talvomex.www.hd.HttpTask;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

class ApplyBidTask implements Runnable{
	
	final Parity parity;
	
	ApplyBidTask(Parity parity) {
		this.parity = parity;
	}
	
	public void run(){
		
		HttpTask httpTask = new HttpTask();
		String houseTypeCode = "";
		// The loop runs over the whole list with no break, so if several entries share the shown
		// description the last one wins, and if none matches the code stays empty. The other
		// lookups below follow the same pattern.
		for(int i = 0;i<parity.houseTypes.size();i++){
			houseTypeCode = parity.houseTypes.get(i).getHouseTypeDes().equals(parity.houseTypeView.getText().toString())?parity.houseTypes.get(i).getHouseTypeCode():houseTypeCode;
		}
		String houseAreaCode = "";
		for(int i = 0;i<parity.houseAreas.size();i++){
			houseAreaCode = parity.houseAreas.get(i).getHouseAreaDes().equals(parity.houseAreaView.getText().toString())?parity.houseAreas.get(i).getHouseAreaCode():houseAreaCode;
		}
		// Region_ID is sent as 0 when no region name equals the region field text.
		int regionId = 0;
		for(int i = 0;i<parity.regions.size();i++){
			if(parity.regions.get(i).getRegion_name().equals(parity.regionView.getText().toString())){
				regionId = parity.regions.get(i).getRegion_id();
			}
		}
		String suitCrowdCode = "";
		for(int i = 0;i<parity.suitCrowds.size();i++){
			suitCrowdCode = parity.suitCrowds.get(i).getSuitCrowdDes().equals(parity.suitCrowdView.getText().toString())?parity.suitCrowds.get(i).getSuitCrowdCode():suitCrowdCode;
		}
		
		String decorationTypeCode = "";
		for(int i = 0;i<parity.decorationTypes.size();i++){
			decorationTypeCode = parity.decorationTypes.get(i).getDecorationTypeDes().equals(parity.decorationTypeView.getText().toString())?
					parity.decorationTypes.get(i).getDecorationTypeCode()
					: decorationTypeCode;
		}
		String decorationRequireCode = "";
		for(int i = 0;i<parity.decorationRequires.size();i++){
			decorationRequireCode = parity.decorationRequires.get(i).getDecorationRequireDes().equals(parity.decorationRequireView.getText().toString())?
					parity.decorationRequires.get(i).getDecorationRequireCode()
					: decorationRequireCode;
		}

		// The budget is sent exactly as typed. BidID carries the current parity.orderId, which a
		// successful reply below replaces.
		String params = "?LoginID="+AppUtils.getSessionId(parity)
				+"&Region_ID="+regionId
				+"&HouseTypeCode="+houseTypeCode
				+"&HouseAreaCode="+houseAreaCode
				+"&Budget="+parity.budgetInput.getText().toString()
				+"&BidID="+parity.orderId
				+"&SuitCrowdCode="+suitCrowdCode
				+"&DecorationTypeCode="+decorationTypeCode
				+"&DecorationRequireCode="+decorationRequireCode;
		
		httpTask.bindWithDialog(parity, params, "ApplyBid.aspx", parity.progressDialog);
		try {
			// get() blocks this thread until HttpTask yields its result, which is why this work
			// runs as a Runnable.
			String result = httpTask.execute("").get();
			parity.orderJson = new JSONObject(result);
			// ResultCode is compared as a string. Only "1" counts as success; any other value
			// leaves orderId unchanged and sends no message.
			if(parity.orderJson.getString("ResultCode").equals("1")){
				
				// The first element of Content holds the server's BidID. The publish and cancel
				// tasks later send this id.
				parity.orderId = parity.orderJson.getJSONArray("Content").getJSONObject(0).getString("BidID");
				// BidResultHandler answers message 2 by dismissing the progress dialog and showing
				// a save-success toast.
				parity.uiHandler.sendEmptyMessage(2);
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
