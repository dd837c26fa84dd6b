/*
 * Keeps one static ProgressDialog for the whole process. shows() replaces any current dialog,
 * dismis() closes it and clears the reference, and getShowOrDismiss() reports whether nothing is
 * visible. Because the field outlives activities, the code checks whether the owning activity is
 * finishing.
 */
package com.welmenix.goldust.global;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * 全局的加载对话框，同一时间只有一个。
 */
public class Dialogs {

    private static ProgressDialog dialog;

    /**
     * 显示加载对话框，msg 为提示文字。已有对话框时先关闭它。
     */
    public static void shows(Context context, String msg) {
        // Closing first keeps a single dialog reachable; otherwise the earlier one would stay on
        // screen with no reference left to close it.
        dismis();
        dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 关闭加载对话框，没有对话框时什么也不做。
     */
    public static void dismis() {
        if (dialog != null) {
            try {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (Exception e) {
                // 所在界面已关闭
                e.printStackTrace();
            }
            dialog = null;
        }
    }

    /**
     * 没有正在显示的对话框时返回 true。所在界面已关闭的对话框不算在显示。
     */
    public static boolean getShowOrDismiss() {
        if (dialog == null || !dialog.isShowing()) {
            return true;
        }
        Context context = dialog.getContext();
        // A dialog's context may be a wrapper around the activity, so base contexts are unwrapped
        // until an Activity or a non-wrapper is reached.
        while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        // A dialog whose activity is finishing or destroyed counts as not showing. Its reference
        // is dropped so later calls do not touch that window.
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            dialog = null;
            return true;
        }
        return false;
    }
}
