/*
 * Read-only title/info pair of an outlet; it is Serializable because ContentActivity receives a
 * list of them through getSerializableExtra.
 */
package com.quanovik.gjj.bean.wdcx;

import java.io.Serializable;

/** 网点的一条 标题：内容 信息。 */
public class ListBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String title;
	private String info;

	public String getTitle() {
		return title;
	}

	public String getInfo() {
		return info;
	}
}
