/*
 * Shows one project's details from the title and contentList extras set by LpcxActivity's item
 * click. Only the info of the first four list entries is displayed, and their titles are not used.
 */
package com.quanovik.gjj.ui.dk;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanovik.gjj.BaseFragmentActivity;
import com.quanovik.gjj.MainoneActivity;
import com.quanovik.gjj.adapter.LpcxcontentAdapter;
import com.quanovik.gjj.bean.dk.LpcxcontentBean;
import com.hxyd.zzgjj.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.List;

public class LpcxcontentActivity extends BaseFragmentActivity {
	public static final String TAG = "LpcxcontentActivity";
	@ViewInject(R.id.header_title)private TextView headertitle;
	@ViewInject(R.id.header_icon_back) private ImageView headerback;
	@ViewInject(R.id.header_icon_home) private ImageView headerhome;
	@ViewInject(R.id.title1) private TextView tv_lpname;
	@ViewInject(R.id.info2) private TextView tv_kfs;
	@ViewInject(R.id.info3) private TextView tv_lpaddress;
	@ViewInject(R.id.info4) private TextView tv_buildings;
	private String title;
	private List<LpcxcontentBean> contentList;
	private LpcxcontentAdapter lpcxAdapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().hide();
		setContentView(R.layout.activity_lpcx_content);
		ViewUtils.inject(this);
		//获取传值
		Intent intent = getIntent();
		title = intent.getStringExtra("title");
		// The list holds one LpcxcontentBean per field, in the order the server sent them. It
		// needs at least four entries, or the get calls below throw IndexOutOfBoundsException.
		contentList = (List<LpcxcontentBean>) intent.getSerializableExtra("contentList");
		headertitle.setText(title);
		headerback.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.in_from_left,
						R.anim.out_to_right);
			}
		});
		
		headerhome.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(LpcxcontentActivity.this,
						MainoneActivity.class);
				LpcxcontentActivity.this.startActivity(i);
				overridePendingTransition(R.anim.in_from_left,
						R.anim.out_to_right);
			}
		});
		// Entry 1 goes to tv_lpname, entry 0 to tv_kfs, 2 to tv_lpaddress and 3 to tv_buildings,
		// so the order of the server's fields decides what each view shows.
		tv_lpname.setText(contentList.get(1).getInfo());
		tv_kfs.setText(contentList.get(0).getInfo());
		tv_lpaddress.setText(contentList.get(2).getInfo());
		tv_buildings.setText(contentList.get(3).getInfo());
	}

}
