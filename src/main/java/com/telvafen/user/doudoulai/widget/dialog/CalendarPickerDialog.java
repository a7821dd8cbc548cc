/*
 * Shows a MaterialCalendarView in a full-width dialog pinned to the bottom of the screen with the
 * dialogWindowAnim animation style. Tapping a date passes it to the optional listener and then
 * dismisses; the cancel view only dismisses. After construction, setTitleText changes the heading
 * and setSelectNext can cap the selectable dates.
 */
package com.telvafen.user.doudoulai.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.telvafen.user.doudoulai.R;

/**
 * 日历选日期：点一天即回调并关闭
 */
public class CalendarPickerDialog extends Dialog {
    private final TextView mTitle;
    private final MaterialCalendarView mCalendarView;
    private OnSelectDateListener mOnSelectDateListener;

    /**
     * @param selectedDay 初始选中的日期，null 时显示本月
     */
    public CalendarPickerDialog(Context context, CalendarDay selectedDay) {
        super(context, R.style.customerDialog);
        setContentView(R.layout.dialog_calendar_picker);
        mTitle = findViewById(R.id.widget_calendar_title);
        mCalendarView = findViewById(R.id.widget_calendar_view);
        // getWindow() is checked for null, and the changed layout parameters take effect only once
        // they are written back with setAttributes.
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.width = context.getResources().getDisplayMetrics().widthPixels;
            lp.gravity = Gravity.BOTTOM;
            dialogWindow.setAttributes(lp);
            dialogWindow.setWindowAnimations(R.style.dialogWindowAnim);
        }
        mCalendarView.setSelectedDate(selectedDay);
        // The listener field is read at tap time, so a listener set after construction still
        // receives dates. Dismissal runs after the callback returns.
        mCalendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                if (mOnSelectDateListener != null) {
                    mOnSelectDateListener.onSelectedDate(date);
                }
                dismiss();
            }
        });
        findViewById(R.id.widget_calendar_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setTitleText(String title) {
        mTitle.setText(title);
    }

    /**
     * @param selectNext false 时不能选今天以后的日期
     */
    public void setSelectNext(boolean selectNext) {
        // Edits the calendar state and commits it in one step. true removes any maximum by passing
        // null. false caps the range at CalendarDay.today(), taken when this method runs, so the
        // cap stays fixed even if the dialog is open past midnight.
        mCalendarView.state().edit().setMaximumDate(selectNext ? null : CalendarDay.today()).commit();
    }

    public void setOnSelectDateListener(OnSelectDateListener listener) {
        mOnSelectDateListener = listener;
    }

    public interface OnSelectDateListener {
        void onSelectedDate(CalendarDay date);
    }
}
