/*
 * Binds a resume's education entries into rows showing the school and a date range, and lets the
 * user open an entry for editing. The isEdit flag, set through setIsEdit, switches rows between
 * editable and view-only and rebinds all of them. When a row is tapped in editable mode, every
 * field of the entry is passed to EducationExperienceActivity so that screen can show and change
 * the entry.
 */
package com.telvafen.user.doudoulai.ui.mine.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.model.MyResumeEntity;
import com.telvafen.user.doudoulai.ui.mine.EducationExperienceActivity;

public class MyResumeEducationAdapter extends BaseQuickAdapter<MyResumeEntity.EducationListBean, BaseViewHolder> {
    /**
     * 0 shows the edit icon and enables tap-to-edit, and 1 hides the icon. A tap opens the editor
     * only when the value is 0.
     */
    int isEdit = 0;
    public MyResumeEducationAdapter() {
        super(R.layout.layout_my_resume_detail_education_item, null);
    }

    public void setIsEdit(int isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, MyResumeEntity.EducationListBean item) {
        TextView universityTv = helper.getView(R.id.university_tv);
        TextView universityTimeTv = helper.getView(R.id.university_time_tv);
        // Made visible first so a recycled row doesn't keep a hidden state.
        helper.getView(R.id.iv_edit).setVisibility(View.VISIBLE);
        if(isEdit==1){
            helper.getView(R.id.iv_edit).setVisibility(View.GONE);
        }
        if (item != null) {
            universityTv.setText(item.getSchool());
            // An empty or "0" todate prints a closed range such as 2015.9 - 2019.6. Any other
            // value prints the start followed by 至今 in place of an end date. isEmpty is checked
            // first so a null todate never reaches equals.
            if (StringUtils.isEmpty(item.getTodate())){
                universityTimeTv.setText(item.getStartyear() + "." + item.getStartmonth() + " - " + item.getEndyear() + "." + item.getEndmonth());
            }else if (item.getTodate().equals("0")){
                universityTimeTv.setText(item.getStartyear() + "." + item.getStartmonth() + " - " + item.getEndyear() + "." + item.getEndmonth());
            }else {
                universityTimeTv.setText(item.getStartyear() + "." + item.getStartmonth() + " - 至今" );
            }
        }
        ClickUtils.applySingleDebouncing(helper.itemView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read at tap time, so a later setIsEdit also applies to rows that are
                // already bound.
                if(isEdit==0) {
                    // The extras carry the id, pid and each field under the keys shown, so the
                    // editor works on this entry.
                    Intent intent = new Intent(mContext, EducationExperienceActivity.class);
                    intent.putExtra("id", item.getId());
                    intent.putExtra("pid", item.getPid());
                    intent.putExtra("schoolname", item.getSchool());
                    intent.putExtra("education_cn", item.getEducation_cn());
                    intent.putExtra("education", item.getEducation());
                    intent.putExtra("startYear", item.getStartyear());
                    intent.putExtra("startMonth", item.getStartmonth());
                    intent.putExtra("endYear", item.getEndyear());
                    intent.putExtra("endMonth", item.getEndmonth());
                    intent.putExtra("todate", item.getTodate());
                    intent.putExtra("speciality", item.getSpeciality());
                    ActivityUtils.startActivity(intent);
                }
            }
        });
    }
}
