/*
 * Getter-only name/value pair for one line of an advance-repayment result.
 */
package com.quanovik.gjj.bean.ywbl;

/** 提前还款结果的一项：name 为项目名，info 为值。 */
public class TqTitleInfoBean {
	private String name;
	private String info;

	public String getName() {
		return name;
	}

	public String getInfo() {
		return info;
	}
}
