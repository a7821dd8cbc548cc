/*
 * Lists search history keywords, putting each string into the tv_title text of a
 * layout_search_key_item row. The adapter starts with no data.
 */
package com.telvafen.user.doudoulai.ui.search.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvafen.user.doudoulai.R;

public class SearchHistoryKeyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SearchHistoryKeyAdapter() {
        super(R.layout.layout_search_key_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_title, item);
    }
}
