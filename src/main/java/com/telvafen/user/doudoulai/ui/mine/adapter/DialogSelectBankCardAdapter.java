/*
 * List adapter for choosing one bank card in a dialog. A row shows a check mark when its card name
 * equals selectText. Tapping a row stores its position and sets selectText, and the full rebind
 * that follows moves the mark. The getters read the card at selectPosition, not selectText.
 */
package com.telvafen.user.doudoulai.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.model.SelectCardListEntity;

public class DialogSelectBankCardAdapter extends BaseQuickAdapter<SelectCardListEntity, BaseViewHolder> {

    private String selectId;

    private String selectText;

    /**
     * Starts at 0, so before any tap or match the getters report the first card. They need a row
     * to exist at this position.
     */
    private int selectPosition;

    public String getSelectText() {
        return getItem(selectPosition).getCard_name();
    }

    public void setSelectText(String selectText) {
        this.selectText = selectText;
        notifyDataSetChanged();
    }
    public String getSelectId() {
        return  getItem(selectPosition).getId();
    }

    public DialogSelectBankCardAdapter() {
        super(R.layout.dialog_select_card_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectCardListEntity item) {
        TextView mCardNameTv = helper.getView(R.id.card_name);
        ImageView mSelectIv = helper.getView(R.id.select_iv);
        // Hidden first because a recycled row keeps the state of the card it last showed.
        mSelectIv.setVisibility(View.GONE);
        mCardNameTv.setText(item.getCard_name());
        if (!StringUtils.isEmpty(selectText)) {

        }
        // Binding also records the position of the matched row. If two cards share a name, each
        // shows the mark and the last one bound wins. The card name must not be null.
        if (item.getCard_name().equals(selectText)) {
            mSelectIv.setVisibility(View.VISIBLE);
            selectPosition = helper.getAdapterPosition();
        }
        ClickUtils.applySingleDebouncing(helper.itemView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is stored before setSelectText triggers notifyDataSetChanged, so
                // the rebind and the getters agree.
                selectPosition = helper.getAdapterPosition();
                setSelectText(item.getCard_name());
            }
        });
    }
}
