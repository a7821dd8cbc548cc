/*
 * Shows one row per item using the search key result layout, starting with no data given to the
 * base adapter. Convert reads no field of the item and only attaches a debounced click listener to
 * the row.
 */
package com.telvafen.user.doudoulai.ui.search.adapter;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvafen.user.doudoulai.R;

public class SearchKeyResultAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    public SearchKeyResultAdapter() {
        super(R.layout.layout_search_key_result_item, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        ClickUtils.applySingleDebouncing(holder.itemView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }
}
