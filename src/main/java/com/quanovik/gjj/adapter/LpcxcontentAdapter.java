package com.quanovik.gjj.adapter;

/** 楼盘详情的适配器（本部分程序只用到它的类型）。 */
public class LpcxcontentAdapter {
}
