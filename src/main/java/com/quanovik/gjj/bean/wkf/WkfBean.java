/*
 * Getter-only message record whose fields all stay Strings, so callers that sort or compare times
 * must parse messagetime themselves with the pattern stated below.
 */
package com.quanovik.gjj.bean.wkf;

/** 一条消息，isread 为 "0" 时未读，messagetime 格式为 yyyy-MM-dd HH:mm:ss。 */
public class WkfBean {
	/**
	 * Test with "0".equals(isread), so a missing value counts as read instead of throwing.
	 */
	private String isread;
	private String messagetime;
	private String messagetitle;
	private String messagebody;

	public String getIsread() {
		return isread;
	}

	public String getMessagetime() {
		return messagetime;
	}

	public String getMessagetitle() {
		return messagetitle;
	}

	public String getMessagebody() {
		return messagebody;
	}
}
