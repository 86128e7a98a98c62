/*
 * Click listener that only dismisses the given AlertDialog; it also keeps the appointment
 * activity, but onClick never reads it.
 */
package com.talvomex.www.hd.Activity;

import android.app.AlertDialog;
import android.view.View;

class CancelDialogClickListener implements View.OnClickListener
{
	final AlertDialog dialog;
	final ProjectAlernativesAppointment appointment;
	CancelDialogClickListener(ProjectAlernativesAppointment appointment, AlertDialog dialog)
	{
		this.appointment = appointment;
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) 
	{
		this.dialog.dismiss();
	}

}
