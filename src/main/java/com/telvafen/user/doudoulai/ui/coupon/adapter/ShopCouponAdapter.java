/*
 * Lists a shop's coupons with their range, description and claimed count, and opens the coupon
 * receive-detail screen on tap. Items are the nested CouponListBean entries of MyShopCouponEntity,
 * supplied by the caller after construction.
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
import com.telvafen.user.doudoulai.model.MyShopCouponEntity;
import com.telvafen.user.doudoulai.ui.coupon.CouponReceiveDetailActivity;

public class ShopCouponAdapter extends BaseQuickAdapter<MyShopCouponEntity.CouponListBean, BaseViewHolder> {


    public ShopCouponAdapter() {
        super(R.layout.layout_shop_coupon_item, null);
    }


    @Override
    protected void convert(BaseViewHolder helper, MyShopCouponEntity.CouponListBean item) {
        TextView nameTv = helper.getView(R.id.tv_coupon_name);
        TextView briefTv = helper.getView(R.id.tv_coupon_brief);
        TextView countTv = helper.getView(R.id.tv_coupon_count);
        nameTv.setText(item.getCoupon_range());
        briefTv.setText(item.getCoupon_des());
        // A count of 3 reads 3人已领.
        countTv.setText(item.getCount() + "人已领");
        ClickUtils.applyGlobalDebouncing(helper.itemView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CouponReceiveDetailActivity.class);
                intent.putExtra("id", item.getId());
                // is_from = 1 is passed along with the id. The collected-coupon list opens the
                // same screen with only the id, so this extra is the only difference between the
                // two launches.
                intent.putExtra("is_from", 1);
                ActivityUtils.startActivity(intent);
            }
        });
    }

}
