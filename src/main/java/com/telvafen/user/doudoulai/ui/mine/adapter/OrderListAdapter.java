/*
 * Fills each order row with the entity's avatar, username, order id and pay time. The avatar is
 * loaded through the ImageLoader singleton with icon_avatar passed as the fallback resource. Each
 * row also gets a debounced click listener with an empty handler.
 */
package com.telvafen.user.doudoulai.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.model.OrderListEntity;
import com.telvafen.user.doudoulai.network.imageloader.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * @Description 订单详情列表
 */
public class OrderListAdapter extends BaseQuickAdapter<OrderListEntity, BaseViewHolder> {

    public OrderListAdapter() {
        super(R.layout.layout_order_list_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListEntity item) {
        CircleImageView circleImageView = helper.getView(R.id.head_iv);
        TextView tvName = helper.getView(R.id.name_tv);
        TextView tvOrderNum = helper.getView(R.id.order_num_tv);
        TextView tvOrderTime = helper.getView(R.id.pay_time);
        if (item != null){
            ImageLoader.getInstance().displayImage(mContext, item.getAvatars(), circleImageView, R.mipmap.icon_avatar);
            tvName.setText(item.getUsername());
            tvOrderNum.setText(item.getOrder_id());
            // paytime must be epoch milliseconds written as a decimal string. Long.parseLong
            // throws NumberFormatException on null, empty or non-numeric text. TimeUtils then
            // formats the value with its default pattern in the device time zone, so "0" shows
            // 1970-01-01 00:00:00 only where the offset is zero.
            tvOrderTime.setText(TimeUtils.millis2String(Long.parseLong(item.getPaytime())));
        }
        ClickUtils.applySingleDebouncing(helper.itemView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
}
