/*
 * Shows four rows of the use-instruction layout whatever data it holds; convert binds nothing, so
 * each row displays only its layout's own content.
 */
package com.telvafen.user.doudoulai.ui.coupon.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvafen.user.doudoulai.R;

public class CouponUseInstructionAdapter extends BaseQuickAdapter<Object,BaseViewHolder> {
    public CouponUseInstructionAdapter() {
        super(R.layout.layout_coupon_use_instruction_item,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {

    }

    @Override
    public int getItemCount() {
        return 4;
    }
}
