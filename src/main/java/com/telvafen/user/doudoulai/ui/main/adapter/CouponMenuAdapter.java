/*
 * Renders each menu string into a text item. Only the entry equal to selectedItem, which starts as
 * "全部", gets the selected state.
 */
package com.telvafen.user.doudoulai.ui.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvafen.user.doudoulai.R;

/**
 * @Description:惠联盟的菜单选择操作适配器
 **/
public class CouponMenuAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private String selectedItem = "全部";

    public CouponMenuAdapter() {
        super(R.layout.layout_home_coupon_menu_text_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_text, item);
        // Both branches set the state because a recycled view may still carry the previous item's
        // selection.
        if (selectedItem.equals(item)) {
            helper.getView(R.id.tv_text).setSelected(true);
        } else {
            helper.getView(R.id.tv_text).setSelected(false);
        }

    }
}
