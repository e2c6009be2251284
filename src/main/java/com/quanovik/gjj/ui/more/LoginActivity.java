/*
 * 登录的替身：登录服务不在本部分程序里，这里不做真正的登录。用户名和密码都不能为空，
 * 输入后用户名即为用户id，setResult(1) 后关闭。
 */
package com.quanovik.gjj.ui.more;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.quanovik.gjj.BaseActivity;
import com.quanovik.gjj.GjjApplication;
import com.quanovik.gjj.utils.Utils;
import com.hxyd.zzgjj.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * When both name and password are non-empty, it stores the trimmed name through
 * GjjApplication.setUserId, which makes needsLogin false, and then returns result code 1. The
 * password is only checked for emptiness.
 */
public class LoginActivity extends BaseActivity {
	@ViewInject(R.id.login_name)
	private EditText loginname;// 用户名
	@ViewInject(R.id.login_pw)
	private EditText loginpw;// 密码
	@ViewInject(R.id.login_btn)
	private Button loginbtn;// 登录

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().hide();
		setContentView(R.layout.activity_login);
		ViewUtils.inject(this);
		Utils.setHeader(this, "用户登录");
		loginbtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// trim makes whitespace-only input count as empty; the name is checked first, so
				// each tap shows at most one message.
				if (loginname.getText().toString().trim().equals("")) {
					Toast.makeText(LoginActivity.this, "请输入用户名！", Toast.LENGTH_SHORT).show();
				} else if (loginpw.getText().toString().trim().equals("")) {
					Toast.makeText(LoginActivity.this, "请输入密码！", Toast.LENGTH_SHORT).show();
				} else {
					GjjApplication.getInstance().setUserId(loginname.getText().toString().trim());
					// Callers using startActivityForResult can test for 1, while leaving with Back
					// gives the default RESULT_CANCELED.
					setResult(1);
					finish();
				}
			}
		});
	}
}
