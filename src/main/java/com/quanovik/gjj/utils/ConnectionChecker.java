/*
 * Reports whether the device has an active, connected network, using the ConnectivityManager of
 * the stored context.
 */
package com.quanovik.gjj.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** 检查网络是否连接。 */
public class ConnectionChecker {
	private Context context;

	public ConnectionChecker(Context context) {
		this.context = context;
	}

	public boolean Check() {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when there is no network, which counts as
		// disconnected.
		return info != null && info.isConnected();
	}
}
