/*
 * Supplies wallet list rows from the wallet item layout. Because items are plain Objects, no data
 * is bound to a row, and each row only gets a debounced click listener whose handler is empty.
 */
package com.telvafen.user.doudoulai.ui.mine.adapter;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvafen.user.doudoulai.R;

/**
 * @Description 我的钱包item
 */
public class MyWalletAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    public MyWalletAdapter() {
        super(R.layout.layout_my_wallet_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        ClickUtils.applySingleDebouncing(helper.itemView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });
    }
}
