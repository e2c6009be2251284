/*
 * Shows the YyyresultBean items returned for the position passed in the starting intent, with
 * pull-to-refresh to fetch them again. onCreate reads positionX and positionY, wires up the list
 * and the refresh gesture, and issues the first request with the refresh indicator already
 * showing. httpRequest sends a Volley GET whose listener parses the response's result array into
 * mList and posts message 1 to handler, which installs a new YyylistAdapter and ends the refresh.
 * Failure paths end the refresh and show a toast, and tapping a row opens ContentActivity with
 * that row's details.
 */
package com.quanovik.gjj.ui.wdcx;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectTwentyHoursRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.quanovik.gjj.BaseActivity;
import com.quanovik.gjj.Constant;
import com.quanovik.gjj.GjjApplication;
import com.quanovik.gjj.adapter.YyylistAdapter;
import com.quanovik.gjj.bean.wdcx.YyyresultBean;
import com.quanovik.gjj.utils.Log;
import com.hxyd.zzgjj.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import uk.co.senab.actionbarpulltorefresh.extras.actionbarsherlock.PullToRefreshAttacher;

public class YYYActivity extends BaseActivity implements Constant {

	public static final String TAG = "YYYActivity";

	public String positionX;
	public String positionY;

	private ListView mListView;
	private YyylistAdapter mAdapter;
	private PullToRefreshAttacher mPullToRefreshAttacher;
	private List<YyyresultBean> mList;

	/**
	 * Message 1 is sent only after mList holds the whole parsed array; the adapter is rebuilt over
	 * that list and the refresh indicator is stopped.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 1:
				mAdapter = new YyylistAdapter(YYYActivity.this, mList);
				mListView.setAdapter(mAdapter);
				mAdapter.notifyDataSetChanged();
				mPullToRefreshAttacher.setRefreshComplete();
				break;
			}
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_yyy_wdcx);
		getSupportActionBar().setDisplayShowHomeEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		Intent intent = getIntent();
		// A missing extra leaves the field null, and string concatenation then puts the text
		// "null" into the request URL.
		positionX = intent.getStringExtra("positionX");
		positionY = intent.getStringExtra("positionY");

		getSupportActionBar().setTitle("网点查询");
		mListView = (ListView) findViewById(R.id.lv_yyy_wdcx);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position,
					long id) {
				Intent intent = new Intent(YYYActivity.this, ContentActivity.class);
				// The point of the row the list shows, as a pull empties mList before its answer
				// comes. The title is the info of the item's first ListBean. An item whose list is
				// empty throws here.
				YyyresultBean point = (YyyresultBean) parent.getItemAtPosition(position);
				intent.putExtra("title", point.getList().get(0).getInfo());
				intent.putExtra("mList", (Serializable) point.getContent());
				intent.putExtra("mapList", point.getMap());
				startActivity(intent);
				overridePendingTransition(R.anim.in_from_right,
						R.anim.out_to_left);
			}
		});

		mPullToRefreshAttacher = PullToRefreshAttacher.get(this);
		// The indicator is switched on by hand because the first load below starts without a pull.
		// Every outcome of httpRequest turns it off again, either through message 1 or directly in
		// a failure branch.
		mPullToRefreshAttacher.setRefreshing(true);
		mPullToRefreshAttacher.addRefreshableView(mListView,
				new uk.co.senab.actionbarpulltorefresh.library.PullToRefreshAttacher.OnRefreshListener() {
					@Override
					public void onRefreshStarted(View view) {
						// A pull repeats the same request as the first load, with the same
						// position values.
						httpRequest("https://service.example/ydapp/appapi10110.json"
								+ GjjApplication.getInstance()
										.getPublicField("5422") + "&positionX="
								+ positionX + "&positionY=" + positionY);
					}
				});

		httpRequest("https://service.example/ydapp/appapi10110.json"
				+ GjjApplication.getInstance().getPublicField("5422")
				+ "&positionX=" + positionX + "&positionY=" + positionY);
	}

	private void httpRequest(String url) {
		Log.i(TAG, "url === " + url);

		mList = new ArrayList<YyyresultBean>();
		JsonObjectTwentyHoursRequest request = new JsonObjectTwentyHoursRequest(
				Request.Method.GET, url, null, new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						Log.i(TAG, "response ==== " + response);
						try {
							String recode = null;
							// Without recode the response is treated as a failure; with it, only
							// "000000" is success, and any other code shows the server's msg,
							// which is null when msg is absent.
							if (response.has("recode")) {
								recode = response.getString("recode");
								String msg = null;
								if(response.has("msg")){
									msg = response.getString("msg");
								}
								if (recode.equals("000000")) {
									// result is a JSON string that Gson parses again, and each
									// array element becomes one YyyresultBean. A missing result
									// still sends message 1 with an empty list; a result that is
									// not an array throws and reaches the catch.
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
											YyyresultBean bean = gson.fromJson(je,
													YyyresultBean.class);
											mList.add(bean);
										}
									}
									Message message = new Message();
									message.what = 1;
									handler.sendMessage(message);
								} else {
									mPullToRefreshAttacher.setRefreshComplete();
									Toast.makeText(YYYActivity.this, msg,
											Toast.LENGTH_SHORT).show();
								}
							} else {
								Toast.makeText(YYYActivity.this, "网络请求失败！",
										Toast.LENGTH_SHORT).show();
								mPullToRefreshAttacher.setRefreshComplete();
							}
						} catch (Exception e) {
							Toast.makeText(YYYActivity.this, "网络请求失败！",
									Toast.LENGTH_SHORT).show();
							mPullToRefreshAttacher.setRefreshComplete();
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						// Volley reports network and HTTP status errors here; as on the other
						// failure paths, a toast is shown and the refresh is ended.
						Toast.makeText(YYYActivity.this, "网络请求失败！", Toast.LENGTH_SHORT)
								.show();
						mPullToRefreshAttacher.setRefreshComplete();
					}
				});
		queue.add(request);
	}
}
