/*
 * The factory methods build and return the dialog without showing it.
 */
package com.talvomex.www.hd.View;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.talvomex.www.hd.R;

/**
 * 加载中对话框：转圈与一行提示文字，由调用者 show() 与 dismiss()。
 */
public class ProgressDialog extends Dialog {

	public ProgressDialog(Context context) {
		super(context);
	}

	public static ProgressDialog showDialogWithMessage(Context context, String message) {
		ProgressDialog dialog = new ProgressDialog(context);
		// requestWindowFeature must be called before setContentView, which is why the factory sets
		// the layout rather than leaving it to callers.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.progress_dialog);
		((TextView) dialog.findViewById(R.id.progress_message)).setText(message);
		return dialog;
	}

	public static ProgressDialog showDialog(Context context) {
		return showDialogWithMessage(context, "加载中...");
	}
}
