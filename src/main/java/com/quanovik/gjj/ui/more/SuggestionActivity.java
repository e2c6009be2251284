/*
 * Lets a user send feedback text with an optional phone number and email. A text watcher keeps a
 * countdown of characters left out of 80. The submit button checks the input, shows the
 * pull-to-refresh bar as a busy indicator and calls httpRequest. httpRequest posts a form of
 * application-wide session values plus the three fields through Volley. Every outcome (success,
 * server error, unparsable reply or network error) clears the indicator and shows a toast, and
 * only a success code closes the screen.
 */
package com.quanovik.gjj.ui.more;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.quanovik.gjj.BaseActivity;
import com.quanovik.gjj.Constant;
import com.quanovik.gjj.GjjApplication;
import com.quanovik.gjj.MainoneActivity;
import com.quanovik.gjj.utils.Log;
import com.hxyd.zzgjj.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import uk.co.senab.actionbarpulltorefresh.extras.actionbarsherlock.PullToRefreshAttacher;

public class SuggestionActivity extends BaseActivity implements Constant {

	public static final String TAG = "SuggestionActivity";
	
	@ViewInject(R.id.header_icon_back)
	private ImageView headerback;
	@ViewInject(R.id.header_title)
	private TextView headertitle;
	@ViewInject(R.id.header_icon_home)
	private ImageView headerhome;
	@ViewInject(R.id.et_suggestion)
	private EditText et_suggestion;//填写意见反馈信息
	@ViewInject(R.id.length_warn)
	private TextView lengthwarn;//语句填写仍能输入多少字
	@ViewInject(R.id.btn_suggestion)
	private Button btn_suggestion;//提交意见反馈按钮
	@ViewInject(R.id.wode_shoujihao)
	private EditText wode_shoujihao;//手机号
	@ViewInject(R.id.wode_youxianghao)
	private EditText wode_youxianghao;//邮箱号
	
	private int titleId;
	
	/**
	 * Used only as a loading indicator during the submit request; it is obtained in onCreate,
	 * before any click can use it.
	 */
	private PullToRefreshAttacher mPullToRefreshAttacher;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().hide();
		setContentView(R.layout.activity_suggestion);
		ViewUtils.inject(SuggestionActivity.this);
		headertitle.setText("意见反馈");
		// 左上回退图标
		headerback.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SuggestionActivity.this.finish();
				//自定义动画效果
				overridePendingTransition(R.anim.in_from_left,R.anim.out_to_right);
			}
		});
		//主页图标
		headerhome.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
    			Intent i = new Intent(SuggestionActivity.this, MainoneActivity.class);
    			startActivity(i);
    			//自定义动画效果
    			overridePendingTransition(R.anim.in_from_left,R.anim.out_to_right);
			}
		});
		
		mPullToRefreshAttacher=PullToRefreshAttacher.get(this);
		//填写意见信息时显示还能填写多少个字
		et_suggestion.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,int count) {
				
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {
				
			}
			@Override
			public void afterTextChanged(Editable s) {
				// Counts down from 80 after each edit: with 30 characters typed the label reads
				// *您还能输入50个字.
				int leftsize = 80 - s.length();
				String warn = "*您还能输入" + leftsize + "个字";
				lengthwarn.setText(warn);
			}
		});
		
		btn_suggestion.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				InputMethodManager imm = (InputMethodManager) et_suggestion.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(
						SuggestionActivity.this.getCurrentFocus()
						.getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
				// Feedback text is required. The phone is optional but, if given, must be at least
				// 11 characters. The email is sent as typed with no check.
				if(et_suggestion.getText().toString().trim().equals("")){
					Toast.makeText(SuggestionActivity.this, "请输入反馈内容！", Toast.LENGTH_SHORT).show();
				}else if(!wode_shoujihao.getText().toString().trim().equals("")
						&& wode_shoujihao.getText().toString().trim().length()<11){
					Toast.makeText(SuggestionActivity.this, "手机号长度应大于11位！", Toast.LENGTH_SHORT).show();
				}
				else{
					// Turned on before the request is queued; each response path in httpRequest
					// turns it off again.
					mPullToRefreshAttacher.setRefreshing(true);
					String url40401="https://gjj.example/ydapp/appapi40401.json";
					httpRequest(url40401);
				}
			}
			
		});
	
	}
	
	/**
	 * 请求信息反馈接口数据
	 * @param url
	 */
	private void httpRequest(String url) {
		Log.i(TAG, "url === " + url);
		// POSTs to the given URL; Volley calls the listeners on the main thread, so they can
		// update views and show toasts directly.
		StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
				new Response.Listener<String>() {

					@Override
					public void onResponse(String json) {
						Log.i(TAG, "json === " + json);
						try {
							JSONObject response = new JSONObject(json);
							String recode = null;
							String msg = null;
							// A reply without recode is treated like a network failure.
							if (!response.has("recode")) {
								mPullToRefreshAttacher.setRefreshComplete();
								Toast.makeText(SuggestionActivity.this, "网络请求失败！",Toast.LENGTH_SHORT).show();
							} else {
								recode = response.getString("recode");
								// msg stays null when the reply has none; it is only used in the
								// failure toast.
								if (response.has("msg")) {
									msg = response.getString("msg");
								}
								// 000000 is the only recode treated as success: thank the user and
								// close the screen.
								if (recode.equals("000000")) {
									Toast.makeText(SuggestionActivity.this, "感谢您的宝贵意见！",Toast.LENGTH_SHORT).show();	
									mPullToRefreshAttacher.setRefreshComplete();
									SuggestionActivity.this.finish();
								} else {
									mPullToRefreshAttacher.setRefreshComplete();
									Toast.makeText(SuggestionActivity.this, msg,Toast.LENGTH_SHORT).show();
								}
							}
						} catch (Exception e) {
							mPullToRefreshAttacher.setRefreshComplete();
							Toast.makeText(SuggestionActivity.this, "网络请求失败！",Toast.LENGTH_SHORT).show();
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						mPullToRefreshAttacher.setRefreshComplete();
						Toast.makeText(SuggestionActivity.this, "网络请求失败！",Toast.LENGTH_SHORT).show();
					}
				}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				// Volley calls getParams when it builds the request body. The feedback, phone and
				// email are therefore read from the fields at send time, and sent form-encoded
				// alongside the session values kept by GjjApplication.
				Map<String, String> params = new HashMap<String, String>();
				params.put("centerId",GjjApplication.getInstance().getCenterId());
				params.put("userId",GjjApplication.getInstance().getCurrentUserId());
				params.put("usertype",GjjApplication.getInstance().getUsertype());
				params.put("deviceType",GjjApplication.getInstance().getDeviceType());
				params.put("deviceToken",GjjApplication.getInstance().getDeviceToken());
				params.put("currenVersion",GjjApplication.getInstance().getCurrenVersion());
				params.put("buzType","5411");
				params.put("channel",GjjApplication.getInstance().getChannel());
				params.put("appid",GjjApplication.getInstance().getAppid());
				params.put("appkey",GjjApplication.getInstance().getAppkey());
				params.put("appToken",GjjApplication.getInstance().getAppToken());
				params.put("clientIp", GjjApplication.getInstance().getClientIp());
				params.put("devtoken",GjjApplication.getInstance().getDevtoken());
				params.put("message",et_suggestion.getText().toString().trim());
				params.put("tel",wode_shoujihao.getText().toString().trim());
				params.put("email",wode_youxianghao.getText().toString().trim());
				return params;
			};
		};
		// The call returns at once; the result arrives later through the listeners above.
		queue.add(stringRequest);
	}

}
