/*
 * Static helpers for screens: one parses a "yyyy-MM-dd HH:mm:ss" timestamp into a Calendar, the
 * other fills the shared header and makes its back icon close the screen and its home icon start
 * MainoneActivity. setHeader finds the header views by id, so it can only be called after the
 * layout holding them has been set.
 */
package com.quanovik.gjj.utils;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.quanovik.gjj.MainoneActivity;
import com.hxyd.zzgjj.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Utils {
	/** 把 "yyyy-MM-dd HH:mm:ss" 格式的时间转为 Calendar。 */
	public static Calendar strToCalendar(String str) {
		Calendar calendar = Calendar.getInstance();
		try {
			// On a parse failure the exception is only logged, and the current time from
			// getInstance is returned instead.
			calendar.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(str));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return calendar;
	}

	/** 页头：标题，回退图标结束本页，主页图标打开首页。 */
	public static void setHeader(final Activity activity, CharSequence title) {
		((TextView) activity.findViewById(R.id.header_title)).setText(title);
		activity.findViewById(R.id.header_icon_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.finish();
				activity.overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
			}
		});
		activity.findViewById(R.id.header_icon_home).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.startActivity(new Intent(activity, MainoneActivity.class));
				activity.overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
			}
		});
	}
}
