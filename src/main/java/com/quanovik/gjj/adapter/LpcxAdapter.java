/*
 * Adapter for the partner-property list: each row reuses the name-address layout and shows entries
 * 1 and 2 of the bean's lpcxsub, leaving entry 0 undisplayed. The list is held by reference, so
 * changes need notifyDataSetChanged.
 */
package com.quanovik.gjj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quanovik.gjj.bean.dk.LpcxBean;
import com.hxyd.zzgjj.R;

import java.util.List;

/**
 * 合作楼盘列表：每行为楼盘名称（lpcxsub 第 1 项）和楼盘地址（第 2 项）。
 */
public class LpcxAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private List<LpcxBean> mList;

	public LpcxAdapter(Context mContext, List<LpcxBean> mList) {
		this.mInflater = LayoutInflater.from(mContext);
		this.mList = mList;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows are recycled, and every lpcxsub must hold at least three entries or get(2) throws.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_name_address, parent, false);
		}
		((TextView) convertView.findViewById(R.id.title)).setText(mList.get(position).getLpcxsub().get(1).getInfo());
		((TextView) convertView.findViewById(R.id.info)).setText(mList.get(position).getLpcxsub().get(2).getInfo());
		return convertView;
	}
}
