/*
 * Binds each project-experience entry of a resume into the same row layout used for work
 * experience. The company-name view shows the project name and the info view shows the achievement
 * text. Outside edit mode, a tap on a row opens ProjectExperienceActivity with the entry's fields.
 * The isEdit flag from setIsEdit hides the edit icon and blocks that tap, and the period is built
 * from the start and end dates with todate choosing its form.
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
import com.telvafen.user.doudoulai.ui.mine.ProjectExperienceActivity;

public class MyResumeProjectAdapter extends BaseQuickAdapter<MyResumeEntity.ProjectListBean, BaseViewHolder> {


    /**
     * A value of 1 hides the edit icon, and only 0 lets a tap open the editor. The field is read
     * on each bind and on each click.
     */
    int isEdit = 0;
    public MyResumeProjectAdapter() {
        super(R.layout.layout_my_resume_detail_experience_item, null);
    }

    public void setIsEdit(int isEdit){
        this.isEdit = isEdit;
        // Rebinds every row so icon visibility follows the new mode at once.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, MyResumeEntity.ProjectListBean item) {
        TextView projectName = helper.getView(R.id.tv_job_company_name);
        TextView time = helper.getView(R.id.tv_job_times);
        TextView role = helper.getView(R.id.tv_job_position_name);
        TextView project = helper.getView(R.id.tv_job_experience_info);
        // The role line of the shared layout is always hidden, although the role is still sent to
        // the editor.
        role.setVisibility(View.GONE);
        // Reset to visible first so recycled rows do not keep an icon hidden in an earlier
        // edit-mode bind.
        helper.getView(R.id.edit_iv).setVisibility(View.VISIBLE);
        if (isEdit == 1){
            helper.getView(R.id.edit_iv).setVisibility(View.GONE);
        }
        if (item!=null){
            projectName.setText(""+item.getProjectname());
            // Null, empty or "0" todate: a closed range such as 2019.1 - 2019.9. Any other value:
            // 2019.1 - 至今, and the end date is not used.
            if (StringUtils.isEmpty(item.getTodate())){
                time.setText(item.getStartyear() + "." + item.getStartmonth() + " - " + item.getEndyear() + "." + item.getEndmonth());
            }else {
                if (item.getTodate().equals("0")){
                    time.setText(item.getStartyear() + "." + item.getStartmonth() + " - " + item.getEndyear() + "." + item.getEndmonth());
                }else {
                    time.setText(item.getStartyear() + "." + item.getStartmonth() + " - " + "至今");
                }
            }
            // Visibility depends on achievement being non-empty. The text is set either way, so a
            // null value becomes "null" in a hidden view.
            project.setVisibility(StringUtils.isEmpty(item.getAchievement())? View.GONE : View.VISIBLE);
            project.setText(""+item.getAchievement());
        }

        ClickUtils.applySingleDebouncing(helper.itemView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only view mode (isEdit 0) opens the editor. The extras carry the id, pid, the
                // four date parts, todate, achievement, project name and role.
                if (isEdit == 0){
                    Intent intent = new Intent(mContext, ProjectExperienceActivity.class);
                    intent.putExtra("id", item.getId());
                    intent.putExtra("pid", item.getPid());
                    intent.putExtra("startYear", item.getStartyear());
                    intent.putExtra("startMonth", item.getStartmonth());
                    intent.putExtra("endYear", item.getEndyear());
                    intent.putExtra("endMonth", item.getEndmonth());
                    intent.putExtra("todate", item.getTodate());
                    intent.putExtra("projectInfo", item.getAchievement());
                    intent.putExtra("projectName", item.getProjectname());
                    intent.putExtra("role", item.getRole());
                    ActivityUtils.startActivity(intent);
                }
            }
        });
    }
}
