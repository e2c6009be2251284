/*
 * Lists WkfBean messages with a title, a body, a time label and an unread dot. For each row the
 * stored time string is parsed by Utils.strToCalendar and compared with the current calendar.
 * Recent messages from the current month get a relative day or weekday label followed by HH:mm:ss.
 * Older ones show the stored string unchanged.
 */
package com.quanovik.gjj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quanovik.gjj.bean.wkf.WkfBean;
import com.quanovik.gjj.utils.Utils;
import com.hxyd.zzgjj.R;

import java.util.Calendar;
import java.util.List;

public class DxxAdapter extends BaseAdapter {
	private Context mContext;
	private LayoutInflater mInflater;
	private List<WkfBean> mList;

	public DxxAdapter(Context mContext, List<WkfBean> mList) {
		super();
		this.mContext = mContext;
		this.mInflater = LayoutInflater.from(mContext);
		this.mList = mList;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_dxx_list, parent,
					false);
			holder = new ViewHolder();
			holder.messagetitle = (TextView) convertView
					.findViewById(R.id.title);
			holder.messagetime = (TextView) convertView.findViewById(R.id.time);
			holder.messagebody = (TextView) convertView.findViewById(R.id.info);
			holder.dot = (TextView) convertView.findViewById(R.id.dot);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// The dot shows only when getIsread is exactly "0". Any other value hides it with
		// INVISIBLE, which keeps its space in the row layout.
		if (mList.get(position).getIsread().equals("0")) {
			holder.dot.setVisibility(View.VISIBLE);
		} else {
			holder.dot.setVisibility(View.INVISIBLE);
		}

		Calendar calendarDate = Utils.strToCalendar(mList.get(position)
				.getMessagetime());
		Calendar calendarNow = Calendar.getInstance();
		// Builds a zero-padded HH:mm:ss string by prefixing "0" to any field below 10; for
		// example, 9:05:30 becomes "09:05:30".
		String time = (calendarDate.get(Calendar.HOUR_OF_DAY) < 10 ? ("0" + calendarDate
				.get(Calendar.HOUR_OF_DAY)) : (calendarDate
				.get(Calendar.HOUR_OF_DAY))) + ":";
		time = time
				+ (calendarDate.get(Calendar.MINUTE) < 10 ? ("0" + calendarDate
						.get(Calendar.MINUTE)) : (calendarDate
						.get(Calendar.MINUTE))) + ":";
		time = time
				+ (calendarDate.get(Calendar.SECOND) < 10 ? ("0" + calendarDate
						.get(Calendar.SECOND)) : (calendarDate
						.get(Calendar.SECOND)));
		// The relative label applies only when year and month match today and the day of month is
		// greater than today's minus 7. Example: if today is the 10th, a message on the 4th passes
		// (4 > 3) and, being more than two days back, shows its weekday. One on the 3rd falls
		// through to the raw string.
		if (calendarDate.get(Calendar.DATE) > (calendarNow.get(Calendar.DATE) - 7)
				&& calendarDate.get(Calendar.MONTH) == calendarNow.get(Calendar.MONTH)
				&& calendarDate.get(Calendar.YEAR) == calendarNow.get(Calendar.YEAR)) {
			if (calendarDate.get(Calendar.DATE) == calendarNow
					.get(Calendar.DATE)) {
				holder.messagetime.setText("今天  " + time);
			} else if (calendarDate.get(Calendar.DATE) == calendarNow
					.get(Calendar.DATE) - 1) {
				holder.messagetime.setText("昨天  " + time);
			} else if (calendarDate.get(Calendar.DATE) == calendarNow
					.get(Calendar.DATE) - 2) {
				holder.messagetime.setText("前天  " + time);
			} else {
				// Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, which is how
				// these cases map to the weekday labels.
				switch (calendarDate.get(Calendar.DAY_OF_WEEK)) {
				case 1:
					holder.messagetime.setText("星期日  " + time);
					break;
				case 2:
					holder.messagetime.setText("星期一  " + time);
					break;
				case 3:
					holder.messagetime.setText("星期二  " + time);
					break;
				case 4:
					holder.messagetime.setText("星期三  " + time);
					break;
				case 5:
					holder.messagetime.setText("星期四  " + time);
					break;
				case 6:
					holder.messagetime.setText("星期五  " + time);
					break;
				case 7:
					holder.messagetime.setText("星期六  " + time);
					break;
				}
			}
		} else {
			holder.messagetime.setText(mList.get(position).getMessagetime());
		}
		holder.messagetitle.setText(mList.get(position).getMessagetitle());
		// Strips literal "<br/>" sequences from the body so the tag text does not appear in the
		// row.
		holder.messagebody
				.setText(mList.get(position).getMessagebody().replace("<br/>", ""));

		return convertView;
	}

	private class ViewHolder {
		TextView messagetitle;
		TextView messagetime;
		TextView messagebody;
		TextView dot;
	}
}
