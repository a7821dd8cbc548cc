/*
 * Lists withdrawal records, each row showing the time the record was added and its amount.
 */
package com.telvafen.user.doudoulai.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.model.WithdrawalsRecordEntity;

public class WithdrawalsRecordAdapter extends BaseQuickAdapter<WithdrawalsRecordEntity.ListBean, BaseViewHolder> {

    public WithdrawalsRecordAdapter() {
        super(R.layout.layout_withdrawals_record_item, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, WithdrawalsRecordEntity.ListBean item) {
        TextView tvTime = holder.getView(R.id.time_tv);
        TextView tvMoney = holder.getView(R.id.money_tv);
        // add_time holds epoch milliseconds as text; it is parsed to a long and formatted by
        // TimeUtils.millis2String with that library's default pattern, while a null or empty value
        // shows a blank time.
        if(StringUtils.isEmpty(item.getAdd_time())){
            tvTime.setText("");
        }else{
            tvTime.setText(TimeUtils.millis2String(Long.parseLong(item.getAdd_time())));
        }
        // The amount string is shown as received, with no formatting.
        tvMoney.setText(item.getAmount());
        ClickUtils.applySingleDebouncing(holder.itemView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });
    }
}
