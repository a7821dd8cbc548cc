/*
 * Shows resumes sent to the company's jobs, using the same row layout as the saved-resume list but
 * its own fields: avatar, district, intended job, wage and apply time. Tapping a row opens resume
 * detail with the applicant's userid as the "id" extra.
 */
package com.telvafen.user.doudoulai.ui.mine.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.model.CompanyResumesApplyEntity;
import com.telvafen.user.doudoulai.network.imageloader.ImageLoader;
import com.telvafen.user.doudoulai.ui.mine.ResumeDetailActivity;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 企业端-订单-我的简历
 */
public class EnterpriseOrderResumeAdapter extends BaseQuickAdapter<CompanyResumesApplyEntity, BaseViewHolder> {

    public EnterpriseOrderResumeAdapter() {
        super(R.layout.layout_enterprise_home_resume_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyResumesApplyEntity item) {
        CircleImageView headImg = helper.getView(R.id.head_img);
        TextView nameTv = helper.getView(R.id.name);
        TextView ageTv = helper.getView(R.id.age);
        TextView workexperienceTv = helper.getView(R.id.experience);
        TextView cityTv = helper.getView(R.id.city);
        TextView postTv = helper.getView(R.id.post_tv);
        TextView salaryTv = helper.getView(R.id.salary);
        TextView timeTv = helper.getView(R.id.time);
        // A row bound to a null entry keeps whatever its recycled view showed before.
        if (item != null) {
            ImageLoader.getInstance().displayImage(mContext, item.getAvatars(), headImg, R.mipmap.icon_avatar);
            nameTv.setText(item.getFullname());
            // The + "" makes a String, so the text form of setText is used rather than the
            // resource-id form.
            ageTv.setText(item.getAge() + "");
            workexperienceTv.setText(item.getExperience_cn());
            cityTv.setText(item.getDistrict_cn());
            postTv.setText(item.getIntention_jobs());
            salaryTv.setText(item.getWage_cn());
            timeTv.setText(item.getApply_addtime());
        }
        ClickUtils.applySingleDebouncing(helper.itemView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ResumeDetailActivity.class);
                // This list keys the detail screen by userid, while the saved-resume list keys it
                // by uid; both go under "id".
                intent.putExtra("id", item.getUserid());
                ActivityUtils.startActivity(intent);
            }
        });
    }
}
