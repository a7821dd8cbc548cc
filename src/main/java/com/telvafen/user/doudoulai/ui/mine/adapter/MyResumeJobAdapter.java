/*
 * Binds each work-experience entry of a resume into the shared experience row layout. Outside edit
 * mode, a tap on a row opens JobExperienceActivity with the entry's fields. The isEdit flag,
 * changed through setIsEdit, both hides the edit icon and blocks that tap, and changing it rebinds
 * every row. The shown period is built from the start and end year and month, and todate chooses
 * between a closed range and an open-ended label.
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
import com.telvafen.user.doudoulai.ui.mine.JobExperienceActivity;

public class MyResumeJobAdapter extends BaseQuickAdapter<MyResumeEntity.WorkListBean, BaseViewHolder> {

    /**
     * Read on every bind and every click. A value of 1 hides the edit icon, and 0 lets a tap open
     * the editor. Any other value shows the icon but still blocks the tap.
     */
    int isEdit = 0;
    public MyResumeJobAdapter() {
        super(R.layout.layout_my_resume_detail_experience_item, null);
    }

    public void setIsEdit(int isEdit){
        this.isEdit = isEdit;
        // Rebinds all rows so rows already on screen pick up the new icon visibility. The click
        // listeners read the field when the tap happens.
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder helper, MyResumeEntity.WorkListBean item) {
        TextView companyName = helper.getView(R.id.tv_job_company_name);
        TextView time = helper.getView(R.id.tv_job_times);
        TextView position = helper.getView(R.id.tv_job_position_name);
        TextView experience = helper.getView(R.id.tv_job_experience_info);
        // The position line of the shared layout is always hidden for work entries, although the
        // job title is still sent to the editor as "position".
        position.setVisibility(View.GONE);
        // Set back to visible before the check, because a recycled row may still be GONE from an
        // earlier bind in edit mode.
        helper.getView(R.id.edit_iv).setVisibility(View.VISIBLE);
        if (isEdit == 1){
            helper.getView(R.id.edit_iv).setVisibility(View.GONE);
        }
        if (item!=null){
            // Concatenating with "" gives setText a String; a null company name shows as the text
            // "null".
            companyName.setText(""+item.getCompanyname());
            // A null, empty or "0" todate gives a closed range such as 2018.3 - 2020.7. Any other
            // todate gives 2018.3 - 至今 and ignores the end year and month.
            if (StringUtils.isEmpty(item.getTodate())){
                time.setText(item.getStartyear() + "." + item.getStartmonth() + " - " + item.getEndyear() + "." + item.getEndmonth());
            }else {
                if (item.getTodate().equals("0")){
                    time.setText(item.getStartyear() + "." + item.getStartmonth() + " - " + item.getEndyear() + "." + item.getEndmonth());
                }else {
                    time.setText(item.getStartyear() + "." + item.getStartmonth() + " - " + "至今");
                }
            }
            // Hidden when achievements is null or empty. The text is still set below, so the
            // hidden view may hold "null".
            experience.setVisibility(StringUtils.isEmpty(item.getAchievements())? View.GONE : View.VISIBLE);
            experience.setText(""+item.getAchievements());
        }

        // Debounced so that quick repeated taps open only one editor. The listener is set again on
        // each bind, which replaces the one left on a recycled row.
        ClickUtils.applySingleDebouncing(helper.itemView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extras carry the entry's id, pid, trade id and name, all four date parts,
                // todate, achievements, company name and job title under these keys.
                if (isEdit == 0){
                    Intent intent = new Intent(mContext, JobExperienceActivity.class);
                    intent.putExtra("id", item.getId());
                    intent.putExtra("pid", item.getPid());
                    intent.putExtra("tradeId", item.getTrade());
                    intent.putExtra("tradeCn", item.getTrade_cn());
                    intent.putExtra("startYear", item.getStartyear());
                    intent.putExtra("startMonth", item.getStartmonth());
                    intent.putExtra("endYear", item.getEndyear());
                    intent.putExtra("endMonth", item.getEndmonth());
                    intent.putExtra("todate", item.getTodate());
                    intent.putExtra("jobInfo", item.getAchievements());
                    intent.putExtra("companyName", item.getCompanyname());
                    intent.putExtra("position", item.getJobs());
                    ActivityUtils.startActivity(intent);
                }
            }
        });
    }
}
