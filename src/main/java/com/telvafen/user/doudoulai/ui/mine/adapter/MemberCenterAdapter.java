/*
 * Lists membership plans with name and price, and keeps one plan selected by its position. Tapping
 * a row changes that position and rebinds every row, so only the selected row gets the highlighted
 * border. getSelectItem returns the plan at that position.
 */
package com.telvafen.user.doudoulai.ui.mine.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.model.MemberCenterEntity;

public class MemberCenterAdapter extends BaseQuickAdapter<MemberCenterEntity.VipBean, BaseViewHolder> {

    /**
     * Index of the selected plan; 0 means the first plan is preselected.
     */
    private int select=0;
    public MemberCenterAdapter() {
        super(R.layout.layout_settled_payment_item, null);
    }

    public MemberCenterEntity.VipBean getSelectItem(){
        return getItem(select);
    }

    @SuppressLint("NewApi")
    @Override
    protected void convert(BaseViewHolder helper, MemberCenterEntity.VipBean item) {
        TextView timeTv = helper.getView(R.id.time_tv);
        TextView moneyTv = helper.getView(R.id.money_tv);
        LinearLayout itemLy = helper.getView(R.id.item_ly);
        timeTv.setText(item.getSetmeal_name());
        // The price is shown as ¥ followed by the raw expense value; for example, 30 becomes ¥30.
        moneyTv.setText("¥"+item.getExpense());
        // Each bind resets the row to the plain border before the check below, because a recycled
        // row would otherwise keep an old highlight. Context.getDrawable needs API 21, hence the
        // lint suppression.
        itemLy.setBackground(mContext.getDrawable(R.drawable.shape_stroke_bg_roud_6_edecef));
        if(select==helper.getAdapterPosition()){
            itemLy.setBackground(mContext.getDrawable(R.drawable.shape_stroke_bg_roud_6_fdbf10));
        }
        ClickUtils.applySingleDebouncing(helper.itemView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select=helper.getAdapterPosition();
                notifyDataSetChanged();
            }
        });
    }
}
