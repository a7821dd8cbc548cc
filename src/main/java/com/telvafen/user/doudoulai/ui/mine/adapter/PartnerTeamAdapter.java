/*
 * Shows each team member's username, mobile number, avatar and registration date in a partner team
 * row. All binding happens inside the null check on the item.
 */
package com.telvafen.user.doudoulai.ui.mine.adapter;

import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.model.PartnerTeamEntity;
import com.telvafen.user.doudoulai.network.imageloader.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

public class PartnerTeamAdapter extends BaseQuickAdapter<PartnerTeamEntity.ListBean, BaseViewHolder> {

    public PartnerTeamAdapter() {
        super(R.layout.layout_partner_team_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartnerTeamEntity.ListBean item) {
        if (item!=null){
            TextView name = helper.getView(R.id.tv_user_name);
            name.setText(item.getUsername());
            TextView phone = helper.getView(R.id.tv_user_phone);
            phone.setText(item.getMobile());

            TextView date = helper.getView(R.id.tv_user_join_date);

            CircleImageView circleImageView = helper.getView(R.id.iv_user_avatar);
            ImageLoader.getInstance().displayImage(mContext, item.getAvatars(), circleImageView, R.mipmap.icon_avatar);
            // reg_time is read as epoch milliseconds in a decimal string. A null or non-numeric
            // value throws NumberFormatException during binding, and a valid value is formatted by
            // TimeUtils in the device time zone.
            date.setText(TimeUtils.millis2String(Long.parseLong(item.getReg_time())));
        }
    }
}
