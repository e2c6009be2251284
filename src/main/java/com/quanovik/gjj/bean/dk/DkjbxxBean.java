/*
 * Getter-only JSON holder for one loan-progress step, where each mlist element wraps an ordered
 * list of title/info pairs.
 */
package com.quanovik.gjj.bean.dk;

import java.util.List;

/** 贷款进度的一步：mlist[0].zhmxcxsub 依次为 信息、标题、是否通过（"0" 为未通过）。 */
public class DkjbxxBean {
	private List<Mlist> mlist;

	public List<Mlist> getMlist() {
		return mlist;
	}

	public static class Mlist {
		private List<LpcxcontentBean> zhmxcxsub;

		public List<LpcxcontentBean> getZhmxcxsub() {
			return zhmxcxsub;
		}
	}
}
