/*
 * Shows the business-handling menu screen, with a header bar and two entry rows. Both rows go to
 * the shared onClick, which uses the view id to choose the screen to open. The header's back and
 * home icons each get their own inline listener instead.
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
import com.quanovik.gjj.MainoneActivity;
import com.quanovik.gjj.ui.ywbl.DktqbfhkActivity;
import com.quanovik.gjj.ui.ywbl.TxtqActivity;
import com.hxyd.zzgjj.R;
import com.lidroid.xutils.ViewUtils;

public class BlywActivity extends BaseActivity implements OnClickListener{
	private TextView headertitle;
	private ImageView headerback,headerhome;
	/**
	 * Rows for the two menu entries; both are registered to this activity's onClick, which tells
	 * them apart by view id.
	 */
	private RelativeLayout txxhtq,gjjtqhk;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		getSupportActionBar().hide();
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_blyw);
		ViewUtils.inject(this);//使用注解绑定控件
		headertitle = (TextView) findViewById(R.id.header_title);
		headerback = (ImageView) findViewById(R.id.header_icon_back);
		headerhome = (ImageView) findViewById(R.id.header_icon_home);
		headertitle.setText("业务办理");
		
		txxhtq = (RelativeLayout) findViewById(R.id.banli_txxhtq);
		gjjtqhk = (RelativeLayout) findViewById(R.id.banli_gjjtqhk);
		
		txxhtq.setOnClickListener(this);
		gjjtqhk.setOnClickListener(this);
		
		
		// Back finishes this screen and plays the slide out to the right, the reverse of the usual
		// forward transition.
		headerback.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				BlywActivity.this.finish();
				overridePendingTransition(R.anim.in_from_left,R.anim.out_to_right);
			}
		});
		
		// Home starts the main screen; this screen is not finished here, so it is left beneath the
		// new one.
		headerhome.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(BlywActivity.this, MainoneActivity.class);
				startActivity(i);
				overridePendingTransition(R.anim.in_from_left,R.anim.out_to_right);
			}
		});
	}
	
	
	
	@Override
	public void onClick(View v) {
		// The two branches start their screens without overriding the transition animation; any
		// unmatched id falls to default and does nothing.
		switch (v.getId()) {
		case R.id.banli_txxhtq:
			Intent intent = new Intent(this, TxtqActivity.class);
			startActivity(intent);
			break;
			
		case R.id.banli_gjjtqhk:
			Intent intentDktqbfhk = new Intent(this, DktqbfhkActivity.class);
			startActivity(intentDktqbfhk);
			break;

		default:
			break;
		}
		
	}

}
