/*
 * Screen for a partial early loan repayment by transfer. It shows the amount passed in by the
 * caller, fills two spinners with fixed choices, and opens DktqbfhkdResultActivity with the typed
 * amount and three stored result values. jshttpRequest posts a signed request whose success
 * response fills those three string fields, then sends LOGIN_OK to the handler, which opens the
 * same result screen. The confirm button and the handler read those fields, and only the response
 * listener writes them. Session-expiry codes open LoginActivity for a result, and a returned
 * result code of 1 clears this request's cache and rebuilds the screen.
 */
package com.quanovik.gjj.ui.ywbl;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.quanovik.gjj.BaseActivity;
import com.quanovik.gjj.Constant;
import com.quanovik.gjj.GjjApplication;
import com.quanovik.gjj.MainoneActivity;
import com.quanovik.gjj.adapter.XhtqSelectAdapter;
import com.quanovik.gjj.bean.ywbl.TqTitleInfoBean;
import com.quanovik.gjj.ui.more.LoginActivity;
import com.quanovik.gjj.utils.ConnectionChecker;
import com.quanovik.gjj.utils.DataCleanManager;
import com.quanovik.gjj.utils.EncryptionByMD5;
import com.quanovik.gjj.utils.Log;
import com.quanovik.gjj.utils.RSAEncrypt;
import com.quanovik.gjj.view.ProgressHUD;
import com.hxyd.zzgjj.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DktqbfhkdzzzActivity extends BaseActivity implements Constant {
	public static final String TAG = "DktqbfhkdzzzActivity";
	@ViewInject(R.id.header_title)
	private TextView headertitle;
	@ViewInject(R.id.tv_tqbfhk_bczshkamt)
	private TextView tv_tqbfhk_bczshkamt;
	@ViewInject(R.id.frst_bftq_hklx)
	private Spinner  frst_bftq_hklx;
	@ViewInject(R.id.frst_bftq_tqbfhkfs)
	private Spinner  frst_bftq_tqbfhkfs;
	@ViewInject(R.id.tv_tqbfhk_hdye)
	private TextView tv_tqbfhk_hdye;
	@ViewInject(R.id.tv_tqbfhk_syhkqs)
	private TextView tv_tqbfhk_syhkqs;
	@ViewInject(R.id.tv_tqbfhk_newlimitdate)
	private TextView tv_tqbfhk_newlimitdate;
	@ViewInject(R.id.et_tqbfhk_tqhkamt)
	private EditText  et_tqbfhk_tqhkamt;
	@ViewInject(R.id.header_icon_home)
	private ImageView headerhome;
	@ViewInject(R.id.header_icon_back)
	private ImageView headerback;
	@ViewInject(R.id.btn_confirm)
	private Button  btn_confirm;
	@ViewInject(R.id.scrollview)
	private ScrollView scrollview;
	private XhtqSelectAdapter mAdapter;
	private StringRequest request;
	private ProgressHUD mProgressHUD;
	/**
	 * Message code the response listener sends to the handler after a successful parse.
	 */
	public static final int LOGIN_OK = 1;

	/**
	 * Amount received from the calling screen through the "preamt" extra, shown read-only.
	 */
	private String  preamt ="";
	/**
	 * The next three fields start as empty strings, and only a success response overwrites them.
	 * Until then, the confirm button passes empty values to the result screen.
	 */
	private String hkhbalance = "";
	private String syqs = "";
	private String newdqdate = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().hide();
		setContentView(R.layout.activity_ywbl_dktqbfhk_dzzz);
		// Must run after setContentView, because the annotated views are looked up in that layout.
		// Before it the fields are still null, and setText below would fail.
		ViewUtils.inject(DktqbfhkdzzzActivity.this);

		preamt = getIntent().getStringExtra("preamt");
		tv_tqbfhk_bczshkamt.setText(preamt);
		
		headertitle.setText(R.string.str_ywbl_tqbfhk_jstype_dzzzdes);
		headerback.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
			}
		});
		headerhome.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(DktqbfhkdzzzActivity.this, MainoneActivity.class);
				startActivity(i);
				overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
			}
		});
		// mAdapter is reassigned for the second spinner, so afterwards it refers only to the
		// repayment-method adapter. The first spinner keeps its own adapter.
		mAdapter = new XhtqSelectAdapter(DktqbfhkdzzzActivity.this,getData());
		frst_bftq_hklx.setAdapter(mAdapter);
		// Both spinners start on their first entry.
		frst_bftq_hklx.setSelection(0);
		
		mAdapter = new XhtqSelectAdapter(DktqbfhkdzzzActivity.this,getfangshi());
		frst_bftq_tqbfhkfs.setAdapter(mAdapter);
		frst_bftq_tqbfhkfs.setSelection(0);
		
		btn_confirm.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				InputMethodManager imm = (InputMethodManager)et_tqbfhk_tqhkamt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
	            // Hides the soft keyboard from the amount field before leaving the screen.
	            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

				Intent intent = new Intent(DktqbfhkdzzzActivity.this, DktqbfhkdResultActivity.class);
				// Type "2" matches the tranflag value that jshttpRequest sends, and the extra
				// names match the ones the handler uses.
				intent.putExtra("hktype", "2");
				intent.putExtra("hkamt", et_tqbfhk_tqhkamt.getText().toString().trim());
				intent.putExtra("hkhbalance", hkhbalance);
				intent.putExtra("syqs", syqs);
				intent.putExtra("newdqdate", newdqdate);
				startActivity(intent);
				overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
			}
		});
	}
	/**
	 * Builds a new three-entry array on each call, for the first spinner.
	 */
	public String[] getData() {
		 String[] list = { 
				 "偿还逾期",
				 "提前部分还款",
				 "提前全部还款"};
		 return list;
	 }
	/**
	 * Builds a new two-entry array on each call, for the repayment-method spinner.
	 */
	public String[] getfangshi() {
		 String[] list = { 
				 "还款期限不变",
				 "月还款额不变"};
		 return list;
	 }
	/** 
	 * 提交还款请求，从返回结果中读取剩余本金、剩余期数和新到期日
	 */
	private void jshttpRequest(String url) {
		Log.i(TAG, "url = " + url);

		ConnectionChecker connectionChecker = new ConnectionChecker(DktqbfhkdzzzActivity.this);
		// The if-branch is empty, so the request is built only when Check() returns true.
		// Otherwise the progress HUD is dismissed and nothing is sent.
		if (connectionChecker.Check()) {
		} else {
			mProgressHUD.dismiss();
			return;
		}
		// Volley delivers both listeners on the main thread, so they can show toasts and touch
		// views directly.
		request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
			@Override
			public void onResponse(String json) {
				Log.i(TAG, "json === " + json);

				try {
					JSONObject response = new JSONObject(json);
					String recode = null;
					String msg = null;
					JsonElement node = null;

					// A body with no recode is treated as a failed request.
					if(response.has("recode")){
						recode = response.getString("recode");
					}else{
						mProgressHUD.dismiss();
						Toast.makeText(DktqbfhkdzzzActivity.this, "网络请求失败！", Toast.LENGTH_SHORT).show();
						return;
					}
					if (response.has("msg")) {
						msg = response.getString("msg");
					}

					// "000000" means success, but the values are read only when a "result" key is
					// present. Without it, the server msg is shown instead.
					if(recode.equals("000000")){//成功
						if(response.has("result")) {
						JsonParser parser = new JsonParser();
						// "result" holds a JSON array as a string, so it is parsed a second time.
						// If it is not an array, getAsJsonArray throws and the catch block handles
						// it.
						node = parser.parse(response.getString("result"));
						JsonArray ja = node.getAsJsonArray();
						Gson gson = new GsonBuilder().create();

						TqTitleInfoBean titleInfobean;
						// Each element is a name/info pair. Only rembal, remterm and newenddate
						// are kept, and a later duplicate overwrites an earlier one. For example,
						// [{"name":"remterm","info":"12"}] sets syqs to "12" and leaves the other
						// two fields unchanged.
						for (JsonElement je: ja) {
							//将 json 结点解析为 TqTitleInfoBean
							titleInfobean = gson.fromJson(je, TqTitleInfoBean.class);

							if("rembal".equals(titleInfobean.getName())){
								hkhbalance = titleInfobean.getInfo();
							}
							if("remterm".equals(titleInfobean.getName())){
								syqs = titleInfobean.getInfo();
							}
							if("newenddate".equals(titleInfobean.getName())){
								newdqdate = titleInfobean.getInfo();
							}

						}
						// The result screen is opened through the handler, so it starts after this
						// listener returns.
						Message message = new Message();
						message.what = LOGIN_OK;
						handler.sendMessage(message);
						}else{
							mProgressHUD.dismiss();
							Toast.makeText(DktqbfhkdzzzActivity.this, msg, Toast.LENGTH_SHORT).show();
							return;
						}

					}else if(recode.equals("299998")){
						mProgressHUD.dismiss();
						Toast.makeText(DktqbfhkdzzzActivity.this, msg, Toast.LENGTH_SHORT).show();
						Intent intent_login = new Intent(DktqbfhkdzzzActivity.this, LoginActivity.class);
						DktqbfhkdzzzActivity.this.startActivityForResult(intent_login, 1);
						DktqbfhkdzzzActivity.this.overridePendingTransition(R.anim.bottom_to_top, 0);
						return;
					}else if(recode.equals("100002")){
						mProgressHUD.dismiss();
						Toast.makeText(DktqbfhkdzzzActivity.this, msg, Toast.LENGTH_SHORT).show();
						Intent intent_login = new Intent(DktqbfhkdzzzActivity.this, LoginActivity.class);
						DktqbfhkdzzzActivity.this.startActivityForResult(intent_login, 1);
						DktqbfhkdzzzActivity.this.overridePendingTransition(R.anim.bottom_to_top, 0);
						return;
					}else{
						mProgressHUD.dismiss();
						Toast.makeText(DktqbfhkdzzzActivity.this, msg, Toast.LENGTH_LONG).show();
						return;
					}
				} catch (Exception e) {
					e.printStackTrace();
					mProgressHUD.dismiss();
					return;
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// Every Volley error, not only timeouts, is reported with the timeout message.
				mProgressHUD.dismiss();
				Toast.makeText(DktqbfhkdzzzActivity.this, "网络请求超时！", Toast.LENGTH_SHORT).show();
			}
		}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> params = new HashMap<String, String>();
				params.put("centerId", GjjApplication.getInstance().getCenterId());
				params.put("userId", GjjApplication.getInstance().getCurrentUserId());
				params.put("usertype", GjjApplication.getInstance().getUsertype());
				params.put("deviceType", GjjApplication.getInstance().getDeviceType());
				params.put("deviceToken", GjjApplication.getInstance().getDeviceToken());
				params.put("currenVersion", GjjApplication.getInstance().getCurrenVersion());
				params.put("buzType", "5361");
				params.put("channel", GjjApplication.getInstance().getChannel());
				params.put("appid", GjjApplication.getInstance().getAppid());
				params.put("appkey", GjjApplication.getInstance().getAppkey());
				params.put("appToken", GjjApplication.getInstance().getAppToken());
				params.put("clientIp", GjjApplication.getInstance().getClientIp());
				params.put("retamt", GjjApplication.getInstance().aes.encrypt(et_tqbfhk_tqhkamt.getText().toString().trim()));
				params.put("tranflag", GjjApplication.getInstance().aes.encrypt("2"));
				params.put("money", GjjApplication.getInstance().aes.encrypt(et_tqbfhk_tqhkamt.getText().toString().trim()));
				params.put("lncontrnum", GjjApplication.getInstance().aes.encrypt(GjjApplication.getInstance().getLoancontrnum()));
				return params;
			}

			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				Map<String, String> headers = new HashMap<String, String>();
				// Names, in order, of the parameters covered by the headparaMD5 signature. The
				// server can rebuild the signed string from this list.
				headers.put("headpara", "centerId,userId,usertype,deviceType,deviceToken,currenVersion,buzType,channel,appid,appkey,appToken,clientIp");
				// Joins the twelve parameters as name=value pairs with "&", using the headpara
				// order and a fixed buzType of 5361. It takes the MD5 of that string, signs those
				// bytes with an RSA private key and Base64-encodes the result. Base64.DEFAULT
				// inserts line breaks, so they are stripped to keep the header on one line.
				headers.put("headparaMD5", Base64.encodeToString(
						RSAEncrypt.encryptPrivateSignature(RSAEncrypt.loadPrivateKey("YOUR_RSA_PRIVATE_KEY"), EncryptionByMD5.getMD5(("centerId=" + GjjApplication.getInstance().getCenterId()
								+ "&userId=" + GjjApplication.getInstance().getCurrentUserId() + "&usertype=" + GjjApplication.getInstance().getUsertype()
								+ "&deviceType=" + GjjApplication.getInstance().getDeviceType() + "&deviceToken=" + GjjApplication.getInstance().getDeviceToken()
								+ "&currenVersion=" + GjjApplication.getInstance().getCurrenVersion()
								+ "&buzType=5361" + "&channel=" + GjjApplication.getInstance().getChannel() + "&appid=" + GjjApplication.getInstance().getAppid() + "&appkey="
								+ GjjApplication.getInstance().getAppkey() + "&appToken=" + GjjApplication.getInstance().getAppToken() + "&clientIp="
								+ GjjApplication.getInstance().getClientIp()).getBytes()).getBytes()),
						Base64.DEFAULT).replaceAll("\n", ""));
				// Sends the stored session cookie so the server can match the request to the
				// logged-in session.
				headers.put("Cookie", GjjApplication.getInstance().getSessionCookie());
				return headers;
			}
		};
		// Queues the request, which runs asynchronously. The response arrives later in the
		// listeners above.
		queue.add(request);
	}


	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Switches on resultCode, not requestCode, and only result code 1 is handled.
		switch (resultCode) {
		case 1:
			// Clears the cached response stored under this request's key so the rebuilt screen
			// does not reuse it.
			DataCleanManager.cleanActivityHttpCache(getApplicationContext(), request.getCacheKey());
			// recreate() exists from Honeycomb on. Older systems restart by finishing and starting
			// the same intent.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				recreate();
			} else {
				Intent intent = getIntent();
				finish();
				startActivity(intent);
			}
			break;
		}
	}

	/*----------------------------------- handle business area -----------------------------------*/
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case LOGIN_OK:
				// Dismisses the HUD, then forwards the same extras as the confirm button, now
				// filled from the response.
				mProgressHUD.dismiss();

				Intent intent = new Intent(DktqbfhkdzzzActivity.this, DktqbfhkdResultActivity.class);
				intent.putExtra("hktype", "2");
				intent.putExtra("hkamt", et_tqbfhk_tqhkamt.getText().toString().trim());
				intent.putExtra("hkhbalance", hkhbalance);
				intent.putExtra("syqs", syqs);
				intent.putExtra("newdqdate", newdqdate);
				startActivity(intent);
				overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
				break;
			}
		}
	};

}
