/*
 * Volley JSON-object request whose successful responses stay in the cache for twenty hours,
 * whatever cache headers the server sent. It parses exactly as the parent class does and then
 * rewrites the expiry times.
 */
package com.android.volley.toolbox;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import org.json.JSONObject;

/** JSON 请求，应答在 Volley 的缓存里保留二十小时。 */
public class JsonObjectTwentyHoursRequest extends JsonObjectRequest {
	/**
	 * 20 × 60 × 60 × 1000 = 72,000,000 ms.
	 */
	public static final long TTL = 20 * 60 * 60 * 1000L;

	public JsonObjectTwentyHoursRequest(int method, String url, JSONObject jsonRequest,
			Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
		super(method, url, jsonRequest, listener, errorListener);
	}

	public JsonObjectTwentyHoursRequest(String url, JSONObject jsonRequest,
			Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
		super(url, jsonRequest, listener, errorListener);
	}

	@Override
	protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
		Response<JSONObject> parsed = super.parseNetworkResponse(response);
		if (parsed.isSuccess()) {
			// Both the soft and the hard expiry become now + TTL. A response parsed at time T is
			// then served from cache without a refresh until T + 72,000,000 ms and fetched again
			// after that. Failed parses are returned untouched.
			parsed.cacheEntry.softTtl = parsed.cacheEntry.ttl = System.currentTimeMillis() + TTL;
		}
		return parsed;
	}
}
