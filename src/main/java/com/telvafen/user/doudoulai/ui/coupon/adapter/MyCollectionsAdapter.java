/*
 * Lists the user's favourited products with logo, prices and favourite count. Cancelling is not
 * done here: the cancel button posts an EventBus Message with what = 9 and the product id, and the
 * subscriber that handles that message removes the favourite. Tapping anywhere else on the row
 * opens the product detail screen with the same id.
 */
package com.telvafen.user.doudoulai.ui.coupon.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.model.MyFavorProductEntity;
import com.telvafen.user.doudoulai.ui.coupon.CouponGoodsDetailActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import org.greenrobot.eventbus.EventBus;

public class MyCollectionsAdapter extends BaseQuickAdapter<MyFavorProductEntity, BaseViewHolder> {

    public MyCollectionsAdapter() {
        super(R.layout.layout_my_collections_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFavorProductEntity item) {
        RoundedImageView shopImg = helper.getView(R.id.shop_img);
        TextView shopNameTv = helper.getView(R.id.shop_name_tv);
        TextView moneyTv = helper.getView(R.id.money_tv);
        TextView compareTv = helper.getView(R.id.compare_tv);
        TextView collectNumTv = helper.getView(R.id.collect_num_tv);
        TextView cancelTv = helper.getView(R.id.cancel_tv);

        // setFlags replaces the paint's flags rather than adding to them, so anti-aliasing is set
        // again together with the strike-through on the original price.
        compareTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // The placeholder fills the view while the logo loads, so a recycled row does not keep the
        // previous product's image.
        Glide.with(mContext).load(item.getLogo())
                .apply(new RequestOptions().placeholder(R.mipmap.default_job_bg))
                .into(shopImg);

        shopNameTv.setText(item.getCoupon_title());
        moneyTv.setText(item.getDiscount_price());
        compareTv.setText(item.getOrigin_price());
        // If getFavor() returns 12, the label reads 12人收藏.
        collectNumTv.setText(item.getFavor() + "人收藏");
        // The selected state lets any state-list styling on the button show its selected look.
        cancelTv.setSelected(true);

        ClickUtils.applyGlobalDebouncing(cancelTv, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Message.obtain takes a pooled instance. Subscribers match on what = 9, which
                // differs from the 8 posted by the store list, and obj carries the product id.
                Message message = Message.obtain();
                message.what = 9;
                message.obj = item.getPid();
                EventBus.getDefault().post(message);
            }
        });

        ClickUtils.applyGlobalDebouncing(helper.itemView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), CouponGoodsDetailActivity.class);
                intent.putExtra("id", item.getPid());
                ActivityUtils.startActivity(intent);
            }
        });
    }
}
