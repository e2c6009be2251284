/*
 * Advance-repayment result screen: a fixed header plus five String extras (type, amount, remaining
 * principal, remaining terms, new due date) as labeled lines in one text view.
 */
package com.quanovik.gjj.ui.ywbl;

import android.os.Bundle;
import android.widget.TextView;

import com.quanovik.gjj.BaseActivity;
import com.quanovik.gjj.utils.Utils;
import com.hxyd.zzgjj.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/** 提前还款结果：显示调用方传来的信息。 */
public class DktqbfhkdResultActivity extends BaseActivity {
	@ViewInject(R.id.content)
	private TextView content;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().hide();
		setContentView(R.layout.activity_plain);
		ViewUtils.inject(this);
		Utils.setHeader(this, "提前还款结果");
		// Values are shown as passed, without formatting, and an absent extra appears as "null".
		content.setText("还款类型：" + getIntent().getStringExtra("hktype") + "\n"
				+ "还款金额：" + getIntent().getStringExtra("hkamt") + "\n"
				+ "剩余本金：" + getIntent().getStringExtra("hkhbalance") + "\n"
				+ "剩余期数：" + getIntent().getStringExtra("syqs") + "\n"
				+ "新到期日：" + getIntent().getStringExtra("newdqdate"));
	}
}
