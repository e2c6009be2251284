package com.quanovik.gjj.bean.wdcx;

/** 附近的业务网点，内容与 ResultBean 相同。 */
public class YyyresultBean extends ResultBean {
}
