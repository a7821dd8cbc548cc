/*
 * Shows a bottom-sheet payment dialog with a price, two pay-method rows, a cancel view and a
 * confirm view. It reports the chosen method as an int through a PayModeListener: 1 for the
 * ali_pay row and 2 for the wx_pay row. The listener and the current choice live in static fields,
 * so they are shared by every dialog this class opens, and each call replaces them. Each row tap
 * notifies the listener at once, and confirm notifies it again with the current value before
 * dismissing.
 */
package com.telvafen.user.doudoulai.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.telvafen.user.doudoulai.R;

public class PayDialogUtil {
/**
 * Holds the listener from the most recent showPayDialog call. The click handlers read it when
 * tapped, not when created.
 */
static PayModeListener mPayMode;
    public interface PayModeListener{
         void payMode(int type);
    }

    /**
     * The current pay method: 1 or 2. It is reset to 1 each time a dialog opens.
     */
    private static int type = 1;
    public static void showPayDialog(Context context, String price,PayModeListener payModeListener){
        mPayMode = payModeListener;
        type = 1; //新弹出的对话框默认选中支付宝
        Dialog payDialog = new Dialog(context,R.style.BottomDialog);
        View payView = LayoutInflater.from(context).inflate(R.layout.dialog_pay,null);
        payDialog.setContentView(payView);
        // The layout params are read after setContentView, which attaches payView to the dialog's
        // content, so they are not null here. The view's width is then forced to the screen's
        // pixel width.
        ViewGroup.LayoutParams layoutParams = payView.getLayoutParams();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        payView.setLayoutParams(layoutParams);
        if(payDialog.getWindow() != null) {
            payDialog.getWindow().setGravity(Gravity.BOTTOM);
            payDialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
        }
        payDialog.setCanceledOnTouchOutside(true);
        // The dialog is shown before the child views are looked up. Their click listeners are
        // attached afterwards, on the same thread.
        payDialog.show();
        TextView tvPayMoney = payView.findViewById(R.id.tv_pay_money);
        tvPayMoney.setText(price);
        View llAliPay = payView.findViewById(R.id.ll_ali_pay);
        CheckBox cbAliPay = payView.findViewById(R.id.cb_ali_pay);
        View llWXPay = payView.findViewById(R.id.ll_wx_pay);
        CheckBox cbWXPay = payView.findViewById(R.id.cb_wx_pay);
        View tvCancel = payView.findViewById(R.id.cancel_tv);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payDialog.dismiss();
            }
        });

        llAliPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two check boxes are set by hand so exactly one stays ticked. The listener
                // hears the change right away, before confirm is tapped.
                cbAliPay.setChecked(true);
                cbWXPay.setChecked(false);
                type = 1;
                mPayMode.payMode(type);
            }
        });

        llWXPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbAliPay.setChecked(false);
                cbWXPay.setChecked(true);
                type = 2;
                mPayMode.payMode(type);
            }
        });

        View tvOK = payView.findViewById(R.id.sure_tv);
        tvOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends whatever type holds now. If neither row was tapped, that is 1.
                mPayMode.payMode(type);
                payDialog.dismiss();
            }
        });


    }
}
