/*
 * Shows HkjhBean rows as the single section of a pinned-header list. Each row fills five text
 * views from entries 0 to 4 of the bean's getHkjhsub list, in that order. The header is a fixed
 * layout with no data bound to it, and the section index passed to each callback is ignored.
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

public class DktqhksshkjhAdapter extends SectionedBaseAdapter {

	private Context mContext;
	private LayoutInflater mInflater;
	private List<HkjhBean> mList;//列表数据源
	public DktqhksshkjhAdapter(Context context, List<HkjhBean> list) {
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
		// With one section, getItemView's position indexes mList directly; for example, row 3
		// shows mList.get(3), and an empty list yields no rows.
		return 1;
	}

	@Override
	public int getCountForSection(int section) {
		return mList.size();//返回每个分区的元素个数
	}

	@Override
	public View getItemView(int section, int position, View convertView,
			ViewGroup parent) {
		View view = convertView;
		ViewHolder holder;
		if(view==null){
			view = mInflater.inflate(R.layout.item_tqhkhkjh_list, parent, false);
			holder = new ViewHolder();
			holder.qs = (TextView) view.findViewById(R.id.qs);							//期数
			holder.hkrq = (TextView) view.findViewById(R.id.hkrq);						//还款日期
			holder.bj = (TextView) view.findViewById(R.id.bj);							//本金
			holder.lx = (TextView) view.findViewById(R.id.lx);							//利息
			holder.hj = (TextView) view.findViewById(R.id.hj);							//合计
			view.setTag(holder);
		}else{
			holder = (ViewHolder) view.getTag();
		}
		// Sub entries are read by fixed index, so every bean's getHkjhsub list must hold at least
		// five entries, ordered as the five columns expect.
		holder.qs.setText(mList.get(position).getHkjhsub().get(0).getInfo());
		holder.hkrq.setText(mList.get(position).getHkjhsub().get(1).getInfo());
		holder.bj.setText(mList.get(position).getHkjhsub().get(2).getInfo());
		holder.lx.setText(mList.get(position).getHkjhsub().get(3).getInfo());
		holder.hj.setText(mList.get(position).getHkjhsub().get(4).getInfo());
		return view;
	}

	@Override
	public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
		if(convertView==null){
			// Inflated with no parent, so layout_ attributes on the header's root are not applied.
			// A non-null convertView is returned untouched because the header has nothing to
			// rebind.
			convertView = mInflater.inflate(R.layout.item_tqhkhkjh_header, null);
		}
		return convertView;
	}
	
	public class ViewHolder{
		
		private TextView qs;
		private TextView hkrq;
		private TextView bj;
		private TextView lx;
		private TextView hj;
	}

}
