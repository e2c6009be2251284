/*
 * Guide screen that puts the title extra in the header and shows the buztype and strucid extras as
 * two labeled lines in a single text view.
 */
package com.quanovik.gjj.ui.gjj;

import android.os.Bundle;
import android.widget.TextView;

import com.quanovik.gjj.BaseActivity;
import com.quanovik.gjj.utils.Utils;
import com.hxyd.zzgjj.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/** 业务指南、常见问题：显示调用方传来的信息。 */
public class YwznActivity extends BaseActivity {
	@ViewInject(R.id.content)
	private TextView content;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().hide();
		setContentView(R.layout.activity_plain);
		ViewUtils.inject(this);
		Utils.setHeader(this, getIntent().getStringExtra("title"));
		// String concatenation turns a missing extra into the text "null" rather than failing.
		content.setText("类别代码：" + getIntent().getStringExtra("buztype") + "\n"
				+ "栏目编号：" + getIntent().getStringExtra("strucid"));
	}
}
