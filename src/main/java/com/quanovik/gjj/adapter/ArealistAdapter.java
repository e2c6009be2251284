/*
 * Adapter for an outlet list: each row inflates the shared name-address layout and fills it from
 * the first two entries of the bean's list. The list is kept by reference, so callers that change
 * it must call notifyDataSetChanged.
 */
package com.quanovik.gjj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quanovik.gjj.bean.wdcx.ResultBean;
import com.hxyd.zzgjj.R;

import java.util.List;

/**
 * 业务网点列表：每行为网点名称（list 第 0 项）和网点地址（第 1 项）。
 */
public class ArealistAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	/**
	 * The wildcard lets subclasses such as YyylistAdapter pass lists of ResultBean subtypes.
	 */
	private List<? extends ResultBean> mList;

	public ArealistAdapter(Context mContext, List<? extends ResultBean> mList) {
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
		// Recycled rows are reused and only their texts are rewritten. Each bean's list needs at
		// least two entries, otherwise get(1) throws.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_name_address, parent, false);
		}
		((TextView) convertView.findViewById(R.id.title)).setText(mList.get(position).getList().get(0).getInfo());
		((TextView) convertView.findViewById(R.id.info)).setText(mList.get(position).getList().get(1).getInfo());
		return convertView;
	}
}
