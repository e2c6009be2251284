/*
 * Holds process-wide state: onCreate publishes the instance, builds the Volley queue and the AES
 * helper, and reads the installed version name. Most getters feed getPublicField, which joins them
 * with a caller's buzType into one query string. Fixed values are read from string resources on
 * each call, the user id comes from setUserId, the version from the package manager, and the rest
 * are empty strings.
 */
package com.quanovik.gjj;

import android.app.Application;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Base64;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.hxyd.zzgjj.R;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 应用全局：公共参数（固定值取自 res/values/settings.xml）、登录用户、全局请求队列。
 * 尚未得到的值为 ""，因为 Volley 把它们当作表单字段提交。
 */
public class GjjApplication extends Application {
	/**
	 * Null until onCreate runs, so getInstance is only usable after that.
	 */
	private static GjjApplication instance;
	public RequestQueue queue;
	public Aes aes;
	private String userId = "";
	private String currenVersion = "";

	public static GjjApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		queue = Volley.newRequestQueue(this);
		// The key string's bytes become the AES key as they are, so their length must be 16, 24 or
		// 32 or encrypt fails.
		aes = new Aes(getString(R.string.aes_key));
		try {
			// If the package is not found the version stays "", which UpdateManager.isNewer reads
			// as 0.
			currenVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	/** 还没有登录（没有用户id）时为 true。 */
	public boolean needsLogin() {
		return "".equals(userId);
	}

	public void setUserId(String userId) {
		// Null is stored as "", so passing null makes needsLogin true again.
		this.userId = userId == null ? "" : userId;
	}

	public String getCenterId() {
		return getString(R.string.centerId);
	}

	public String getCurrentUserId() {
		return userId;
	}

	public String getUsertype() {
		return getString(R.string.usertype);
	}

	public String getDeviceType() {
		return getString(R.string.deviceType);
	}

	public String getDeviceToken() {
		return "";
	}

	public String getCurrenVersion() {
		return currenVersion;
	}

	public String getChannel() {
		return getString(R.string.channel);
	}

	public String getAppid() {
		return getString(R.string.appid);
	}

	public String getAppkey() {
		return getString(R.string.appkey);
	}

	public String getAppToken() {
		return "";
	}

	public String getClientIp() {
		return "";
	}

	public String getDevtoken() {
		return "";
	}

	public String getLoancontrnum() {
		return "";
	}

	public String getSessionCookie() {
		return "";
	}

	/** GET 请求的公共参数，顺序与 headpara 相同。 */
	public String getPublicField(String buzType) {
		// Each value is percent-encoded, e.g. buzType "a b" becomes "a%20b", and empty values
		// still appear as "key=". The result starts with "?", so append it to a URL that has no
		// query of its own.
		return "?centerId=" + Uri.encode(getCenterId()) + "&userId=" + Uri.encode(getCurrentUserId())
				+ "&usertype=" + Uri.encode(getUsertype()) + "&deviceType=" + Uri.encode(getDeviceType())
				+ "&deviceToken=" + Uri.encode(getDeviceToken()) + "&currenVersion=" + Uri.encode(getCurrenVersion())
				+ "&buzType=" + Uri.encode(buzType) + "&channel=" + Uri.encode(getChannel())
				+ "&appid=" + Uri.encode(getAppid()) + "&appkey=" + Uri.encode(getAppkey())
				+ "&appToken=" + Uri.encode(getAppToken()) + "&clientIp=" + Uri.encode(getClientIp());
	}

	/** AES 加密，结果为 Base64。 */
	public static class Aes {
		private final SecretKeySpec key;

		public Aes(String key) {
			this.key = new SecretKeySpec(key.getBytes(), "AES");
		}

		public String encrypt(String text) {
			try {
				// A new Cipher is made on each call. ECB with PKCS5 padding turns 3 bytes of text
				// into one 16-byte block, which Base64 without line wraps renders as 24
				// characters.
				Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
				cipher.init(Cipher.ENCRYPT_MODE, key);
				return Base64.encodeToString(cipher.doFinal(text.getBytes("UTF-8")), Base64.NO_WRAP);
			} catch (Exception e) {
				// Any failure, including a bad key length, surfaces as an unchecked
				// IllegalStateException.
				throw new IllegalStateException(e);
			}
		}
	}
}
