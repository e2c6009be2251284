/*
 * Shows the convenience-services menu: a header bar with back and home icons, plus six rows that
 * all go to this activity's onClick, which picks a target screen by view id. Two rows open the
 * same guide screen, differing only in title, category code and structure id extras. The
 * loan-amount row first asks the application object whether a login is needed and opens the login
 * screen instead when it is. The repayment row goes through openActivity, which packs a title
 * resource id and two optional string extras into the intent.
 */
package com.quanovik.gjj.ui.more;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quanovik.gjj.BaseActivity;
import com.quanovik.gjj.GjjApplication;
import com.quanovik.gjj.MainoneActivity;
import com.quanovik.gjj.ui.dk.HkssActivity;
import com.quanovik.gjj.ui.dk.LpcxActivity;
import com.quanovik.gjj.ui.gjj.YwznActivity;
import com.quanovik.gjj.ui.wdcx.AreaTabActivity;
import com.quanovik.gjj.ui.ywbl.DkedssActivity;
import com.hxyd.zzgjj.R;
import com.lidroid.xutils.ViewUtils;

import java.util.ArrayList;

public class BmfwActivity extends BaseActivity implements OnClickListener{

	/**
	 * The six menu rows; each is given this activity as click listener at the end of onCreate.
	 */
	private RelativeLayout ywzx,cjwt,ywwd,hzlp,dked,hkss;
	private TextView headertitle;
	private ImageView headerback,headerhome;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().hide();
		setContentView(R.layout.activity_bmfw);
		ViewUtils.inject(this);//使用注解绑定控件
		headertitle = (TextView) findViewById(R.id.header_title);
		headerback = (ImageView) findViewById(R.id.header_icon_back);
		headerhome = (ImageView) findViewById(R.id.header_icon_home);
		headertitle.setText("便民服务");
		
		
		// Back finishes this screen with a slide out to the right, the reverse of the
		// right-to-left slide used for forward navigation below.
		headerback.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				BmfwActivity.this.finish();
				overridePendingTransition(R.anim.in_from_left,R.anim.out_to_right);
			}
		});
		
		headerhome.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(BmfwActivity.this, MainoneActivity.class);
				startActivity(i);
				overridePendingTransition(R.anim.in_from_left,R.anim.out_to_right);
			}
		});
		
		
		ywzx = (RelativeLayout) findViewById(R.id.bianmin_ywzx);
		cjwt = (RelativeLayout) findViewById(R.id.bianmin_cjwt);
		ywwd = (RelativeLayout) findViewById(R.id.bianmin_ywwd);
		hzlp = (RelativeLayout) findViewById(R.id.bianmin_hzlp);
		dked = (RelativeLayout) findViewById(R.id.bianmin_dked);
		hkss = (RelativeLayout) findViewById(R.id.bianmin_hkss);
		
		ywzx.setOnClickListener(this);
		cjwt.setOnClickListener(this);
		ywwd.setOnClickListener(this);
		hzlp.setOnClickListener(this);
		dked.setOnClickListener(this);
		hkss.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		// Every branch except the login case plays the right-to-left slide for forward navigation;
		// unmatched ids do nothing.
		switch (v.getId()) {
		// All extras here are strings except ywznsub, an empty ArrayList sent as a Serializable
		// extra; only title, buztype and strucid differ from the common-questions branch below.
		case R.id.bianmin_ywzx:
			Intent intent = new Intent(this, YwznActivity.class);
			intent.putExtra("title", getString(R.string.bmfw_ywzn));
			intent.putExtra("isRequest", "1");
			intent.putExtra("pid", "");
			intent.putExtra("ywznsub", new ArrayList());
			intent.putExtra("buztype", "5752"); /*  业务指南类别代码 */
			intent.putExtra("strucid","25");
			startActivity(intent);
			overridePendingTransition(R.anim.in_from_right,R.anim.out_to_left);
			break;
		case R.id.bianmin_cjwt:
			Intent ywznIntent = new Intent(this, YwznActivity.class);
			ywznIntent.putExtra("title", getString(R.string.bmfw_cjwt));
			ywznIntent.putExtra("isRequest", "1");
			ywznIntent.putExtra("pid", "");
			ywznIntent.putExtra("ywznsub", new ArrayList());
			ywznIntent.putExtra("buztype", "5423"); /*  业务指南类别代码 */
			ywznIntent.putExtra("strucid","30");
			startActivity(ywznIntent);
			overridePendingTransition(R.anim.in_from_right,R.anim.out_to_left);
			break;
		case R.id.bianmin_ywwd:
			Intent intentYwwd = new Intent(this,AreaTabActivity.class);
			// titleId holds the string resource id as an int, not the resolved text, so it is read
			// back as an int extra.
			intentYwwd.putExtra("titleId", R.string.bmfw_ywwdcx);
			startActivity(intentYwwd);
			overridePendingTransition(R.anim.in_from_right,R.anim.out_to_left);
			
			break;
		case R.id.bianmin_hzlp:
			Intent intentLp = new Intent(this, LpcxActivity.class);
			intentLp.putExtra("areaName", "合作楼盘查询");
			startActivity(intentLp);
			overridePendingTransition(R.anim.in_from_right,R.anim.out_to_left);
			break;
		case R.id.bianmin_dked:
			
			// When a login is needed, the loan-amount screen is not started; the login screen
			// slides up from the bottom and the exit animation is 0, meaning none.
			if(GjjApplication.getInstance().needsLogin()){
				Intent intent_login = new Intent(this, LoginActivity.class);
				startActivity(intent_login);
				overridePendingTransition(R.anim.bottom_to_top, 0);//Activity切换动画
				
			}else {
				Intent intentDked = new Intent(this,DkedssActivity.class);
				startActivity(intentDked);
				overridePendingTransition(R.anim.in_from_right,R.anim.out_to_left);
			}
			
			break;
		case R.id.bianmin_hkss:
			// classification and buzType are passed as null, so those extras are present in the
			// intent but hold null.
			openActivity(HkssActivity.class, R.string.bmfw_hkss, null,null);
			break;

		default:
			break;
		}
		
	}
	/**
	 * 
	 * @param activity
	 *            要打开的Activity
	 * @param titleid
	 *            表头id
	 * @param classification
	 *            传给目标页面的分类
	 * @param buzType
	 *            传给目标页面的业务类型
	 */
	public void openActivity(Class activity, int titleid, String classification,String buzType) {
		// titleid is stored as an int under titleId, the same key and type the business-outlets
		// branch uses, and both string extras are put even when null.
		Intent intent = new Intent(this, activity);
		intent.putExtra("titleId", titleid);
		intent.putExtra("classification", classification);
		intent.putExtra("buzType", buzType);
		startActivity(intent);
		overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
	}
}
