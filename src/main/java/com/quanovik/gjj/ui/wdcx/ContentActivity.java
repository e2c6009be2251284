/*
 * Outlet detail screen: the header comes from the title extra, and the body joins every bean of
 * the serialized mList extra as "title：info" lines.
 */
package com.quanovik.gjj.ui.wdcx;

import android.os.Bundle;
import android.widget.TextView;

import com.quanovik.gjj.BaseActivity;
import com.quanovik.gjj.bean.wdcx.ListBean;
import com.quanovik.gjj.utils.Utils;
import com.hxyd.zzgjj.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.List;

/**
 * 网点详情：标题为 title，每行为 mList 的一项 标题：内容。
 */
public class ContentActivity extends BaseActivity {
	@ViewInject(R.id.content)
	private TextView content;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().hide();
		setContentView(R.layout.activity_plain);
		ViewUtils.inject(this);
		Utils.setHeader(this, getIntent().getStringExtra("title"));
		@SuppressWarnings("unchecked")
		List<ListBean> mList = (List<ListBean>) getIntent().getSerializableExtra("mList");
		StringBuilder text = new StringBuilder();
		for (ListBean bean : mList) {
			text.append(bean.getTitle()).append("：").append(bean.getInfo()).append("\n");
		}
		// trim drops the final newline, e.g. two beans give "A：x\nB：y".
		content.setText(text.toString().trim());
	}
}
