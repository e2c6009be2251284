/*
 * Withdrawal-appointment screen that shows only a header, titled by the int extra titleId or by
 * gryw_tqyy when it is absent.
 */
package com.quanovik.gjj.ui.wkf;

import android.os.Bundle;

import com.quanovik.gjj.BaseActivity;
import com.quanovik.gjj.utils.Utils;
import com.hxyd.zzgjj.R;

/** 提取预约。 */
public class ZxyyActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().hide();
		setContentView(R.layout.activity_plain);
		Utils.setHeader(this, getString(getIntent().getIntExtra("titleId", R.string.gryw_tqyy)));
	}
}
