/*
 * Shows a paged, searchable list of projects fetched as JSON, and opens LpcxcontentActivity with
 * the fields of the chosen project. onCreate, the search button, the keyboard search key and both
 * pull directions all build the same URL from the trimmed search text, pagenum and pagerows. They
 * call httpRequest with index 1 for a fresh first page or 2 for the next page. httpRequest parses
 * each answer into mList (that page only), appends it to mAllList and posts the index to handler,
 * which decides whether more pages may follow, raises pagenum and stops the spinners. Every
 * fresh-load caller resets pagenum and mAllList before calling httpRequest.
 */
package com.quanovik.gjj.ui.dk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectTwentyHoursRequest;
import com.quanovik.gjj.BaseActivity;
import com.quanovik.gjj.Constant;
import com.quanovik.gjj.GjjApplication;
import com.quanovik.gjj.MainoneActivity;
import com.quanovik.gjj.adapter.LpcxAdapter;
import com.quanovik.gjj.bean.dk.LpcxBean;
import com.quanovik.gjj.bean.dk.LpcxcontentBean;
import com.quanovik.gjj.utils.ConnectionChecker;
import com.quanovik.gjj.utils.DataCleanManager;
import com.quanovik.gjj.utils.Log;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.hxyd.zzgjj.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import uk.co.senab.actionbarpulltorefresh.extras.actionbarsherlock.PullToRefreshAttacher;

@SuppressLint("HandlerLeak")
public class LpcxActivity extends BaseActivity implements Constant{
	public static final String TAG = "LpcxActivity";
	@ViewInject(R.id.header_title) private TextView headertitle;
	@ViewInject(R.id.header_icon_back) private ImageView headerback;
	@ViewInject(R.id.header_icon_home) private ImageView headerhome;
	private PullToRefreshListView mPullRefreshListView;
	private ListView mListView;
	private ImageView ivDeleteText;
	private Button btnSearch;
	private EditText etSearch;
	private LpcxAdapter mAdapter;
	private String areaName;
	/**
	 * Page to request next. It starts at 1, each fresh load resets it to 1, and handler raises it
	 * by one only when a full page arrives.
	 */
	private int pagenum = 1;
	/**
	 * Rows asked for per page. A page with at least this many rows is taken to mean more may
	 * follow.
	 */
	private int pagerows = 10;
	/**
	 * Rows of the latest request only, replaced at each httpRequest call. handler reads its size
	 * to judge whether that page was full.
	 */
	private List<LpcxBean> mList;
	/**
	 * All rows shown so far. Each page is appended to it, and each fresh load replaces it with a
	 * new list.
	 */
	private List<LpcxBean> mAllList = new ArrayList<LpcxBean>();
	private PullToRefreshAttacher mPullToRefreshAttacher;
	/**
	 * Latest queued request, kept so a newer call can cancel it and so the failure paths can read
	 * its cache key.
	 */
	private JsonObjectTwentyHoursRequest request;
	private RelativeLayout serchLayout;
	
