/*
 * Shows the user's collected coupons, one row per MyFavorCouponEntity, each with a status badge,
 * and a tap opens the coupon's receive-detail screen. The caller supplies the data after
 * construction. Both branches set text, colour and background, so a recycled row never keeps the
 * previous coupon's badge.
 */
package com.telvafen.user.doudoulai.ui.coupon.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.model.MyFavorCouponEntity;
import com.telvafen.user.doudoulai.ui.coupon.CouponReceiveDetailActivity;

public class MyCollectCouponAdapter extends BaseQuickAdapter<MyFavorCouponEntity, BaseViewHolder> {

    public MyCollectCouponAdapter() {
        super(R.layout.layout_dialog_coupon_receive_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFavorCouponEntity item) {
        TextView nameTv = helper.getView(R.id.name_tv);
        TextView contentTv = helper.getView(R.id.content_tv);
        TextView receiveTv = helper.getView(R.id.receive_tv);

        nameTv.setText(item.getCoupon_range());
        contentTv.setText(item.getCoupon_des());

        // Status "2" gets the white-text stroked badge reading 已领取. Every other value, including
        // unexpected ones, is shown as 已使用. getStatus() must not return null, since equals is
        // called on it.
        if (item.getStatus().equals("2")) {
            receiveTv.setText("已领取");
            receiveTv.setTextColor(mContext.getResources().getColor(R.color.white));
            receiveTv.setBackground(mContext.getResources().getDrawable(R.drawable.selector_shape_stroke_ffa250_ff7151));
        } else {
            receiveTv.setText("已使用");
            receiveTv.setTextColor(mContext.getResources().getColor(R.color.color_ffc0c2cf));
            receiveTv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_stroke_bk_roud_12_edecef));
        }

        ClickUtils.applyGlobalDebouncing(helper.itemView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the coupon id is passed, under "id". ShopCouponAdapter opens the same
                // screen and also adds is_from.
                Intent intent = new Intent(mContext, CouponReceiveDetailActivity.class);
                intent.putExtra("id", item.getCid());
                ActivityUtils.startActivity(intent);
            }
        });
    }
}
