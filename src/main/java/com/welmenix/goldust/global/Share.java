/*
 * Sends plain text through the system chooser from a lazily created singleton. Title, text and url
 * are joined line by line into EXTRA_TEXT, and the title also goes into EXTRA_SUBJECT.
 */
package com.welmenix.goldust.global;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * 分享：通过系统的分享选择器发送标题、内容和链接（ACTION_SEND 文本）。
 */
public class Share {

    private static Share instance;

    /**
     * Created on first call and kept for the rest of the process.
     */
    public static Share getInstance() {
        if (instance == null) {
            instance = new Share();
        }
        return instance;
    }

    /**
     * 参数顺序：标题、标题链接、内容、图片地址、链接、评论、网站地址。
     * 文本分享只用到标题、内容和链接。
     */
    public void showShare(Context context, String title, String titleUrl, String text, String imageUrl,
                          String url, String comment, String siteUrl) {
        StringBuilder sb = new StringBuilder();
        // Null or empty pieces are skipped, so title "A", text "" and url "u" give "A\nu".
        if (title != null && !"".equals(title)) {
            sb.append(title).append("\n");
        }
        if (text != null && !"".equals(text)) {
            sb.append(text).append("\n");
        }
        if (url != null) {
            sb.append(url);
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        if (title != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, title);
        }
        intent.putExtra(Intent.EXTRA_TEXT, sb.toString());
        Intent chooser = Intent.createChooser(intent, "分享到");
        // Starting an activity from a non-Activity context, such as the Application, needs
        // FLAG_ACTIVITY_NEW_TASK; otherwise startActivity throws.
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
