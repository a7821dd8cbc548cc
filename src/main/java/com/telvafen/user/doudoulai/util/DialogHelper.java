/*
 * Returns configured AlertDialog builders without showing them; callers may add more options and
 * must call show or create themselves.
 */
package com.telvafen.user.doudoulai.util;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * 确认对话框
 */
public class DialogHelper {

    /**
     * 只有提示内容的确认框：确定 / 取消
     */
    public static AlertDialog.Builder getConfirmDialog(Context context, String message,
                                                       DialogInterface.OnClickListener onOkListener) {
        // A null negative listener means the cancel button only dismisses the dialog.
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("确定", onOkListener)
                .setNegativeButton("取消", null);
    }

    /**
     * Full variant: the title, every text, cancelability and both listeners come from the caller;
     * with cancelable false, back press and outside touches do not dismiss the dialog.
     */
    public static AlertDialog.Builder getConfirmDialog(Context context, String title, String message, String okText,
                                                       String cancelText, boolean cancelable,
                                                       DialogInterface.OnClickListener onOkListener,
                                                       DialogInterface.OnClickListener onCancelListener) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(okText, onOkListener)
                .setNegativeButton(cancelText, onCancelListener);
    }
}
