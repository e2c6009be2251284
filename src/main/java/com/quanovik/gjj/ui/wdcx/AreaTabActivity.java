/*
 * Outlet-query host: it sets the header from the int extra titleId (default bmfw_ywwdcx) and, on
 * first creation only, adds a WdczFragment into tab_content.
 */
package com.quanovik.gjj.ui.wdcx;

import android.os.Bundle;
import android.os.Handler;

import com.quanovik.gjj.BaseFragmentActivity;
import com.quanovik.gjj.utils.Utils;
import com.hxyd.zzgjj.R;

/**
 * 业务网点查询：标题取自 titleId，页面上显示网点列表 WdczFragment。
 */
public class AreaTabActivity extends BaseFragmentActivity {
	private Handler mHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().hide();
		setContentView(R.layout.activity_area_tab);
		Utils.setHeader(this, getString(getIntent().getIntExtra("titleId", R.string.bmfw_ywwdcx)));
		// After recreation the FragmentManager restores the fragment itself, so adding it again
		// would stack a second copy.
		if (savedInstanceState == null) {
			WdczFragment fragment = new WdczFragment();
			// 网点列表在显示出来以后才加载
			fragment.setUserVisibleHint(true);
			getSupportFragmentManager().beginTransaction().add(R.id.tab_content, fragment).commit();
		}
	}

	/** 网点列表页交给本页的 Handler。 */
	public void setHandler(Handler handler) {
		mHandler = handler;
	}
}