	private Drawable imageDrawable;
	private Drawable loadImg;
	/**
	 * Whether a pull from the end should fetch pagenum. It turns false once a page comes back
	 * short, so later pulls only post message 4 to stop the spinner.
	 */
	private Boolean loadMoreFlg = true;
	/**
	 * True only until the first search or pull. While it is true, an empty first page hides the
	 * search bar (serchLayout).
	 */
	private Boolean isFirstSearch = true;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().hide();
		setContentView(R.layout.activity_dk_lpcx);
		ViewUtils.inject(this);
		areaName = getIntent().getStringExtra("areaName");
		headertitle.setText(areaName);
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
				Intent i = new Intent(LpcxActivity.this,
						MainoneActivity.class);
				LpcxActivity.this.startActivity(i);
				overridePendingTransition(R.anim.in_from_left,
						R.anim.out_to_right);
			}
		});
		
		serchLayout = (RelativeLayout)findViewById(R.id.top);
		ivDeleteText = (ImageView) findViewById(R.id.ivDeleteText);
		etSearch = (EditText) findViewById(R.id.etSearch);
		btnSearch = (Button) findViewById(R.id.btnSearch);
		
		ivDeleteText.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				etSearch.setText("");
			}
		});

		etSearch.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if (s.length() == 0) {
					ivDeleteText.setVisibility(View.GONE);
				} else {
					ivDeleteText.setVisibility(View.VISIBLE);
				}
			}
		});
		etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Runs on the keyboard's search action or on any Enter key event. It returns true
				// in every case, so all editor actions are consumed.
				if(EditorInfo.IME_ACTION_SEARCH == actionId||(event!=null && event.getKeyCode()
		                  == KeyEvent.KEYCODE_ENTER )) {
					InputMethodManager imm = 
							(InputMethodManager)etSearch.getContext().
							getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
					// Blank text sends an empty projectname. Otherwise the trimmed text is
					// URL-encoded as UTF-8, so spaces and non-ASCII characters survive in the
					// query string.
					if("".equals(etSearch.getText().toString().trim())){
						isFirstSearch = false;
						pagenum = 1;
						mAllList = new ArrayList<LpcxBean>();
						// A search starts a refresh that no list gesture began, so the spinner is
						// shown by hand. handler or the failure paths in httpRequest stop it.
						mPullToRefreshAttacher.setRefreshing(true);
						httpRequest("https://api.example/ydapp/appapi00802.json"+
									GjjApplication.getInstance().getPublicField("5081")+
									"&instcode=&projectname=&pagenum="+pagenum+"&pagerows="+pagerows,1);
					}else{
						isFirstSearch = false;
						pagenum = 1;
						mAllList = new ArrayList<LpcxBean>();
						mPullToRefreshAttacher.setRefreshing(true);
						try {
							httpRequest("https://api.example/ydapp/appapi00802.json"+
										GjjApplication.getInstance().getPublicField("5081")+
										"&instcode=&projectname="+URLEncoder.encode(etSearch.getText().toString().trim(),"UTF-8")+
										"&pagenum="+pagenum+"&pagerows="+pagerows,1);
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}
					}
				}
				return true;
			}
		});
		// Same steps as the keyboard search key above.
		btnSearch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				InputMethodManager imm = 
						(InputMethodManager)etSearch.getContext().
						getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
				if("".equals(etSearch.getText().toString().trim())){
					isFirstSearch = false;
					pagenum = 1;
					mAllList = new ArrayList<LpcxBean>();
					mPullToRefreshAttacher.setRefreshing(true);
					httpRequest("https://api.example/ydapp/appapi00802.json"+
								GjjApplication.getInstance().getPublicField("5081")+
								"&instcode=&projectname=&pagenum="+pagenum+"&pagerows="+pagerows,1);
				}else{
					isFirstSearch = false;
					pagenum = 1;
					mAllList = new ArrayList<LpcxBean>();
					mPullToRefreshAttacher.setRefreshing(true);
					try {
						httpRequest("https://api.example/ydapp/appapi00802.json"+
									GjjApplication.getInstance().getPublicField("5081")+
									"&instcode=&projectname="+URLEncoder.encode(etSearch.getText().toString().trim(),"UTF-8")+
									"&pagenum="+pagenum+"&pagerows="+pagerows,1);
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
				}
			}
		});
		
		loadImg = getResources().getDrawable(R.drawable.default_ptr_rotate);
		mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.lv_lpcx);
		// Lets the list be pulled from the top (fresh page 1) and from the bottom (next page).
		// getCurrentMode below tells the two apart.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		mPullRefreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
					@Override
					public void onRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// Pull from the top is a fresh load of page 1 with the current search
						// text, sent with index 1 so handler rebuilds the adapter.
						if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
							isFirstSearch = false;
							pagenum = 1;
							mAllList = new ArrayList<LpcxBean>();
							if("".equals(etSearch.getText().toString().trim())){
								httpRequest("https://api.example/ydapp/appapi00802.json"+
											GjjApplication.getInstance().getPublicField("5081")+
											"&instcode=&projectname=&pagenum="+pagenum+"&pagerows="+pagerows,1);
							}else{
								try {
									httpRequest("https://api.example/ydapp/appapi00802.json"+
												GjjApplication.getInstance().getPublicField("5081")+
												"&instcode=&projectname="+URLEncoder.encode(etSearch.getText().toString().trim(),"UTF-8")+
												"&pagenum="+pagenum+"&pagerows="+pagerows,1);
								} catch (UnsupportedEncodingException e) {
									e.printStackTrace();
								}
							}
						} else {
							// Pull from the bottom: handler already raised pagenum after the last
							// full page, so this asks for the following page with index 2 and
							// appends to mAllList.
							isFirstSearch = false;
							if (loadMoreFlg) {
								if("".equals(etSearch.getText().toString().trim())){
									httpRequest("https://api.example/ydapp/appapi00802.json"+
												GjjApplication.getInstance().getPublicField("5081")+
												"&instcode=&projectname=&pagenum="+pagenum+"&pagerows="+pagerows,2);
								}else{
									try {
										httpRequest("https://api.example/ydapp/appapi00802.json"+
													GjjApplication.getInstance().getPublicField("5081")+
													"&instcode=&projectname="+URLEncoder.encode(etSearch.getText().toString().trim(),"UTF-8")+
													"&pagenum="+pagenum+"&pagerows="+pagerows,2);
									} catch (UnsupportedEncodingException e) {
										e.printStackTrace();
									}
								}
							}else{
								// No more pages, so nothing is fetched. Message 4 only ends the
								// spinner that the pull started.
								Message message = new Message();
								message.what = 4;
								handler.sendMessage(message);

							}
						}
					}
				});
		mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				Intent intent = new Intent(LpcxActivity.this,
						LpcxcontentActivity.class);
				intent.putExtra("title", "合作楼盘查询");
				// The project of the row the list shows (getItemAtPosition skips the header row),
				// as a search or pull empties mAllList before its answer comes. The list built in
				// onResponse is an ArrayList, so the Serializable cast holds.
				intent.putExtra("contentList",
						(Serializable) ((LpcxBean) arg0.getItemAtPosition(position)).getLpcxsub());
				startActivity(intent);
				overridePendingTransition(R.anim.in_from_right,R.anim.out_to_left);
			}
		});
		mListView = mPullRefreshListView.getRefreshableView();
		// The first load runs with isFirstSearch still true, pagenum 1, the initial empty mAllList
		// and an empty projectname.
		mPullRefreshListView.setRefreshing(true);
		mPullToRefreshAttacher = PullToRefreshAttacher.get(this);
		mPullToRefreshAttacher.setRefreshing(true);
		this.httpRequest("https://api.example/ydapp/appapi00802.json"+
						 GjjApplication.getInstance().getPublicField("5081")+
						 "&instcode=&projectname=&pagenum="+pagenum+"&pagerows="+pagerows,1);
	}

	// 网络请求处理
	private void httpRequest(String url,final int index) {
		Log.i(TAG, "url === " + url);
		// When offline, only the spinners are stopped. No request is sent and no message is shown.
		if (!new ConnectionChecker(LpcxActivity.this).Check()) {
			mPullToRefreshAttacher.setRefreshComplete();
			mPullRefreshListView.onRefreshComplete();
		} else {
			// A newer request replaces a pending one, whose page would land in the new lists.
			if (request != null) request.cancel();
			// mList is replaced before the request is queued, so handler's size check sees only
			// this request's rows.
			mList = new ArrayList<LpcxBean>();
			request = new JsonObjectTwentyHoursRequest(url, null,
					new Response.Listener<JSONObject>() {
						@Override
						public void onResponse(JSONObject response) {
							Log.i(TAG, "response = " + response.toString());
							try {
								String msg = null;
								// An answer without recode counts as failure. With recode present,
								// only "000000" is success, and any other code shows the server's
								// msg in a toast.
								if (response.has("recode")) {
									String recode = response.getString("recode");
									if (response.has("msg")) {
										msg = response.getString("msg");
									}
									if (recode.equals("000000")) {
										// detail is an array of projects, and each project is
										// itself an array of objects with title and info. Each
										// inner array becomes one LpcxBean that holds its entries
										// in order, and a missing key leaves that field unset. A
										// success without detail still posts the message, so
										// handler treats it as an empty page.
										if (response.has("detail")){
											JSONArray result = response.getJSONArray("detail");
											for (int i = 0; i < result.length(); i++) {
												JSONArray list = result.getJSONArray(i);
												LpcxBean mBean = new LpcxBean();
												List<LpcxcontentBean> zList = new ArrayList<LpcxcontentBean>();
												for (int j = 0; j < list.length(); j++) {
													LpcxcontentBean zbean = new LpcxcontentBean();
													if (list.getJSONObject(j).has("info"))
														zbean.setInfo(list.getJSONObject(j).getString("info"));
													if (list.getJSONObject(j).has("title"))
														zbean.setTitle(list.getJSONObject(j).getString("title"));
													zList.add(zbean);
												}
												mBean.setLpcxsub(zList);
												mList.add(mBean);
											}
											// The rows are appended before the message is sent, so
											// handler sees the merged list.
											mAllList.addAll(mList);
										}
										Message message = new Message();
										message.what = index;
										handler.sendMessage(message);
									} else {
										mPullToRefreshAttacher.setRefreshComplete();
										mPullRefreshListView.onRefreshComplete();
										// Passes this request's cache key to
										// DataCleanManager.cleanActivityHttpCache, as the
										// no-recode and error paths also do. The exception path
										// below does not.
										DataCleanManager.cleanActivityHttpCache(getApplicationContext(),request.getCacheKey());
										Toast.makeText(LpcxActivity.this, msg,Toast.LENGTH_SHORT).show();
									}
								} else {
									Toast.makeText(LpcxActivity.this, "网络请求失败！",Toast.LENGTH_SHORT).show();
									DataCleanManager.cleanActivityHttpCache(
											getApplicationContext(),request.getCacheKey());
									mPullToRefreshAttacher.setRefreshComplete();
									mPullRefreshListView.onRefreshComplete();
								}
							} catch (Exception e) {
								// A JSON error inside the loop is thrown before addAll, so
								// mAllList keeps its earlier rows. No message reaches handler, so
								// pagenum and loadMoreFlg stay as they were.
								Toast.makeText(LpcxActivity.this, "网络请求失败！",Toast.LENGTH_SHORT).show();
								mPullToRefreshAttacher.setRefreshComplete();
								mPullRefreshListView.onRefreshComplete();
							}
						}
					}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							Toast.makeText(LpcxActivity.this, "网络请求失败！",
									Toast.LENGTH_SHORT).show();
							DataCleanManager.cleanActivityHttpCache(
									getApplicationContext(),
									request.getCacheKey());
							mPullToRefreshAttacher.setRefreshComplete();
							mPullRefreshListView.onRefreshComplete();
						}
					});
			//设置请求超时时间
			request.setRetryPolicy(new DefaultRetryPolicy(10 * 60 * 1000,
					1,
					1.0f));
			queue.add(request);
		}
	}
	
	// 刷新数据
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				// A full page means more may follow: with pagerows 10, a 10-row answer moves
				// pagenum from 1 to 2 and restores the bottom pull labels. A short page, such as 4
				// rows, turns loadMoreFlg off and blanks those labels, so later bottom pulls fetch
				// nothing.
				if(mList.size()>=pagerows){
					serchLayout.setVisibility(View.VISIBLE);
					pagenum++;
					loadMoreFlg = true;
					mPullRefreshListView.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.pull_to_load));
					mPullRefreshListView.getLoadingLayoutProxy(false, true).setRefreshingLabel(getString(R.string.loading));
					mPullRefreshListView.getLoadingLayoutProxy(false, true).setReleaseLabel(getString(R.string.release_to_load));
					mPullRefreshListView.getLoadingLayoutProxy(false, true).setLoadingDrawable(loadImg);
				}else{
					// For an empty page, the search bar is hidden only while isFirstSearch is
					// true. An empty answer to a search or pull keeps the bar visible.
					if(mList.size()==0){
						if(isFirstSearch){
							serchLayout.setVisibility(View.GONE);
						}else{
							serchLayout.setVisibility(View.VISIBLE);
						}
					}else{
						serchLayout.setVisibility(View.VISIBLE);
					}
					loadMoreFlg = false;
					mPullRefreshListView.getLoadingLayoutProxy(false, true).setPullLabel("");
					mPullRefreshListView.getLoadingLayoutProxy(false, true).setRefreshingLabel("");
					mPullRefreshListView.getLoadingLayoutProxy(false, true).setReleaseLabel("");
					mPullRefreshListView.getLoadingLayoutProxy(false, true).setLoadingDrawable(imageDrawable);
				}
				// Each fresh load replaced mAllList with a new object, so a new adapter is built
				// over it.
				mAdapter = new LpcxAdapter(LpcxActivity.this,mAllList);
				mPullRefreshListView.setAdapter(mAdapter);
				mAdapter.notifyDataSetChanged();
				mPullToRefreshAttacher.setRefreshComplete();
				mPullRefreshListView.onRefreshComplete();
				break;
			case 2:
				// Same full-page test as case 1, but the search bar is left as it is.
				if(mList.size()>=pagerows){
					pagenum++;
					loadMoreFlg = true;
					mPullRefreshListView.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.pull_to_load));
					mPullRefreshListView.getLoadingLayoutProxy(false, true).setRefreshingLabel(getString(R.string.loading));
					mPullRefreshListView.getLoadingLayoutProxy(false, true).setReleaseLabel(getString(R.string.release_to_load));
					mPullRefreshListView.getLoadingLayoutProxy(false, true).setLoadingDrawable(loadImg);
				}else{
					loadMoreFlg = false;
					mPullRefreshListView.getLoadingLayoutProxy(false, true).setPullLabel("");
					mPullRefreshListView.getLoadingLayoutProxy(false, true).setRefreshingLabel("");
					mPullRefreshListView.getLoadingLayoutProxy(false, true).setReleaseLabel("");
					mPullRefreshListView.getLoadingLayoutProxy(false, true).setLoadingDrawable(imageDrawable);
				}
				// The adapter from the last case 1 was given the same mAllList object that
				// onResponse just appended to, so only a notify is needed here.
				mAdapter.notifyDataSetChanged();
				mPullToRefreshAttacher.setRefreshComplete();
				mPullRefreshListView.onRefreshComplete();
				break;
			case 4:
				mPullRefreshListView.onRefreshComplete();
				mPullToRefreshAttacher.setRefreshComplete();
				break;
			}
		}
	};
}
