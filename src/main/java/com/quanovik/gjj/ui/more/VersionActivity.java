/*
 * Shows the installed version string kept by GjjApplication and lets the user ask for an update
 * check. The update button opens a progress HUD and builds the check URL from a fixed address plus
 * a value from GjjApplication.getPublicField. It then hands both the URL and the HUD to a new
 * UpdateManager.
 */
package com.quanovik.gjj.ui.more;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanovik.gjj.BaseActivity;
import com.quanovik.gjj.Constant;
import com.quanovik.gjj.GjjApplication;
import com.quanovik.gjj.MainoneActivity;
import com.quanovik.gjj.utils.ClickEffect;
import com.quanovik.gjj.utils.UpdateManager;
import com.quanovik.gjj.view.ProgressHUD;
import com.hxyd.zzgjj.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import uk.co.senab.actionbarpulltorefresh.extras.actionbarsherlock.PullToRefreshAttacher;

public class VersionActivity extends BaseActivity implements Constant{

	public static final String TAG = "VersionActivity";
	
	@ViewInject(R.id.header_title)
	private TextView headertitle;
	@ViewInject(R.id.header_icon_back)
	private ImageView headerback;
	@ViewInject(R.id.header_icon_home)
	private ImageView headerhome;
	@ViewInject(R.id.version)
	private TextView version;//版本号
	@ViewInject(R.id.btn_update)
	private Button btn_update;//更新按钮
	
	private ProgressHUD mProgressHUD;//进度条
	
	private int titleId;
	
	PullToRefreshAttacher mPullToRefreshAttacher;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().hide();
		setContentView(R.layout.activity_version);
		// Must follow setContentView so the annotated views are found in the inflated layout.
		ViewUtils.inject(VersionActivity.this);
		headertitle.setText("版本信息");
		// 左上回退图标
		headerback.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				VersionActivity.this.finish();
				//自定义动画效果
				overridePendingTransition(R.anim.in_from_left,R.anim.out_to_right);
			}
		});
		//主页图标
		headerhome.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
    			Intent i = new Intent(VersionActivity.this, MainoneActivity.class);
    			startActivity(i);
    			//自定义动画效果
    			overridePendingTransition(R.anim.in_from_left,R.anim.out_to_right);
			}
		});
		
		mPullToRefreshAttacher=PullToRefreshAttacher.get(this);
		
		// Shows the same currenVersion value that SuggestionActivity sends with its feedback
		// request.
		version.setText(GjjApplication.getInstance().getCurrenVersion());//从GjjApplication中获取版本号
		ClickEffect.setButtonStateChangeListener(btn_update);
		//点击更新按钮
		btn_update.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// A new HUD and UpdateManager are made on every click. The HUD is passed to
				// checkUpate, since nothing in this class dismisses it.
				mProgressHUD = ProgressHUD.show(VersionActivity.this, "检查更新中...", true, false,
						null);
				// 检查更新
				UpdateManager manager = new UpdateManager(VersionActivity.this);
				String url = "https://gjj.example/ydapp/appapi40301.json"
						+ GjjApplication.getInstance()
							.getPublicField("5401");
				manager.checkUpate(url, mProgressHUD);
			}
		 });
	}
	
}
