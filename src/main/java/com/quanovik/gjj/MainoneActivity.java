/*
 * Home screen: after setting up its own header, it sends every tap on the seven entry views to one
 * onClick. That method maps the view id to a target activity and opens it with a right-to-left
 * slide, while the back icon finishes the screen with the opposite slide.
 */
package com.quanovik.gjj;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanovik.gjj.ui.more.BlywActivity;
import com.quanovik.gjj.ui.more.BmfwActivity;
import com.quanovik.gjj.ui.more.RegisterFristActivity;
import com.quanovik.gjj.ui.more.SuggestionActivity;
import com.quanovik.gjj.ui.more.VersionActivity;
import com.quanovik.gjj.ui.more.WkfoneActivity;
import com.quanovik.gjj.ui.more.YwyyActivity;
import com.hxyd.zzgjj.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 首页：每个入口打开一个功能页面。
 */
public class MainoneActivity extends BaseActivity implements OnClickListener {
	@ViewInject(R.id.header_title)
	private TextView headertitle;
	@ViewInject(R.id.header_icon_back)
	private ImageView headerback;
	@ViewInject(R.id.header_icon_home)
	private ImageView headerhome;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout draws its own header with title, back and home views, so the Sherlock action
		// bar is hidden.
		getSupportActionBar().hide();
		setContentView(R.layout.activity_mainone);
		// Must follow setContentView: it fills the @ViewInject fields from the inflated layout,
		// and before that they are null.
		ViewUtils.inject(this);
		headertitle.setText(R.string.app_name);
		// INVISIBLE keeps the icon's space, so the title does not shift as it would with GONE.
		headerhome.setVisibility(View.INVISIBLE);
		headerback.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				// Called right after finish, so the exit uses these animations instead of the
				// default.
				overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
			}
		});
		findViewById(R.id.main_blyw).setOnClickListener(this);
		findViewById(R.id.main_bmfw).setOnClickListener(this);
		findViewById(R.id.main_wkf).setOnClickListener(this);
		findViewById(R.id.main_ywyy).setOnClickListener(this);
		findViewById(R.id.main_yjfk).setOnClickListener(this);
		findViewById(R.id.main_bbxx).setOnClickListener(this);
		findViewById(R.id.main_yhzc).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Class<?> target;
		switch (v.getId()) {
		case R.id.main_blyw:// 业务办理
			target = BlywActivity.class;
			break;
		case R.id.main_bmfw:// 便民服务
			target = BmfwActivity.class;
			break;
		case R.id.main_wkf:// 微客服
			target = WkfoneActivity.class;
			break;
		case R.id.main_ywyy:// 业务预约
			target = YwyyActivity.class;
			break;
		case R.id.main_yjfk:// 意见反馈
			target = SuggestionActivity.class;
			break;
		case R.id.main_bbxx:// 版本信息
			target = VersionActivity.class;
			break;
		// Any unmatched id, including main_yhzc, opens registration, so a new entry wired above
		// without its own case lands here.
		default:// 用户注册
			target = RegisterFristActivity.class;
			break;
		}
		startActivity(new Intent(this, target));
		overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
	}
}
