/*
 * Nearby-outlet list that reuses ArealistAdapter unchanged; because YyyresultBean extends
 * ResultBean, its list fits the parent's wildcard type.
 */
package com.quanovik.gjj.adapter;

import android.content.Context;

import com.quanovik.gjj.bean.wdcx.YyyresultBean;

import java.util.List;

/** 附近业务网点列表，行与业务网点列表相同。 */
public class YyylistAdapter extends ArealistAdapter {

	public YyylistAdapter(Context mContext, List<YyyresultBean> mList) {
		super(mContext, mList);
	}
}
