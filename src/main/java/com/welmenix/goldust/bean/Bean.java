package com.welmenix.goldust.bean;

/**
 * One image-and-text row of a new product's description: img is the local file path of the
 * picture, content its text. Built by AddProductActivity and sent by MyOkHttpClient.AddProduct as
 * imgN/contentN; never parsed from a reply.
 */
public class Bean {

    private String img;
    private String content;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
