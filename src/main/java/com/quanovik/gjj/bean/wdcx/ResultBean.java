/*
 * Getter-only outlet record mapped from JSON; ArealistAdapter needs list to hold the name and
 * address entries in that order.
 */
package com.quanovik.gjj.bean.wdcx;

import java.util.List;

/** 一个业务网点：list 为名称和地址，content 为详细信息，map 为 "经度,纬度"。 */
public class ResultBean {
	private List<ListBean> list;
	private List<ListBean> content;
	private String map;

	public List<ListBean> getList() {
		return list;
	}

	public List<ListBean> getContent() {
		return content;
	}

	public String getMap() {
		return map;
	}
}
