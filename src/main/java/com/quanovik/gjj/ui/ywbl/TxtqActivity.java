/*
 * Retirement-closure withdrawal screen that shows only its fixed header on the plain layout.
 */
package com.quanovik.gjj.ui.ywbl;

import android.os.Bundle;

import com.quanovik.gjj.BaseActivity;
import com.quanovik.gjj.utils.Utils;
import com.hxyd.zzgjj.R;

/** 退休销户提取。 */
public class TxtqActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().hide();
		setContentView(R.layout.activity_plain);
		Utils.setHeader(this, "退休销户提取");
	}
}
