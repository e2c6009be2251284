/*
 * Getter-only holder for one repayment-plan period, kept as an ordered list of title/info pairs.
 */
package com.quanovik.gjj.bean.dk;

import java.util.List;

/** 还款计划的一期，hkjhsub 为各列。 */
public class HkjhBean {
	private List<LpcxcontentBean> hkjhsub;

	public List<LpcxcontentBean> getHkjhsub() {
		return hkjhsub;
	}
}
