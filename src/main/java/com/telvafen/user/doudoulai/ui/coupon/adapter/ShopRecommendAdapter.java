/*
 * Renders coupon product cards with a title, a logo, the original and discount prices and a claim
 * status, and opens the goods detail screen on tap. The class is marked deprecated. Both prices
 * get a ¥ prefix and go through TextViewUtil with that symbol paired with a 0.8 factor.
 */
package com.telvafen.user.doudoulai.ui.coupon.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.model.CouponShopEntity;
import com.telvafen.user.doudoulai.network.imageloader.ImageLoader;
import com.telvafen.user.doudoulai.ui.coupon.CouponGoodsDetailActivity;
import com.telvafen.user.doudoulai.util.TextViewUtil;

@Deprecated
public class ShopRecommendAdapter extends BaseQuickAdapter<CouponShopEntity, BaseViewHolder> {


    public ShopRecommendAdapter() {
        super(R.layout.layout_home_coupon_info_item, null);
    }


    @Override
    protected void convert(BaseViewHolder helper, CouponShopEntity item) {
        helper.setText(R.id.tv_coupon_name, item.getCoupon_title());

        // icon_company_img is passed to ImageLoader as the default image for the logo.
        ImageLoader.getInstance().displayImage(helper.itemView.getContext(),
                item.getLogo(), (ImageView)
                        helper.getView(R.id.iv_coupon_img),
                R.mipmap.icon_company_img);

        // An original price of 25 becomes ¥25. The ¥ entry in the string array is paired with 0.8f
        // in the float array given to the util.
        TextViewUtil.setTextViewFormatString((TextView) helper.getView(R.id.tv_coupon_price)
                , "¥" + item.getOrigin_price()
                , new String[]{"¥"}, null, new float[]{0.8f}, null);

        TextViewUtil.setTextViewFormatString((TextView) helper.getView(R.id.tv_coupon_discount_price)
                , "¥" + item.getDiscount_price()
                , new String[]{"¥"}, null, new float[]{0.8f}, null);

        // tv_coupon_brief gets getDiscount_price(), the same value as the discount price above but
        // without the ¥ formatting.
        helper.setText(R.id.tv_coupon_brief, item.getDiscount_price());
        TextView statusTv = helper.getView(R.id.tv_coupon_status);
        // Only the string "1" counts as claimed. Null or any other value shows 领取 unselected, and
        // calling equals on the literal keeps a null from throwing.
        if ("1".equals(item.getIs_get())) {
            statusTv.setText("已领取");
            statusTv.setSelected(true);
        } else {
            statusTv.setText("领取");
            statusTv.setSelected(false);
        }
        // applySingleDebouncing limits repeat taps on this view alone. The other lists use global
        // debouncing, which applies across all globally debounced views.
        ClickUtils.applySingleDebouncing(helper.itemView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), CouponGoodsDetailActivity.class);
                // getCid() is sent as the id, while the product favourites list sends getPid() to
                // the same detail screen.
                intent.putExtra("id", item.getCid());
                ActivityUtils.startActivity(intent);
            }
        });
    }

}
