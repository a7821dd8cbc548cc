/*
 * Shows a list of industry name strings with a check mark on the selected one. Tapping a row makes
 * it the selection and redraws the list so the mark moves.
 */
package com.telvafen.user.doudoulai.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvafen.user.doudoulai.R;

public class SelectIndustryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private String selectText;


    public SelectIndustryAdapter() {
        // Starts with no data; items are supplied later through the base adapter.
        super(R.layout.layout_select_industry_item, null);
    }

    public void setSelectText(String selectText) {
        this.selectText = selectText;
        notifyDataSetChanged();
    }

    public String getSelectText() {
        return selectText;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        TextView tv = holder.getView(R.id.text_tv);
        ImageView iv = holder.getView(R.id.select_iv);
        // The mark is hidden first because holders are recycled and may still show it from another
        // row.
        iv.setVisibility(View.GONE);
        tv.setText(""+item);
        if(item.equals(selectText)){
            iv.setVisibility(View.VISIBLE);
        }
        // Debounced so rapid repeat taps are ignored; setSelectText calls notifyDataSetChanged, so
        // every row rebinds and only rows equal to the new text show the mark.
        ClickUtils.applySingleDebouncing(holder.itemView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectText(item);
            }
        });
    }
}
