/*
 * Binds job-position entries to the rows of a BaseQuickAdapter list and opens the job detail
 * screen when a row is tapped. The data comes through the base class; convert runs for each row,
 * writes the text fields and avatar, and replaces the row's click listener.
 */
package com.telvafen.user.doudoulai.ui.main.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.model.HomePositionListEntity;
import com.telvafen.user.doudoulai.ui.enterprise.EnterpriseJobDetailActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomePositionAdapter extends BaseQuickAdapter<HomePositionListEntity, BaseViewHolder> {
    public HomePositionAdapter() {
        // A null list makes the adapter start with no rows until data is set.
        super(R.layout.layout_resume_item, null);
    }
    @Override
    protected void convert(BaseViewHolder helper, HomePositionListEntity item) {
        TextView positionTv = helper.getView(R.id.position_tv);
        TextView xinziTv = helper.getView(R.id.xinzi_tv);
        TextView xueliTv = helper.getView(R.id.xueli_tv);
        TextView experienceTv = helper.getView(R.id.experience_tv);
        TextView cityTv = helper.getView(R.id.city);
        TextView companyTv = helper.getView(R.id.company_tv);
        CircleImageView headIv = helper.getView(R.id.head_iv);
        ImageView rzIv = helper.getView(R.id.rz_iv);
        TextView nameIv = helper.getView(R.id.name_iv);
        TextView rangeTv = helper.getView(R.id.range_tv);
        // Each value is concatenated with an empty string to turn it into a String, so a null
        // field appears as the text "null".
        if (item != null) {
            positionTv.setText(item.getJobs_name()+"");
            xinziTv.setText(item.getWage_cn()+"");
            xueliTv.setText(item.getEducation_cn()+"");
            experienceTv.setText(item.getExperience_cn()+"");
            cityTv.setText(item.getDistrict_cn()+"");
            rangeTv.setText(item.getDistance()+"");
            nameIv.setText(item.getNickname()+"");
            // The company text is cleared on every bind, so a recycled row never keeps earlier
            // text.
            companyTv.setText("");
            // The placeholder drawable shows while the photo loads.
            Glide.with(mContext).load(item.getPhoto_img()).apply(RequestOptions.placeholderOf(R.drawable.ease_default_expression)).into(headIv);
        }
        // Debounced, so quick repeat taps open only one detail screen; the job's id is sent under
        // the key "job_id".
        ClickUtils.applySingleDebouncing(helper.itemView, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), EnterpriseJobDetailActivity.class);
                intent.putExtra("job_id", item.getId());
                ActivityUtils.startActivity(intent);
            }
        });
    }
}
