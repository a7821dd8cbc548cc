/*
 * Displays strings as chips in a single-choice style, highlighting the chip whose text equals
 * selectStr with a stroked background and accent text color. Each debounced tap saves the chip's
 * text and position and rebinds all rows. Because selection is compared by text, equal strings are
 * highlighted together, and a null selectStr highlights nothing.
 */
package com.telvafen.user.doudoulai.ui.search.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvafen.user.doudoulai.R;

public class ScreenPositionAdapter2 extends BaseQuickAdapter<String, BaseViewHolder> {
    private int select = 0;
    private String selectStr;

    public ScreenPositionAdapter2() {
        super(R.layout.layout_search_key_item, null);
    }

    public String getSelectStr() {
        return selectStr;
    }

    /**
     * Stores the value only; call a notify method afterwards for the highlight to change on
     * screen.
     */
    public void setSelectStr(String selectStr) {
        this.selectStr = selectStr;
    }

    @SuppressLint("NewApi")
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        LinearLayout itemLayout = helper.getView(R.id.item_ly);
        TextView titleView = helper.getView(R.id.tv_title);
        // Plain style first, so a recycled row never keeps the highlight from the item it showed
        // before.
        itemLayout.setBackground(mContext.getDrawable(R.drawable.shape_solid_bg_roud_2_f5f6fa));

        titleView.setText(item);
        titleView.setTextColor(mContext.getColor(R.color.text_color));
        if (item.equals(selectStr)) {
            itemLayout.setBackground(mContext.getDrawable(R.drawable.shape_stroke_bk_roud_2_fdbf10));
            titleView.setTextColor(mContext.getColor(R.color.color_FDBF10));
        }

        ClickUtils.applySingleDebouncing(helper.itemView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select = helper.getAdapterPosition();
                setSelectStr(item);
                // The whole list is rebound so the old highlighted chip reverts to the plain
                // style.
                notifyDataSetChanged();
            }
        });
    }
}
