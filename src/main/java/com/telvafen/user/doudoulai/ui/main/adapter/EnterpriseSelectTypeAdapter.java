/*
 * Shows job types as toggleable chips, and any number of them may be selected at once. The
 * selected state lives in each CompanyJobTypeEntity through isSelect and setSelect. Callers
 * therefore read the choice back from the adapter's data items rather than from the adapter
 * itself.
 */
package com.telvafen.user.doudoulai.ui.main.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.model.CompanyJobTypeEntity;

import java.util.ArrayList;
import java.util.List;

public class EnterpriseSelectTypeAdapter extends BaseQuickAdapter<CompanyJobTypeEntity, BaseViewHolder> {
    private List<CompanyJobTypeEntity> selectList = new ArrayList<>();

    public EnterpriseSelectTypeAdapter() {
        super(R.layout.dialog_enterprise_select_job_type, null);
    }

    @SuppressLint("NewApi")
    @Override
    protected void convert(BaseViewHolder helper, CompanyJobTypeEntity item) {
        TextView textView = helper.getView(R.id.text);
        textView.setText("" + item.getType());
        // The background is chosen from the entity's flag on every bind, so recycled views match
        // their current item.
        if (item.isSelect()) {
            textView.setBackground(mContext.getDrawable(R.drawable.selector_shape_stroke_fdd610_fdbf10));
        } else {
            textView.setBackground(mContext.getDrawable(R.drawable.shape_stroke_bg_roud_6_edecef));
        }
        // A tap flips the entity's flag and repaints only this chip's background directly, without
        // notifying the adapter, so other rows are not rebound.
        ClickUtils.applyGlobalDebouncing(helper.itemView, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.isSelect()) {
                    item.setSelect(false);
                    textView.setBackground(mContext.getDrawable(R.drawable.shape_stroke_bg_roud_6_edecef));
                } else {
                    item.setSelect(true);
                    textView.setBackground(mContext.getDrawable(R.drawable.selector_shape_stroke_fdd610_fdbf10));
                }
            }
        });
    }
}
