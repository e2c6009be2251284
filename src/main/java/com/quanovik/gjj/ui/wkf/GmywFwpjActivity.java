/*
 * Service-rating screen for one transaction: a fixed header plus nine String extras, from trademsg
 * to countername, listed as labeled lines in one text view.
 */
package com.quanovik.gjj.ui.wkf;

import android.os.Bundle;
import android.widget.TextView;

import com.quanovik.gjj.BaseActivity;
import com.quanovik.gjj.utils.Utils;
import com.hxyd.zzgjj.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/** 服务评价：显示调用方传来的信息。 */
public class GmywFwpjActivity extends BaseActivity {
	@ViewInject(R.id.content)
	private TextView content;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().hide();
		setContentView(R.layout.activity_plain);
		ViewUtils.inject(this);
		Utils.setHeader(this, "服务评价");
		// The keys follow the GmffwpjChatListBean field names, with transid added. Each value is
		// shown unformatted, and a missing extra prints as "null".
		content.setText("业务类型：" + getIntent().getStringExtra("trademsg") + "\n"
				+ "业务时间：" + getIntent().getStringExtra("transdate") + "\n"
				+ "经办网点：" + getIntent().getStringExtra("agentinstmsg") + "\n"
				+ "业务类型代码：" + getIntent().getStringExtra("tradetype") + "\n"
				+ "网点代码：" + getIntent().getStringExtra("agentinstcode") + "\n"
				+ "业务流水号：" + getIntent().getStringExtra("transid") + "\n"
				+ "业务详情：" + getIntent().getStringExtra("detail") + "\n"
				+ "柜台号：" + getIntent().getStringExtra("counternum") + "\n"
				+ "柜员：" + getIntent().getStringExtra("countername"));
	}
}
