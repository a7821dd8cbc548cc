/*
 * Binds each resume entry into a row of the enterprise home list, and opens the résumé detail
 * screen for that entry when its row is tapped. The adapter starts with no data until the host
 * supplies rows. BaseQuickAdapter then calls convert for each row it binds, with mContext supplied
 * by the library.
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
import com.telvafen.user.doudoulai.model.EnterpriseInterstResumeEntity;
import com.telvafen.user.doudoulai.network.imageloader.ImageLoader;
import com.telvafen.user.doudoulai.ui.mine.ResumeDetailActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public class EnterpriseHomeResumeAdapter extends BaseQuickAdapter<EnterpriseInterstResumeEntity, BaseViewHolder> {
    public EnterpriseHomeResumeAdapter() {
        super(R.layout.layout_enterprise_home_resume_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, EnterpriseInterstResumeEntity item) {
        CircleImageView photoImg = helper.getView(R.id.head_img);
        TextView nameTV = helper.getView(R.id.name);
        TextView ageTV = helper.getView(R.id.age);
        TextView experienceTV = helper.getView(R.id.experience);
        TextView districtTV = helper.getView(R.id.city);
        TextView positionTV = helper.getView(R.id.post_tv);
        TextView salaryTV = helper.getView(R.id.salary);
        TextView timeTV = helper.getView(R.id.time);


        // When the entry is null, the text and image views keep whatever a recycled row last
        // showed.
        if (item != null) {
            ImageLoader.getInstance().displayImage(mContext, item.getPhoto_img(), photoImg, R.mipmap.icon_avatar);
            nameTV.setText(item.getFullname());
            // Age is joined to an empty string so that setText receives a String. An int would be
            // taken by TextView as a resource id.
            ageTV.setText("" + item.getAge());
            experienceTV.setText(item.getExperience_cn());
            districtTV.setText(item.getDistrict_cn());
            positionTV.setText(item.getIntention_jobs());
            salaryTV.setText(item.getWage_cn());
            timeTV.setText(item.getTime());
        }

        // Single debouncing ignores repeated taps on this row within a short window, so one tap
        // opens one detail screen. The listener is replaced on every bind, so it refers to the
        // entry currently shown in the row.
        ClickUtils.applySingleDebouncing(helper.itemView, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ResumeDetailActivity.class);
                // The entry's uid is passed to the detail screen under the extra key "id".
                intent.putExtra("id", item.getUid());
                ActivityUtils.startActivity(intent);
            }
        });
    }
}
