/*
 * Shows twenty rows of the coupon receive dialog layout whatever data it holds; convert binds
 * nothing, so each row displays only the layout's own content.
 */
package com.telvafen.user.doudoulai.ui.coupon.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvafen.user.doudoulai.R;

public class DialogCouponReceiveAdapter extends BaseQuickAdapter<Object,BaseViewHolder> {
    public DialogCouponReceiveAdapter() {
        super(R.layout.layout_dialog_coupon_receive_item, null);
    }
    @Override
    protected void convert(BaseViewHolder helper, Object item) {

    }

    @Override
    public int getItemCount() {
        return 20;
    }
}
