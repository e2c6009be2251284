/*
 * Loads a list of ResultBean items from a JSON endpoint and shows them in a ListView. The request
 * starts only once the view has been created and the fragment has been made visible. httpRequest
 * queues a Volley GET whose listener fills mList from the response's result array and posts
 * message 1 to handler, which builds the ArealistAdapter and dismisses the progress HUD. Every
 * failing path instead dismisses the HUD, clears the HTTP cache entry stored under the request's
 * key and shows a toast. Tapping a row opens ContentActivity with that item's content, map and
 * list, and the host activity must be an AreaTabActivity, which receives mHandler.
 */
package com.quanovik.gjj.ui.wdcx;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectTwentyHoursRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.quanovik.gjj.Constant;
import com.quanovik.gjj.GjjApplication;
import com.quanovik.gjj.adapter.ArealistAdapter;
import com.quanovik.gjj.bean.wdcx.ResultBean;
import com.quanovik.gjj.utils.DataCleanManager;
import com.quanovik.gjj.utils.Log;
import com.quanovik.gjj.view.ProgressHUD;
import com.hxyd.zzgjj.R;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class WdczFragment extends Fragment implements Constant {

	public static final String TAG = "WdczFragment";
	/**
	 * Handed to the activity in onAttach; its handleMessage is empty, so any message sent to it
	 * has no effect here.
	 */
	public Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
		};
	};

	private ListView mListView;
	private ArealistAdapter mAdapter;
	private ProgressHUD mProgressHUD;
	/**
	 * isViewCreated and isShowed gate the lazy load: onCreateView and setUserVisibleHint each
	 * check the other flag, so whichever of the two happens second starts loadLvData. Neither flag
	 * is ever set back to false.
	 */
	private boolean isViewCreated;
	private boolean isShowed;
	/**
	 * Replaced by a new empty list at the start of each httpRequest and filled by the response
	 * listener; the row click handler indexes it by list position.
	 */
	private List<ResultBean> mList;
	private AreaTabActivity mActivity;
	
	/**
	 * Message 1 means mList now holds the whole parsed array, so a new adapter is built over it
	 * and the HUD shown by loadLvData is dismissed.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 1:
				mAdapter = new ArealistAdapter(getActivity(), mList);
				mListView.setAdapter(mAdapter);
				mAdapter.notifyDataSetChanged();
				mProgressHUD.dismiss();
				break;
			}
		};
	};
	/**
	 * Kept so onDestroy can cancel it and the failure paths can read its cache key; each call to
	 * httpRequest overwrites it.
	 */
	private JsonObjectTwentyHoursRequest request;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Throws ClassCastException if the host activity is not an AreaTabActivity.
		mActivity = (AreaTabActivity)activity;
		mActivity.setHandler(mHandler);
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		Log.i(TAG, "=========onActivityCreated");
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onResume() {
		Log.i(TAG, "=========onResume");
		super.onResume();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Log.i(TAG, "=========onCreate");
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onDestroyView() {
		Log.i(TAG, "=========onDestroyView");
		super.onDestroyView();
	}

	@Override
	public void onPause() {
		Log.i(TAG, "=========onPause");
		super.onPause();
	}

	@Override
	public void onStart() {
		Log.i(TAG, "=========onStart");
		super.onStart();
	}

	@Override
	public void onStop() {
		Log.i(TAG, "=========onStop");
		super.onStop();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Log.i(TAG, "=========onViewCreated");
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onDestroy() {
		Log.i(TAG, "===============onDestroy");
		// An answer after this would reach a fragment without its activity.
		if (request != null) request.cancel();
		super.onDestroy();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i(TAG, "============onCreateView");
		isViewCreated = true;
		// Covers the order where visibility came first: setUserVisibleHint skipped the load then
		// because isViewCreated was still false.
		if (isShowed) {
			loadLvData();
		}
		View view = View.inflate(getActivity(),
				R.layout.activity_yyy_wdcx, null);
		mListView = (ListView) view.findViewById(R.id.lv_yyy_wdcx);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position,
					long id) {
				Intent intent = new Intent(getActivity(), ContentActivity.class);
				intent.putExtra("title", "业务网点查询");
				// All three extras come from the ResultBean at the tapped position; content and
				// list are cast to Serializable so that putExtra accepts them.
				intent.putExtra("mList", (Serializable) mList.get(position).getContent());
				intent.putExtra("mapList", mList.get(position).getMap());
				intent.putExtra("list", (Serializable) mList.get(position).getList());
				startActivity(intent);
				getActivity().overridePendingTransition(
						R.anim.in_from_right, R.anim.out_to_left);
			}
		});
		return view;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		Log.i(TAG, "============setUserVisibleHint");
		// Only a true hint changes state; a false hint is just passed to the superclass. A load
		// starts only while nothing has been loaded (mList null or empty) and the view exists, so
		// returning to a tab that already has rows does not fetch again.
		if (isVisibleToUser) {
			this.isShowed = isVisibleToUser;
			if ((mList == null || mList.size() == 0)) {
				if (isViewCreated) {
					loadLvData();
				}
			}
		}
		super.setUserVisibleHint(isVisibleToUser);
	}

	private void loadLvData() {
		Log.i(TAG, "============loadLvData---");
		// Stored in mProgressHUD so that both the handler and every failure path can dismiss it.
		mProgressHUD  = ProgressHUD.show(getActivity(), "正在处理中...", true, false,
				null);
		try {
			// UTF-8 is a charset every Java platform must support, so the catch is not reached in
			// practice.
			httpRequest("https://service.example/ydapp/appapi10101.json"+GjjApplication.getInstance().getPublicField("5101")+"&selectType=2&selectValue="+URLEncoder.encode("","UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	private void httpRequest(String url) {
		Log.i(TAG, "url === " + url);

		RequestQueue queue = GjjApplication.getInstance().queue;
		mList = new ArrayList<ResultBean>();

		request = new JsonObjectTwentyHoursRequest(Request.Method.GET, url, null,
				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						Log.i(TAG, "response ==== " + response);
						try {
							String recode = null;
							// A response without recode counts as a failure; with recode, only
							// "000000" is success, and any other code shows the server's msg,
							// which stays null if msg is absent.
							if (response.has("recode")) {
								recode = response.getString("recode");
								String msg = null;
								if(response.has("msg")){
									msg = response.getString("msg");
								}
								if (recode.equals("000000")) {
									// result is read as a string and parsed again with Gson's
									// JsonParser, and each array element becomes one ResultBean. A
									// missing result still sends message 1 with an empty list,
									// while a result that is not an array throws and lands in the
									// catch.
									if (response.has("result")) {
										JsonParser parser = new JsonParser();
										JsonElement el = parser.parse(response
												.getString("result"));
										JsonArray ja = el.getAsJsonArray();
										Gson gson = new GsonBuilder().create();
										Iterator<JsonElement> it = ja
												.iterator();
										while (it.hasNext()) {
											JsonElement je = it.next();
											ResultBean bean = gson.fromJson(je, ResultBean.class);
											mList.add(bean);
										}
									}
									Message message = new Message();
									message.what = 1;
									handler.sendMessage(message);
								} else {
									// Each failure path runs the same order: dismiss the HUD,
									// clear the cache entry under this request's key, then show
									// the toast.
									mProgressHUD.dismiss();
									DataCleanManager
									.cleanActivityHttpCache(getActivity()
											.getApplicationContext(),
											request.getCacheKey());
									Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT)
											.show();
								}
							} else {
								mProgressHUD.dismiss();
								DataCleanManager
										.cleanActivityHttpCache(getActivity()
												.getApplicationContext(),
												request.getCacheKey());
								Toast.makeText(getActivity(), "网络请求失败！",
										Toast.LENGTH_SHORT).show();
							}
						} catch (Exception e) {
							// Any exception while reading the response ends here, including a
							// JSONException from getString or a Gson parse error.
							mProgressHUD.dismiss();
							DataCleanManager.cleanActivityHttpCache(getActivity()
									.getApplicationContext(), request
									.getCacheKey());
							Toast.makeText(getActivity(), "网络请求失败！！",
									Toast.LENGTH_SHORT).show();
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						// Volley reports transport and HTTP status errors here, and they are
						// handled like the other failures.
						mProgressHUD.dismiss();
						DataCleanManager.cleanActivityHttpCache(getActivity()
								.getApplicationContext(), request.getCacheKey());
						Toast.makeText(getActivity(), "网络请求失败！",
								Toast.LENGTH_SHORT).show();
					}
				});
		queue.add(request);
	}
}
