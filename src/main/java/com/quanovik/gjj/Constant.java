package com.quanovik.gjj;

/** 公共常量（本部分程序没有用到其中的成员）。 */
public interface Constant {
}
