/*
 * Binds each finished interview entry with its company name, company photo, job name, wage and
 * interview time. A tap on a row opens the job detail screen keyed by the job id. convert reads
 * item without a null check, so every list entry must be non-null.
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
import com.telvafen.user.doudoulai.model.PersonalInterviewListEntity;
import com.telvafen.user.doudoulai.network.imageloader.ImageLoader;
import com.telvafen.user.doudoulai.ui.enterprise.EnterpriseJobDetailActivity;
import com.makeramen.roundedimageview.RoundedImageView;

public class PersonalOrderFinishAdapter extends BaseQuickAdapter<PersonalInterviewListEntity.PasslistBean, BaseViewHolder> {


    public PersonalOrderFinishAdapter() {
        super(R.layout.layout_personal_mine_order_finish__item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonalInterviewListEntity.PasslistBean item) {
        TextView tvName = helper.getView(R.id.name_tv);
        TextView tvPost = helper.getView(R.id.post_tv);
        TextView tvSalary = helper.getView(R.id.salary);
        RoundedImageView roundedImageView = helper.getView(R.id.head_img);
        TextView tvTime = helper.getView(R.id.time);
        tvName.setText(item.getCompany_name());
        // The company photo loads into the rounded head image, with icon_avatar passed as the
        // fallback resource.
        ImageLoader.getInstance().displayImage(mContext, item.getPhoto_img(), roundedImageView, R.mipmap.icon_avatar);
        tvPost.setText(item.getJobs_name());
        tvSalary.setText(item.getWage_cn());
        // Appending "" turns whatever getInterview_time returns into a String; null shows as
        // "null".
        tvTime.setText(item.getInterview_time()+"");

        ClickUtils.applySingleDebouncing(helper.itemView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the job id is passed, under "job_id", the same key the other job lists use.
                Intent intent = new Intent(mContext, EnterpriseJobDetailActivity.class);
                intent.putExtra("job_id", item.getJobs_id());
                ActivityUtils.startActivity(intent);
            }
        });
    }
}
