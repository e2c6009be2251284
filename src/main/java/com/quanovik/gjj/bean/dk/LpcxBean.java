/*
 * Holder for one partner property as ordered title/info pairs; LpcxAdapter reads positions 1 and
 * 2, so the order matters.
 */
package com.quanovik.gjj.bean.dk;

import java.util.List;

/** 一个合作楼盘：开发商、楼盘名称、楼盘地址、楼栋。 */
public class LpcxBean {
	private List<LpcxcontentBean> lpcxsub;

	public List<LpcxcontentBean> getLpcxsub() {
		return lpcxsub;
	}

	public void setLpcxsub(List<LpcxcontentBean> lpcxsub) {
		this.lpcxsub = lpcxsub;
	}
}
