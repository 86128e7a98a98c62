/*
 * Writes the tapped function's number and name into Distribution's shared extras bundle. It then
 * starts the todistribution1 action with that bundle, so the next screen also gets what the bundle
 * already held, such as the project id.
 */
package com.talvomex.www.hd.Activity;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.talvomex.www.hd.Help.AppUtils;

 class ForemanItemClickListener implements AdapterView.OnItemClickListener {
	final ForemanHandler owner;
	ForemanItemClickListener(ForemanHandler owner){
		this.owner=owner;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Log.i("foremanses.get(position).getFunctionNo()", "foremanses.get(position).getFunctionNo()" + owner.distribution.foremans.get(position).getFunctionNo());
		owner.distribution.extras.putString("FunctionNo", owner.distribution.foremans.get(position).getFunctionNo());
		owner.distribution.extras.putString("FunctionName", owner.distribution.foremans.get(position).getFunctionName());
		
		AppUtils.startAction(owner.distribution, "android.talvomex.hd.todistribution1", owner.distribution.extras);

	}

}
