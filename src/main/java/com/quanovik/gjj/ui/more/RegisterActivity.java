/*
 * Registration summary screen: it sets a fixed header and lists six String extras (name, ID type
 * and number, phone, user name, check flag) as labeled lines in one text view.
 */
package com.quanovik.gjj.ui.more;

import android.os.Bundle;
import android.widget.TextView;

import com.quanovik.gjj.BaseActivity;
import com.quanovik.gjj.utils.Utils;
import com.hxyd.zzgjj.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/** 用户注册：显示调用方传来的信息。 */
public class RegisterActivity extends BaseActivity {
	@ViewInject(R.id.content)
	private TextView content;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().hide();
		setContentView(R.layout.activity_plain);
		ViewUtils.inject(this);
		Utils.setHeader(this, getString(R.string.my_user_register));
		// A missing extra appears as the text "null", since string concatenation converts null
		// that way.
		content.setText("姓名：" + getIntent().getStringExtra("fullnametext") + "\n"
				+ "证件类型：" + getIntent().getStringExtra("yincangtext") + "\n"
				+ "证件号码：" + getIntent().getStringExtra("zhengjianhaotext") + "\n"
				+ "预留手机：" + getIntent().getStringExtra("teltext") + "\n"
				+ "用户名：" + getIntent().getStringExtra("yonghumingtext") + "\n"
				+ "身份证已校验：" + getIntent().getStringExtra("ischeck"));
	}
}
