/*
 * Lists favourited stores with a logo and name. It follows the same pattern as the product
 * favourites list, but the cancel button posts EventBus code 8 with the store id, and a row tap
 * opens the store detail screen. Removal from the list happens in whatever handles the posted
 * message, not in this adapter.
 */
package com.telvafen.user.doudoulai.ui.coupon.adapter;

import android.content.Intent;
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
import com.telvafen.user.doudoulai.model.MyFavorShopEntity;
import com.telvafen.user.doudoulai.ui.coupon.CouponShopDetailActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import org.greenrobot.eventbus.EventBus;

public class MyStoreCollectionAdapter extends BaseQuickAdapter<MyFavorShopEntity, BaseViewHolder> {

    public MyStoreCollectionAdapter() {
        super(R.layout.layout_my_store_collection_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFavorShopEntity item) {
        RoundedImageView logoIv = helper.getView(R.id.logo_iv);
        TextView storeNameTv = helper.getView(R.id.store_name_tv);
        TextView cancelTv = helper.getView(R.id.cancel_tv);

        // icon_company_img shows while the logo loads, so a recycled row does not briefly show
        // another store's logo.
        Glide.with(mContext).load(item.getLogo())
                .apply(new RequestOptions().placeholder(R.mipmap.icon_company_img))
                .into(logoIv);

        storeNameTv.setText(item.getBusiness_name());
        cancelTv.setSelected(true);

        // The cancel button and the row have separate listeners. The button consumes its own
        // click, so cancelling does not also open the detail screen.
        ClickUtils.applyGlobalDebouncing(cancelTv, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // what = 8 separates store cancels from the product list's 9 for any subscriber
                // that receives both. obj carries the store id from getBid().
                Message message = Message.obtain();
                message.what = 8;
                message.obj = item.getBid();
                EventBus.getDefault().post(message);
            }
        });

        ClickUtils.applyGlobalDebouncing(helper.itemView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same bid used for cancelling is sent as "id" to the store detail screen.
                Intent intent = new Intent(mContext, CouponShopDetailActivity.class);
                intent.putExtra("id", item.getBid());
                ActivityUtils.startActivity(intent);
            }
        });
    }
}
