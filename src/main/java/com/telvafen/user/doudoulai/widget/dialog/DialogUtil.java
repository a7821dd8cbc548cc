/*
 * Builds centred tip dialogs from the dialog_tips layout. createDialog fills the title and
 * message, wires the optional cancel button and the OK button, and returns the dialog without
 * showing it. Each public helper fixes the title and button texts and sets how the dialog may be
 * closed before calling show().
 */
package com.telvafen.user.doudoulai.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.telvafen.user.doudoulai.R;

/**
 * 居中的提示框
 */
public class DialogUtil {

    /**
     * The callback runs only from the OK or call button, after the dialog is dismissed. Cancel,
     * the back key and an outside touch never call it.
     */
    public interface IUpgradeDailog {
        /**
         * 点了确定 / 呼叫
         */
        void okSucceed();
    }

    /**
     * 只有“确定”的提示，不能点外面或返回键关掉
     */
    public static void showTips(Context context, String message, IUpgradeDailog callback) {
        Dialog dialog = createDialog(context, "提示", message, null, "确定", callback);
        // With no cancel button and cancelable set to false, the OK button is the only way to
        // close this dialog.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * 显示客服电话，点“呼叫”回调
     */
    public static void showKefuMobile(Context context, String phone, IUpgradeDailog callback) {
        Dialog dialog = createDialog(context, "联系客服", phone, "取消", "呼叫", callback);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private static Dialog createDialog(Context context, String title, String message, String cancelText,
                                       String okText, final IUpgradeDailog callback) {
        final Dialog dialog = new Dialog(context, R.style.Dialog);
        dialog.setContentView(R.layout.dialog_tips);
        ((TextView) dialog.findViewById(R.id.widget_tips_title)).setText(title);
        ((TextView) dialog.findViewById(R.id.widget_tips_message)).setText(message);
        TextView cancelTv = dialog.findViewById(R.id.widget_tips_cancel);
        // A null cancel text hides both the cancel button and the divider, which leaves the OK
        // button on its own.
        if (cancelText == null) {
            cancelTv.setVisibility(View.GONE);
            dialog.findViewById(R.id.widget_tips_divider).setVisibility(View.GONE);
        } else {
            cancelTv.setText(cancelText);
            cancelTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        TextView okTv = dialog.findViewById(R.id.widget_tips_ok);
        okTv.setText(okText);
        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the callback runs; with a null callback the button only
                // closes the dialog.
                dialog.dismiss();
                if (callback != null) {
                    callback.okSucceed();
                }
            }
        });
        return dialog;
    }
}
