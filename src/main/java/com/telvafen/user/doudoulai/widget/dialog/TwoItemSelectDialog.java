/*
 * Bottom-anchored, full-width dialog with two list columns; updateSecondList recomputes the right
 * column whenever the left selection or the rule changes. The rule is one of four modes, stored
 * with a normal list, an other list and a key. setSecondData resets it to the fixed mode, and each
 * setDataNoScolling variant installs another mode. Only the cancel and confirm buttons close the
 * dialog, and confirm passes both selected strings to the listener.
 */
package com.telvafen.user.doudoulai.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.telvafen.user.doudoulai.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 两列选择框（如 年 + 月）：点左列的一项后右列按规则换成对应的数据，点“确定”回调两列的选中项
 */
public class TwoItemSelectDialog extends Dialog {
    /**
     * 右列规则：固定 / 左列为 key 时换成 keyList / 薪资（key 时为 keyList，否则只留比左列大的）/ 左列第一项时为 normal、否则为 other
     */
    private static final int MODE_FIXED = 0;
    private static final int MODE_KEY = 1;
    private static final int MODE_WAGE = 2;
    private static final int MODE_FIRST = 3;

    protected Activity mAttachActivity;
    private TextView mTitle;
    private ListView mFirstListView;
    private ListView mSecondListView;
    private final ColumnAdapter mFirstAdapter = new ColumnAdapter();
    private final ColumnAdapter mSecondAdapter = new ColumnAdapter();

    /**
     * Fixed until a rule is installed; setSecondData returns to this mode.
     */
    private int mMode = MODE_FIXED;
    private List<String> mNormalList = new ArrayList<>();
    private List<String> mOtherList = new ArrayList<>();
    /**
     * The left value that brings in the other list in key and wage modes; it is null in first
     * mode.
     */
    private String mKey;

    private SelectListner mDateSelectListner;

    public TwoItemSelectDialog(Activity context) {
        super(context, R.style.customerDialog);
        this.mAttachActivity = context;
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_two_item_select);
        mTitle = findViewById(R.id.widget_select_title);
        mFirstListView = findViewById(R.id.widget_select_first);
        mSecondListView = findViewById(R.id.widget_select_second);
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Full screen width at the bottom edge, with the height wrapping the content.
            lp.width = mAttachActivity.getResources().getDisplayMetrics().widthPixels;
            lp.gravity = Gravity.BOTTOM;
            dialogWindow.setAttributes(lp);
            dialogWindow.setWindowAnimations(R.style.dialogWindowAnim);
        }
        // Neither back nor a touch outside closes it; only cancel or confirm do.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        mFirstListView.setAdapter(mFirstAdapter);
        mSecondListView.setAdapter(mSecondAdapter);
        mFirstListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every left selection recomputes the right column.
                mFirstAdapter.select(position);
                updateSecondList();
            }
        });
        mSecondListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mSecondAdapter.select(position);
            }
        });
        findViewById(R.id.widget_select_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.widget_select_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDateSelectListner != null) {
                    // The listener is optional, and the dialog is dismissed either way.
                    mDateSelectListner.getSelectData(mFirstAdapter.getSelected(), mSecondAdapter.getSelected());
                }
                dismiss();
            }
        });
    }

    public void setTitleTv(String title) {
        mTitle.setText(title);
    }

    /**
     * 每列可见的行数
     */
    public void setVisibleNum(int num) {
        // Height is the row height times num, so num 5 makes each column five rows tall.
        int height = SizeUtils.dp2px(ColumnAdapter.ITEM_HEIGHT_DP) * num;
        mFirstListView.getLayoutParams().height = height;
        mSecondListView.getLayoutParams().height = height;
        mFirstListView.requestLayout();
        mSecondListView.requestLayout();
    }

    /**
     * 左列数据
     */
    public void setData(List<String> data) {
        mFirstAdapter.setData(data, 0);
        // The right column is recomputed against the new left selection, so setData and the rule
        // setters may be called in either order.
        updateSecondList();
    }

    /**
     * 右列数据
     */
    public void setSecondData(List<String> data) {
        mMode = MODE_FIXED;
        // Copied, so later changes to the caller's list do not reach the dialog.
        mNormalList = new ArrayList<>(data);
        updateSecondList();
    }

    /**
     * 左列选中 key（如“至今”）时右列只有 keyList，否则为 normal
     */
    public void setDataNoScolling(List<String> normal, String key, List<String> keyList) {
        setRule(MODE_KEY, normal, key, keyList);
    }

    /**
     * 薪资：左列选中 key（“面议”）时右列只有 keyList，否则为 normal 中比左列大的金额
     */
    public void setDataNoScollingWage(List<String> normal, String key, List<String> keyList) {
        setRule(MODE_WAGE, normal, key, keyList);
    }

    /**
     * 左列选中第一项时右列为 normal，否则为 other
     */
    public void setDataNoScollingFirst(List<String> normal, List<String> other) {
        setRule(MODE_FIRST, normal, null, other);
    }

    private void setRule(int mode, List<String> normal, String key, List<String> other) {
        mMode = mode;
        mNormalList = new ArrayList<>(normal);
        mKey = key;
        mOtherList = new ArrayList<>(other);
        updateSecondList();
    }

    private void updateSecondList() {
        // In key and wage modes the right column is the other list when the left equals the key.
        // Wage mode otherwise keeps the normal items whose amount is larger than the left's. First
        // mode uses the other list for any left index above 0.
        String first = mFirstAdapter.getSelected();
        List<String> second = mNormalList;
        if (mMode == MODE_KEY || mMode == MODE_WAGE) {
            if (first != null && first.equals(mKey)) {
                second = mOtherList;
            } else if (mMode == MODE_WAGE && first != null) {
                second = new ArrayList<>();
                int min = amount(first);
                for (String item : mNormalList) {
                    // Example: left 3000, with normal [面议, 3000, 5000, 8000] and key 面议, gives
                    // [5000, 8000]; the key item itself is always left out.
                    if (!item.equals(mKey) && amount(item) > min) {
                        second.add(item);
                    }
                }
            }
        } else if (mMode == MODE_FIRST && mFirstAdapter.selected > 0) {
            second = mOtherList;
        }
        mSecondAdapter.setData(second, 0);
    }

    private static int amount(String wage) {
        // Removes every non-digit, so 5000元 gives 5000, and text with no digits gives 0.
        String digits = wage.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    public void setDateSelectListner(SelectListner dateSelectListner) {
        mDateSelectListner = dateSelectListner;
    }

    public interface SelectListner {
        /**
         * @param first  左列选中项
         * @param second 右列选中项
         */
        void getSelectData(String first, String second);
    }
}
