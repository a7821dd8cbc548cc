/*
 * Shows the settlement payment plans as a single-choice list and remembers which one is picked.
 * The adapter holds the selected position, and getSelectItem() returns the entity at it. A tap
 * moves the selection and redraws every row.
 */
package com.telvafen.user.doudoulai.ui.coupon.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.model.SettledPaymentEntity;

public class SettledPaymentAdapter extends BaseQuickAdapter<SettledPaymentEntity, BaseViewHolder> {

    /**
     * Position of the chosen plan in the data. Starting at 0 makes the first plan selected before
     * any tap.
     */
    private int select = 0;

    public SettledPaymentAdapter() {
        super(R.layout.layout_settled_payment_item, null);
    }

    public SettledPaymentEntity getSelectItem() {
        return getItem(select);
    }

    @SuppressLint("NewApi")
    @Override
    protected void convert(BaseViewHolder helper, SettledPaymentEntity entity) {
        TextView timeTv = helper.getView(R.id.time_tv);
        TextView moneyTv = helper.getView(R.id.money_tv);
        LinearLayout itemLy = helper.getView(R.id.item_ly);

        timeTv.setText(entity.getSetmeal_name());
        moneyTv.setText(entity.getExpense());
        // The normal border is set on every bind so that a recycled row that was selected is
        // reset. The highlight then overrides it only at the selected position.
        itemLy.setBackground(mContext.getDrawable(R.drawable.shape_stroke_bg_roud_6_edecef));

        if (select == helper.getAdapterPosition()) {
            itemLy.setBackground(mContext.getDrawable(R.drawable.shape_stroke_bg_roud_6_fdbf10));
        }

        ClickUtils.applySingleDebouncing(helper.itemView, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the tap happens, not when the row is bound, so the
                // stored index matches the row's current place. notifyDataSetChanged rebinds all
                // rows to move the highlight.
                select = helper.getAdapterPosition();
                notifyDataSetChanged();
            }
        });
    }
}
