/*
 * Getter-only record for one transaction in the service-rating list, filled from JSON, with every
 * field kept as a String. The class is not Serializable; GmywFwpjActivity instead receives these
 * values as separate String extras named like most of the fields here.
 */
package com.quanovik.gjj.bean.wkf;

/** 服务评价列表的一笔业务，freeflag 为空时尚未评价（1 满意，2 基本满意，其他 不满意）。 */
public class GmffwpjChatListBean {
	private String id;
	private String tradetype;
	private String trademsg;
	private String transdate;
	private String agentinstcode;
	private String agentinstmsg;
	private String detail;
	private String counternum;
	private String countername;
	/**
	 * Compared as a string: "1" and "2" are distinct ratings, and any other non-empty value counts
	 * as the lowest.
	 */
	private String freeflag;
	private String freedata;
	private String freedate;
	private String freeuse1;

	public String getId() {
		return id;
	}

	public String getTradetype() {
		return tradetype;
	}

	public String getTrademsg() {
		return trademsg;
	}

	public String getTransdate() {
		return transdate;
	}

	public String getAgentinstcode() {
		return agentinstcode;
	}

	public String getAgentinstmsg() {
		return agentinstmsg;
	}

	public String getDetail() {
		return detail;
	}

	public String getCounternum() {
		return counternum;
	}

	public String getCountername() {
		return countername;
	}

	public String getFreeflag() {
		return freeflag;
	}

	public String getFreedata() {
		return freedata;
	}

	public String getFreedate() {
		return freedate;
	}

	public String getFreeuse1() {
		return freeuse1;
	}
}
