/*
 * Shows the enterprise's positions as a single-choice list for picking the position of an
 * interview. The chosen row is tracked by selectId. Tapping a row or calling setSelectId changes
 * it and redraws every row, so only the matching row shows its check mark. getListBean looks up
 * the bean whose id equals selectId in the current data. setNature switches how the salary text is
 * built and also redraws all rows.
 */
package com.telvafen.user.doudoulai.ui.main.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.model.EnterprisePositionListEntity;

public class EnterpriseInterviewSelectPositionAdapter extends BaseQuickAdapter<EnterprisePositionListEntity.ListBean, BaseViewHolder> {
    /**
     * Starts empty, so no row is checked until a selection is made.
     */
    private String selectId = "";
    private int selectPosition;
    private int nature;

    public void setNature(int nature) {
        this.nature = nature;
        notifyDataSetChanged();
    }

    public String getSelectId() {
        return selectId;
    }

    public void setSelectId(String selectId) {
        this.selectId = selectId;
        notifyDataSetChanged();
    }

    public EnterprisePositionListEntity.ListBean getListBean() {
        for (EnterprisePositionListEntity.ListBean bean : getData()) {
            // Calling equals on selectId means a bean with a null id does not throw. The loop
            // returns null when no bean matches, for example after the data has been replaced.
            if (selectId.equals(bean.getId())) {
                return bean;
            }
        }
        return null;
    }

    EnterprisePositionListEntity.ListBean mListBean;

    public EnterpriseInterviewSelectPositionAdapter() {
        super(R.layout.layout_enterprise_interview_select_position_item, null);
    }

    @SuppressLint("NewApi")
    @Override
    protected void convert(BaseViewHolder helper, EnterprisePositionListEntity.ListBean item) {
        TextView nameTV = helper.getView(R.id.tv_position_name);
        TextView salaryTV = helper.getView(R.id.tv_position_salary);
        TextView addressTV = helper.getView(R.id.tv_position_address);
        TextView educationTV = helper.getView(R.id.tv_position_education);
        TextView experienceTV = helper.getView(R.id.tv_position_experience);
        ImageView selectIV = helper.getView(R.id.iv_select);

        nameTV.setTextColor(Utils.getApp().getColor(R.color.text_color));
        salaryTV.setTextColor(Utils.getApp().getColor(R.color.color_FDBF10));

        nameTV.setText(item.getJobs_name());
        // Nature 62 shows the ready-made wage_cn text. Any other value builds it from money, type
        // and settlement, e.g. "100", "A", "B" gives "100 A  B", with two spaces before the
        // settlement.
        if (nature == 62) {
            salaryTV.setText(item.getWage_cn());
        } else {
            salaryTV.setText(item.getMoney() + " " + item.getType() + "  " + item.getSettlement());
        }
        addressTV.setText(item.getDistrict_cn());
        educationTV.setText(item.getEducation_cn());
        experienceTV.setText(item.getExperience_cn());
        // Hidden first, so a recycled row that was checked before does not stay checked.
        selectIV.setVisibility(View.GONE);
        // Prefixing "" turns a null id into the text "null", so the comparison itself never
        // throws.
        if (selectId.equals("" + item.getId())) {
            selectIV.setVisibility(View.VISIBLE);
            selectPosition = helper.getAdapterPosition();
        }

        // Global debouncing blocks taps on any view for a short period after a tap. The click
        // stores the new id and redraws all rows, so the previous check mark disappears.
        ClickUtils.applyGlobalDebouncing(helper.itemView, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectPosition = helper.getAdapterPosition();
                selectId = item.getId();
                notifyDataSetChanged();
            }
        });
    }
}
