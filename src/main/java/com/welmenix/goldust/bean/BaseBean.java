package com.welmenix.goldust.bean;

/**
 * Generic reply of the write calls (feedbacks, delete, sign-in, exchange, publish, rate, refresh).
 * Only the two fields every reply carries: msg and return_code (0 = success).
 */
public class BaseBean {

    private String msg;
    private int return_code;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getReturn_code() {
        return return_code;
    }

    public void setReturn_code(int return_code) {
        this.return_code = return_code;
    }
}
