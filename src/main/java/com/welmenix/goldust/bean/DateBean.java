/*
 * Holds three independent String values, textviewData, edittextData and checkImg, each with its
 * own setter and getter; unlike the other beans it has no msg or return_code wrapper.
 */
package com.welmenix.goldust.bean;

public class DateBean {

    private String textviewData;

    private String edittextData;

    /**
     * A String like the other two fields, null until setCheckImg runs.
     */
    private String checkImg;

    public String getCheckImg() {
        return checkImg;
    }

    public void setCheckImg(String checkImg) {
        this.checkImg = checkImg;
    }

    public String getTextviewData() {
        return textviewData;
    }

    public void setTextviewData(String textviewData) {
        this.textviewData = textviewData;
    }

    public String getEdittextData() {
        return edittextData;
    }

    public void setEdittextData(String edittextData) {
        this.edittextData = edittextData;
    }
}
