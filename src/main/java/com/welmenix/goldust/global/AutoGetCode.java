/*
 * Fills in a verification code from incoming SMS. Each content change reads the body of the newest
 * inbox message and finds the first run of four to six digits that has no digit on either side. It
 * then posts a task to the handler that writes that run into the EditText. The same handler
 * delivers the observer's notifications and runs the UI update.
 */
package com.welmenix.goldust.global;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 短信监听：收到短信后读取最新一条，把其中 4-6 位的数字验证码填进输入框。
 * 注册在 content://sms/ 上，需要 READ_SMS 权限。
 */
public class AutoGetCode extends ContentObserver {

    /**
     * The lookbehind and lookahead reject digits inside longer numbers. In "code 1234567", every
     * four-to-six-digit window touches another digit, so there is no match. "code 123456." yields
     * 123456.
     */
    private static final Pattern CODE = Pattern.compile("(?<!\\d)\\d{4,6}(?!\\d)");

    private Context context;
    private Handler handler;
    private EditText editText;

    public AutoGetCode(Context context, Handler handler, EditText editText) {
        super(handler);
        this.context = context;
        this.handler = handler;
        this.editText = editText;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        String body = null;
        Cursor cursor = null;
        try {
            // Sorting by date, newest first, means moveToFirst reads only the newest message.
            cursor = context.getContentResolver().query(Uri.parse("content://sms/inbox"),
                    new String[]{"body"}, null, null, "date desc");
            if (cursor != null && cursor.moveToFirst()) {
                body = cursor.getString(cursor.getColumnIndex("body"));
            }
        } catch (Exception e) {
            // 没有读短信权限
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // A null cursor, an empty inbox or a caught read failure all leave body null, so the
        // method returns without touching the field.
        if (body == null) {
            return;
        }
        Matcher matcher = CODE.matcher(body);
        if (matcher.find()) {
            final String code = matcher.group();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    editText.setText(code);
                    // The cursor is placed after the last digit, e.g. at position 6 for "123456".
                    editText.setSelection(code.length());
                }
            });
        }
    }
}
