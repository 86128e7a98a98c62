package com.talvomex.www.hd.Activity;

import android.app.AlertDialog;
import android.view.View;

import com.talvomex.www.hd.View.ProgressDialog;

class ConfirmOfferClickListener implements View.OnClickListener
{
	final AlertDialog dialog;
	final ProjectAlernativesAppointment appointment;
	
	ConfirmOfferClickListener(ProjectAlernativesAppointment appointment, AlertDialog dialog)
	{
		this.appointment = appointment;
		this.dialog = dialog;
	}
	@Override
	public void onClick(View view) 
	{
		// The field is set before appointTask starts because the tasks read
		// appointment.progressDialog when binding their request.
		appointment.progressDialog = ProgressDialog.showDialogWithMessage(appointment, "");
		appointment.progressDialog.show();
		new Thread(appointment.appointTask).start();
		dialog.dismiss();
	}

}
