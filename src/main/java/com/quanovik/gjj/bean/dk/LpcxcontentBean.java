/*
 * Mutable title/info pair used by the loan beans; it is Serializable so that lists of it can be
 * put into Intent or Bundle extras.
 */
package com.quanovik.gjj.bean.dk;

import java.io.Serializable;

/** 一条 标题：内容 信息。 */
public class LpcxcontentBean implements Serializable {
	/**
	 * Fixed version id for Java serialization.
	 */
	private static final long serialVersionUID = 1L;
	private String title;
	private String info;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}
}
