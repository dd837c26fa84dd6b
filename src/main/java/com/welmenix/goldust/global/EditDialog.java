/*
 * Builds two AlertDialogs on demand from the given context. The first is an input box whose text
 * replaces a TextView's text when the user confirms. The second is a message box that cannot be
 * cancelled and hands control back through the sucDialog callback. Instances keep no state, so one
 * object can show any number of dialogs.
 */
package com.welmenix.goldust.global;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 自定义输入对话框和操作成功提示对话框。
 */
public class EditDialog {

    /**
     * 输入对话框：确定后把输入的文字写进 textView。
     */
    public void ShowDialog(Context context, final TextView textView) {
        final EditText editText = new EditText(context);
        // Single-line mode keeps Enter from adding line breaks to the text copied into textView.
        editText.setSingleLine(true);
        new AlertDialog.Builder(context)
                .setTitle("请输入")
                .setView(editText)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancelling leaves textView unchanged; confirming an empty box writes an
                        // empty string.
                        textView.setText(editText.getText().toString());
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * 提示对话框：显示 msg，点确定后回调 succcess()。
     */
    public void successDialog(Context context, String msg, final sucDialog callback) {
        new AlertDialog.Builder(context)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        callback.succcess();
                    }
                })
                .show();
    }

    /**
     * Called from successDialog's button. A null callback passed there makes the click throw.
     */
    public interface sucDialog {
        void succcess();
    }
}
