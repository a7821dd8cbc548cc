/*
 * Fills the same resume list row as the saved-jobs list, using job-application entities. It binds
 * job name, wage, application time, education, experience, company, contact and company photo,
 * plus a verified badge for one audit status. Tapping a row opens EnterpriseJobDetailActivity for
 * the applied job's id.
 */
package com.telvafen.user.doudoulai.ui.mine.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.model.JobApplyEntity;
import com.telvafen.user.doudoulai.network.imageloader.ImageLoader;
import com.telvafen.user.doudoulai.ui.enterprise.EnterpriseJobDetailActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalResumeAdapter extends BaseQuickAdapter<JobApplyEntity, BaseViewHolder> {


    public PersonalResumeAdapter() {
        super(R.layout.layout_personal_list_resume_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, JobApplyEntity item) {
        TextView tvPosition = helper.getView(R.id.position_tv);
        TextView tvXinzai = helper.getView(R.id.xinzi_tv);
        TextView tvTime = helper.getView(R.id.time_tv);
        TextView tvXueli = helper.getView(R.id.xueli_tv);
        TextView tvExperience = helper.getView(R.id.experience_tv);
        TextView tvCity = helper.getView(R.id.city);
        TextView tvCompany = helper.getView(R.id.company_tv);
        CircleImageView circleImageView = helper.getView(R.id.logo_iv);
        ImageView imageView = helper.getView(R.id.rz_iv);
        TextView name = helper.getView(R.id.name_tv);
        if (item != null) {
            // Each "" prefix turns the getter's result into a String, so a null field shows as
            // "null" instead of an empty line.
            tvPosition.setText("" + item.getJobs_name());
            tvXinzai.setText("" + item.getWage_cn());
            // The time shown is when the application was added, not when the job was posted.
            tvTime.setText("" + item.getApply_addtime());
            tvXueli.setText("" + item.getEducation_cn());
            tvExperience.setText("" + item.getExperience_cn());
            // The city is always blanked, so a recycled row never shows an earlier value.
            tvCity.setText("");
            tvCompany.setText("" + item.getCompanyname());
            // The badge is hidden first and shown only for audit_status "1". A null, empty or
            // other value keeps it hidden, and the isEmpty check keeps equals off null.
            imageView.setVisibility(View.GONE);
            if (!StringUtils.isEmpty(item.getAudit_status())) {
                if (item.getAudit_status().equals("1")) {
                    imageView.setVisibility(View.VISIBLE);
                }
            }
            // The company photo is loaded into the round logo view, with icon_avatar passed as the
            // fallback resource.
            ImageLoader.getInstance().displayImage(mContext, item.getPhoto_img(), circleImageView, R.mipmap.icon_avatar);
            name.setText(item.getContact());
        }

        ClickUtils.applySingleDebouncing(helper.itemView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, EnterpriseJobDetailActivity.class);
                // Passes only the job id, under the "job_id" key that the detail screen receives
                // from every job list.
                intent.putExtra("job_id", item.getJobs_id());
                ActivityUtils.startActivity(intent);
            }
        });
    }
}
