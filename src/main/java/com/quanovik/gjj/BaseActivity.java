/*
 * Base for the app's ordinary screens: on creation it copies the single Volley queue from
 * GjjApplication into a field, so subclasses can add requests to it.
 */
package com.quanovik.gjj;

import android.os.Bundle;

import com.actionbarsherlock.app.SherlockActivity;
import com.android.volley.RequestQueue;

public class BaseActivity extends SherlockActivity {
	/** 全应用共用的请求队列。 */
	protected RequestQueue queue;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Application.onCreate runs before any activity, so the queue already exists here.
		queue = GjjApplication.getInstance().queue;
	}
}
