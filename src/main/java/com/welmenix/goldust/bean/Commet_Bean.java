package com.welmenix.goldust.bean;

/**
 * Reply of pinglun_add, shoucan_add/shoucan_del, pinglun_zan and news/feedback. The screens
 * test msg against "收藏成功" / "取消收藏成功" to tell the collect toggle's result.
 * The two fields every reply carries, those of BaseBean.
 */
public class Commet_Bean extends BaseBean {
}
