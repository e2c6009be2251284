/*
 * Spinner adapter over a String array, using the platform's simple item layout for the closed
 * spinner and the dropdown item layout for the open list.
 */
package com.quanovik.gjj.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

/** 下拉选择框的选项。 */
public class XhtqSelectAdapter extends ArrayAdapter<String> {

	public XhtqSelectAdapter(Context context, String[] list) {
		super(context, android.R.layout.simple_spinner_item, list);
		setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	}
}
