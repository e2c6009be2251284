/*
 * A ProgressDialog whose static show method sets the message, indeterminate mode, cancelability
 * and cancel listener, then shows the dialog and returns it. Callers therefore get an already
 * visible dialog that they must dismiss themselves.
 */
package com.quanovik.gjj.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface.OnCancelListener;

/** 转圈的进度对话框。 */
public class ProgressHUD extends ProgressDialog {

	public ProgressHUD(Context context) {
		super(context);
	}

	public static ProgressHUD show(Context context, CharSequence message, boolean indeterminate,
			boolean cancelable, OnCancelListener cancelListener) {
		ProgressHUD dialog = new ProgressHUD(context);
		dialog.setMessage(message);
		dialog.setIndeterminate(indeterminate);
		dialog.setCancelable(cancelable);
		dialog.setOnCancelListener(cancelListener);
		dialog.show();
		return dialog;
	}
}
