package com.welmenix.goldust.bean;

/**
 * Reply of userinfo/reg and userinfo/forgetpwd.
 * The two fields every reply carries, those of BaseBean.
 */
public class Registers_Bean extends BaseBean {
}
