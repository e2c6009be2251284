/*
 * Update check: checkUpate sends a GET through the shared Volley queue and closes the caller's
 * progress HUD when it answers. It then shows the server's message for a non-success recode, or
 * offers a download dialog when isNewer finds the server version newer than the installed one, or
 * else reports that the app is current.
 */
package com.quanovik.gjj.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.quanovik.gjj.GjjApplication;
import com.quanovik.gjj.view.ProgressHUD;

import org.json.JSONObject;

/**
 * 检查更新：向服务器询问最新版本号，比当前版本新时提示下载，否则提示已是最新版本。
 */
public class UpdateManager {
	public static final String TAG = "UpdateManager";
	private Context mContext;

	public UpdateManager(Context context) {
		this.mContext = context;
	}

	public void checkUpate(String url, final ProgressHUD progressHUD) {
		Log.i(TAG, "url === " + url);
		// A null body makes Volley send a GET.
		JsonObjectRequest request = new JsonObjectRequest(url, null,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						// Dismissed first in both listeners, so the HUD never stays up after a
						// reply or an error.
						progressHUD.dismiss();
						// Any recode other than "000000" counts as failure; the server's msg is
						// shown, or a default text when msg is absent.
						if (!"000000".equals(response.optString("recode"))) {
							Toast.makeText(mContext, response.optString("msg", "网络请求失败！"), Toast.LENGTH_SHORT).show();
						} else if (isNewer(response.optString("version"),
								GjjApplication.getInstance().getCurrenVersion())) {
							showNoticeDialog(response.optString("version"), response.optString("updateinfo"),
									response.optString("downloadurl"));
						} else {
							Toast.makeText(mContext, "当前已是最新版本", Toast.LENGTH_SHORT).show();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						progressHUD.dismiss();
						Toast.makeText(mContext, "网络请求失败！", Toast.LENGTH_SHORT).show();
					}
				});
		GjjApplication.getInstance().queue.add(request);
	}

	/** 逐段比较 "1.2.3" 形式的版本号，latest 比 current 新时为 true。 */
	public static boolean isNewer(String latest, String current) {
		// Example: "1.10" vs "1.9" compares 10 with 9 and gives true. "1.2" vs "1.2.0" pads the
		// shorter with 0 and returns false on a full tie. "1.2.1" vs "" gives true, since ""
		// splits into one part read as 0.
		String[] a = latest.split("\\.");
		String[] b = current.split("\\.");
		for (int i = 0; i < Math.max(a.length, b.length); i++) {
			int x = i < a.length ? toInt(a[i]) : 0;
			int y = i < b.length ? toInt(b[i]) : 0;
			if (x != y) {
				return x > y;
			}
		}
		return false;
	}

	private static int toInt(String s) {
		try {
			return Integer.parseInt(s.trim());
		} catch (NumberFormatException e) {
			// Non-numeric parts such as "2b" count as 0.
			return 0;
		}
	}

	private void showNoticeDialog(String version, String updateInfo, final String downloadUrl) {
		new AlertDialog.Builder(mContext)
				.setTitle("发现新版本 " + version)
				.setMessage(updateInfo)
				.setPositiveButton("立即下载", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Hands the URL to whatever app handles ACTION_VIEW, usually a browser,
						// which performs the download.
						mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
					}
				})
				.setNegativeButton("以后再说", null)
				.show();
	}
}
