package com.welmenix.goldust.bean;

/**
 * Reply of userinfo/createcode (the SMS code request).
 * The two fields every reply carries, those of BaseBean.
 */
public class Verificication_Bean extends BaseBean {
}
