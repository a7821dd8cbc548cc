/*
 * Shows a loading dialog with a spinning progress wheel and an optional message line. The wheel's
 * spinning is tied to the dialog's visibility: show starts it and dismiss stops it. setMsg hides
 * the message view for null or empty text and shows it otherwise.
 */
package com.telvafen.user.doudoulai.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telvafen.user.doudoulai.R;
import com.pnikosis.materialishprogress.ProgressWheel;

public class LoadingDialog extends Dialog {
    ProgressWheel progressWheel;
    TextView tvMsg;
    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.LoadingDialogStyle);
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_loading);
        progressWheel = findViewById(R.id.progress_wheel);
        tvMsg = findViewById(R.id.tv_msg);
    }

    public void setMsg(String msg){
        // TextUtils.isEmpty treats both null and "" as empty. In either case the text view is
        // collapsed and its old text is left as is.
        if (TextUtils.isEmpty(msg)){
            if (tvMsg.getVisibility() != View.GONE){
                tvMsg.setVisibility(View.GONE);
            }
            return;
        }
        if (tvMsg.getVisibility() != View.VISIBLE){
            tvMsg.setVisibility(View.VISIBLE);
        }
        tvMsg.setText(msg);
    }

    @Override
    public void show() {
        // The isSpinning check avoids restarting the wheel when show is called on a dialog that is
        // already spinning.
        if (!progressWheel.isSpinning()) {
            progressWheel.spin();
        }
        super.show();
    }

    @Override
    public void dismiss() {
        // Stopping the wheel before the dialog goes away keeps it from animating while hidden.
        if (progressWheel.isSpinning()) {
            progressWheel.stopSpinning();
        }
        super.dismiss();
    }
}
