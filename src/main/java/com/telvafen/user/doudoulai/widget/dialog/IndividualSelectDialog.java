/*
 * Shows a full-width bottom sheet holding a single wheel picker with a title, a cancel view and a
 * confirm view. The caller fills the wheel with setData and registers a SelectListner. On confirm,
 * the wheel's current item is passed to the listener as a string and the sheet closes. Back-press
 * and outside touches are disabled, so the cancel and confirm views are the only ways to close it.
 */
package com.telvafen.user.doudoulai.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.telvafen.user.doudoulai.R;
import com.zyyoona7.picker.ex.OtherWheelView;

import java.util.List;

public class IndividualSelectDialog extends Dialog {
    protected Activity mAttachActivity;
    private TextView mTitle;
    private OtherWheelView mWheelView;
    public TextView mSureTv;

    public IndividualSelectDialog(Activity context) {
        // The default theme is customerDialog. The activity is kept because getScreenWidth reads
        // its display metrics.
        this(context, R.style.customerDialog);
    }

    public IndividualSelectDialog(Activity context, int themeResId) {
        super(context, themeResId);
        this.mAttachActivity = context;
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_individual_select);
        TextView cancelTv = findViewById(R.id.cancel_tv);
        mSureTv = findViewById(R.id.sure_tv);
        mWheelView = findViewById(R.id.wv_other);
        mTitle = findViewById(R.id.title_tv);
        // Pins the window to the bottom edge at the activity's full pixel width, with wrap-content
        // height and the slide animation style.
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;// 高度
            lp.width = getScreenWidth(); // 宽度
            lp.gravity = Gravity.BOTTOM;
            dialogWindow.setAttributes(lp);
            dialogWindow.setWindowAnimations(R.style.dialogWindowAnim);
        }
        // Blocks the back key and outside taps so the sheet can only be closed from its own
        // buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        cancelTv.setOnClickListener(v -> dismiss());
        mWheelView.setCurved(false);
        mWheelView.setTextSize(16, true);
        mWheelView.setCurved(false);
        // Shows ten rows by default. setVisibleNum can change this later.
        mWheelView.setVisibleItems(10);
        mWheelView.setLineSpacing(40);
        mWheelView.setSelectedRectColor(Color.parseColor("#10c8c7cc"));
        mWheelView.setNormalItemTextColor(Color.parseColor("#6C7280"));
        mWheelView.setSelectedItemTextColor(Color.parseColor("#2F3139"));
        mWheelView.setDrawSelectedRect(true);
        mSureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDateSelectListner != null) {
                    // Appending "" turns the selected item into a String. A null item would become
                    // the text "null".
                    mDateSelectListner.getSelectData(mWheelView.getSelectedItemData() + "");
                }
                dismiss();
            }
        });
    }

    public void setTitleTv(String title) {
        if (mTitle != null) {
            mTitle.setText(title + "");
        }
    }

    public void setVisibleNum(int size) {
        if (mWheelView != null) {
            mWheelView.setVisibleItems(size);
        }

    }

    public interface SelectListner {

        void getSelectData(String data);
    }

    /**
     * mWheelView is assigned in the constructor, so this relies on the layout containing wv_other.
     */
    public void setData(List<String> data) {
        mWheelView.setData(data);
    }


    /**
     * Stays null until setDateSelectListner is called. In that case confirm just dismisses.
     */
    SelectListner mDateSelectListner;

    public void setDateSelectListner(SelectListner dateSelectListner) {
        mDateSelectListner = dateSelectListner;
    }

    public int getScreenWidth() {
        return mAttachActivity.getResources().getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight() {
        return mAttachActivity.getResources().getDisplayMetrics().heightPixels;
    }
}
