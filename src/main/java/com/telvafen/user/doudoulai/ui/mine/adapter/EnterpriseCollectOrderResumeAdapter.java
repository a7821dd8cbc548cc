/*
 * Binds saved resumes into rows of the shared home resume layout and opens the resume detail
 * screen when a row is tapped. Only the photo, name, age, experience, job and saved time are
 * filled in. The detail screen is keyed by the entry's uid under the extra "id".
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
import com.telvafen.user.doudoulai.model.CompanyCollectResumeEntity;
import com.telvafen.user.doudoulai.network.imageloader.ImageLoader;
import com.telvafen.user.doudoulai.ui.mine.ResumeDetailActivity;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 企业首页-简历收藏
 */
public class EnterpriseCollectOrderResumeAdapter extends BaseQuickAdapter<CompanyCollectResumeEntity, BaseViewHolder> {

    public EnterpriseCollectOrderResumeAdapter() {
        super(R.layout.layout_enterprise_home_resume_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyCollectResumeEntity item) {
        CircleImageView headImg = helper.getView(R.id.head_img);
        TextView nameTv = helper.getView(R.id.name);
        TextView ageTv = helper.getView(R.id.age);
        TextView workexperienceTv = helper.getView(R.id.experience);
        TextView cityTv = helper.getView(R.id.city);
        TextView postTv = helper.getView(R.id.post_tv);
        TextView salaryTv = helper.getView(R.id.salary);
        TextView timeTv = helper.getView(R.id.time);
        // Text is filled in only for a non-null entry, and the photo falls back to the default
        // avatar.
        if (item != null) {
            ImageLoader.getInstance().displayImage(mContext, item.getPhoto_img(), headImg, R.mipmap.icon_avatar);
            nameTv.setText(item.getFullname());
            // The + "" makes a String, so the text form of setText is used rather than a form that
            // treats a number as a resource id.
            ageTv.setText(item.getAge() + "");
            workexperienceTv.setText(item.getExperience_cn());
            postTv.setText(item.getJobs_name_());
            timeTv.setText(item.getFavorites_addtime());
        }
        // Single debouncing ignores repeat taps on this row within the debounce window, so one tap
        // opens one detail screen. The listener uses the item bound now and is replaced on each
        // rebind.
        ClickUtils.applySingleDebouncing(helper.itemView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ResumeDetailActivity.class);
                intent.putExtra("id", item.getUid());
                ActivityUtils.startActivity(intent);
            }
        });
    }
}
