/*
 * Renders each DkjdBean-style row from a DkjbxxBean as a progress step with a title, an info text
 * and a background chosen by the row's position and a status value. getView reads the first entry
 * of each bean's getMlist and its getZhmxcxsub list: entries 0 and 1 give the texts. setBack then
 * picks one of four drawables from entry 2 and from whether the row is last. The list is held by
 * reference, so edits to it appear on the next redraw.
 */
package com.quanovik.gjj.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanovik.gjj.bean.dk.DkjbxxBean;
import com.hxyd.zzgjj.R;

import java.util.List;

@SuppressLint("ResourceAsColor")
public class DkjdAdapter extends BaseAdapter {

	private Context mContext;
	private LayoutInflater mInflater;
	private List<DkjbxxBean> mList;
	private int selectedItem = -1;

	public DkjdAdapter(Context mContext, List<DkjbxxBean> mList) {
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
		// Returns the position itself, boxed as an Integer, rather than the bean at that position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_dkjd, parent, false);
			holder = new Holder();

			holder.layout = (LinearLayout) convertView
					.findViewById(R.id.dkjd_layout);
			holder.title = (TextView) convertView.findViewById(R.id.dkjd_title);
			holder.info = (TextView) convertView.findViewById(R.id.dkjd_info);
			setBack(position, holder);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
			setBack(position, holder);
		}

		// Entry 0 of the sub list fills info and entry 1 fills title, so each bean's first
		// getMlist entry must hold at least three sub entries once setBack reads entry 2.
		holder.info.setText(mList.get(position).getMlist().get(0)
				.getZhmxcxsub().get(0).getInfo());
		holder.title.setText(mList.get(position).getMlist().get(0)
				.getZhmxcxsub().get(1).getInfo());

		setBack(position, holder);
		return convertView;
	}

	class Holder {
		LinearLayout layout;
		TextView title;
		TextView info;
	}

	/**
	 * Four cases come from two tests: whether the row is last, and whether sub entry 2 is "0".
	 * Example with three rows whose values are "2", "0", "0": row 0 gets dkjd_pass, row 1 gets
	 * dkjd_unpass, and row 2 gets dkjd_unpass_gray. A last row with any value other than "0" gets
	 * dkjd_unpass_green. Text colour is set to black only in the two "0" branches.
	 */
	private void setBack(int position, Holder holder) {
		if (position != mList.size() - 1
				&& !mList.get(position).getMlist().get(0).getZhmxcxsub().get(2)
						.getInfo().equals("0")) {
			holder.layout.setBackgroundResource(R.drawable.dkjd_pass);
		} else if (position != mList.size() - 1
				&& mList.get(position).getMlist().get(0).getZhmxcxsub().get(2)
						.getInfo().equals("0")) {
			holder.layout.setBackgroundResource(R.drawable.dkjd_unpass);
			holder.info.setTextColor(mContext.getResources().getColor(R.color.black));
			holder.title.setTextColor(mContext.getResources().getColor(R.color.black));
		} else if (position == mList.size() - 1
				&& !mList.get(position).getMlist().get(0).getZhmxcxsub().get(2)
						.getInfo().equals("0")) {
			holder.layout.setBackgroundResource(R.drawable.dkjd_unpass_green);
		} else {
			holder.layout.setBackgroundResource(R.drawable.dkjd_unpass_gray);
			holder.info.setTextColor(mContext.getResources().getColor(R.color.black));
			holder.title.setTextColor(mContext.getResources().getColor(R.color.black));
		}
	}

	public void setSelectedItem(int selectedItem) {
		this.selectedItem = selectedItem;
	}
}
