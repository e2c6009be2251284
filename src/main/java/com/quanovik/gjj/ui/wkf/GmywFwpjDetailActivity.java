/*
 * Rating-detail screen: a fixed header plus the score, pjdetail, pjdate and freeuse1 extras as
 * labeled lines in one text view.
 */
package com.quanovik.gjj.ui.wkf;

import android.os.Bundle;
import android.widget.TextView;

import com.quanovik.gjj.BaseActivity;
import com.quanovik.gjj.utils.Utils;
import com.hxyd.zzgjj.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/** 评价详情：显示调用方传来的信息。 */
public class GmywFwpjDetailActivity extends BaseActivity {
	@ViewInject(R.id.content)
	private TextView content;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().hide();
		setContentView(R.layout.activity_plain);
		ViewUtils.inject(this);
		Utils.setHeader(this, "评价详情");
		// Values come straight from the intent, so an absent extra is shown as "null".
		content.setText("评价：" + getIntent().getStringExtra("score") + "\n"
				+ "评价内容：" + getIntent().getStringExtra("pjdetail") + "\n"
				+ "评价日期：" + getIntent().getStringExtra("pjdate") + "\n"
				+ "备注：" + getIntent().getStringExtra("freeuse1"));
	}
}
