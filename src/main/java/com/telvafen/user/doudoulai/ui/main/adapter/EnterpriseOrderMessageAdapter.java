/*
 * Binds each incoming-interview entry into a row of the enterprise home order-message list,
 * showing name, photo, intended job, wage and interview time. Tapping a row opens the résumé
 * detail screen for the entry's uid. BaseQuickAdapter calls convert for each row, and the adapter
 * starts empty until data is supplied.
 */
package com.telvafen.user.doudoulai.ui.main.adapter;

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

public class EnterpriseOrderMessageAdapter extends BaseQuickAdapter<EnterpriseInterviewListEntity.ComminglistBean, BaseViewHolder> {
    public EnterpriseOrderMessageAdapter() {
        super(R.layout.layout_enterprise_home_order_message_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, EnterpriseInterviewListEntity.ComminglistBean item) {
        TextView nameTV = helper.getView(R.id.name_tv);
        TextView positionTV = helper.getView(R.id.post_tv);
        TextView salaryTV = helper.getView(R.id.salary);
        CircleImageView photoIV = helper.getView(R.id.head_img);
        TextView interviewTV = helper.getView(R.id.interview_tv);
        TextView timeTV = helper.getView(R.id.time);

        nameTV.setText(item.getFullname());
        ImageLoader.getInstance().displayImage(mContext, item.getPhoto_img(), photoIV, R.mipmap.icon_avatar);
        positionTV.setText(item.getIntention_jobs());
        salaryTV.setText(item.getWage_cn());
        timeTV.setText(item.getInterview_time());

        // Single debouncing drops repeated taps on the same row within a short interval. The
        // listener is replaced on each bind, so it targets the entry currently shown.
        ClickUtils.applySingleDebouncing(helper.itemView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ResumeDetailActivity.class);
                // The uid is passed under the "id" extra, the same key the home résumé list uses
                // to open this screen.
                intent.putExtra("id", item.getUid());
                ActivityUtils.startActivity(intent);
            }
        });
    }
}
