/*
 * Fills a one-section pinned-header list from HkjhBean rows. Entries 0 to 4 of each bean's
 * getHkjhsub list are bound, in that order, to five text views. Only row content comes from data;
 * the header is a static layout, and the section index is ignored throughout.
 */
package com.quanovik.gjj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanovik.gjj.bean.dk.HkjhBean;
import com.hxyd.zzgjj.R;

import java.util.List;

import za.co.immedia.pinnedheaderlistview.SectionedBaseAdapter;

public class HksshkjhAdapter extends SectionedBaseAdapter {

	private Context mContext;
	private LayoutInflater mInflater;
	private List<HkjhBean> mList;// 列表数据源

	public HksshkjhAdapter(Context context, List<HkjhBean> list) {
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
		mList = list;
	}

	@Override
	public Object getItem(int section, int position) {
		return null;
	}

	@Override
	public long getItemId(int section, int position) {
		return 0;
	}

	@Override
	public int getSectionCount() {
		// Because there is only one section, getCountForSection returns the whole list size and
		// getItemView's position is the index into mList itself.
		return 1;
	}

	@Override
	public int getCountForSection(int section) {
		return mList.size();// 返回每个分区的元素个数
	}

	@Override
	public View getItemView(int section, int position, View convertView,
			ViewGroup parent) {
		View view = convertView;
		ViewHolder holder;
		if (view == null) {
			view = mInflater.inflate(R.layout.item_hkjh_list, parent, false);
			holder = new ViewHolder();
			holder.qs = (TextView) view.findViewById(R.id.qs); //期数
			holder.yhbj = (TextView) view.findViewById(R.id.yhbj); // 月归还本金
			holder.yhlx = (TextView) view.findViewById(R.id.yhlx); // 月归还利息
			holder.yhke = (TextView) view.findViewById(R.id.yhke); // 月还款金额
			holder.dkye = (TextView) view.findViewById(R.id.dkye); // 贷款余额
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		// Values are taken by fixed index, so each bean's getHkjhsub list must hold at least five
		// entries in this column order.
		holder.qs.setText(mList.get(position).getHkjhsub().get(0).getInfo());
		holder.yhbj.setText(mList.get(position).getHkjhsub().get(1).getInfo());
		holder.yhlx.setText(mList.get(position).getHkjhsub().get(2).getInfo());
		holder.yhke.setText(mList.get(position).getHkjhsub().get(3).getInfo());
		holder.dkye.setText(mList.get(position).getHkjhsub().get(4).getInfo());

		return view;
	}

	@Override
	public View getSectionHeaderView(int section, View convertView,
			ViewGroup parent) {
		if (convertView == null) {
			// The header is inflated once with no parent, so its root's layout_ attributes are not
			// applied. Later calls reuse the same view unchanged since nothing is bound to it.
			convertView = mInflater.inflate(R.layout.item_hkjh_header, null);
		}
		return convertView;
	}

	public class ViewHolder {

		private TextView qs;
		private TextView yhbj;
		private TextView yhlx;
		private TextView yhke;
		private TextView dkye;
	}

}
