/*
 * Shows finished interview entries with the name, photo, intended job, wage and interview time.
 * Tapping a row opens the resume detail screen for the entry's uid. The entry is used without a
 * null check, so each bound item must be non-null.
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
import com.telvafen.user.doudoulai.model.EnterpriseInterviewListEntity;
import com.telvafen.user.doudoulai.network.imageloader.ImageLoader;
import com.telvafen.user.doudoulai.ui.mine.ResumeDetailActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public class EnterpriseOrderFinishAdapter extends BaseQuickAdapter<EnterpriseInterviewListEntity.ComminglistBean, BaseViewHolder> {

    public EnterpriseOrderFinishAdapter() {
        super(R.layout.layout_enterprise_mine_order_finish__item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, EnterpriseInterviewListEntity.ComminglistBean item) {
        TextView nameTv = helper.getView(R.id.name_tv);
        TextView postTv = helper.getView(R.id.post_tv);
        TextView salaryTv = helper.getView(R.id.salary);
        CircleImageView headImg = helper.getView(R.id.head_img);
        TextView interviewTv = helper.getView(R.id.interview_tv);
        TextView timeTv = helper.getView(R.id.time);
        nameTv.setText(item.getFullname());
        // The photo loads with the default avatar as its placeholder.
        ImageLoader.getInstance().displayImage(mContext,item.getPhoto_img(),headImg,R.mipmap.icon_avatar);
        postTv.setText(item.getIntention_jobs());
        salaryTv.setText(item.getWage_cn());
        timeTv.setText(item.getInterview_time());

        // A tap passes the uid under "id" to the resume detail screen. Debouncing stops a double
        // tap from opening that screen twice.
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
