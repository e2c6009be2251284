/*
 * Thin wrapper that forwards info messages to android.util.Log with the same tag.
 */
package com.quanovik.gjj.utils;

/** 日志输出。 */
public class Log {
	public static void i(String tag, String msg) {
		android.util.Log.i(tag, msg);
	}
}
