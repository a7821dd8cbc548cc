/*
 * Fills a coupon form's image grid from FillInImagBean items, using the fill-in layout for type 0
 * (a chosen picture) and the add layout for type 1 (the add tile). Pictures load imgPath with a
 * default placeholder. Tapping the add tile calls PostCouponsActivity.addImgs(0), and that cast
 * requires the adapter's context to be that activity.
 */
package com.telvafen.user.doudoulai.ui.coupon.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.model.FillInImagBean;
import com.telvafen.user.doudoulai.network.imageloader.ImageLoader;
import com.telvafen.user.doudoulai.ui.coupon.PostCouponsActivity;
import com.telvafen.user.doudoulai.util.ListUtils;

public class CouponShopFillInAdapter extends BaseMultiItemQuickAdapter<FillInImagBean,BaseViewHolder> {
    public CouponShopFillInAdapter() {
        super(null);
        addItemType(0,R.layout.layout_entry_information_fill_in_img);
        addItemType(1,R.layout.layout_entry_information_add_img);
    }

    @Override
    protected void convert(BaseViewHolder helper, FillInImagBean item) {
        TextView tvTag = helper.getView(R.id.add_img_tv);
        TextView tvImgNumTag = helper.getView(R.id.img_num_tag_tv);
        ImageView ivImg = helper.getView(R.id.img_iv);
        //设置布局
        int itemViewType = helper.getItemViewType();
        switch (itemViewType){
            case 0: //已添加图片
                // With two or more items, each picture shows 图片k/n, where k is its adapter
                // position plus one and n is the whole list size, add tile included; position 0 of
                // four items reads 图片1/4.
                if (ListUtils.getSize(getData()) > 1) {
                    tvImgNumTag.setText(new StringBuffer("图片").append(helper.getAdapterPosition() + 1)
                            .append("/").append(getData().size()).toString());
                }
                ImageLoader.getInstance().displayImage(mContext, item.imgPath, ivImg, R.mipmap.default_job_bg);
                break;
            case 1: //选择图片
                // The label text is fixed and does not change with how many pictures are already
                // present.
                tvTag.setText("添加图片(5)");
                ClickUtils.applyGlobalDebouncing(helper.itemView, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((PostCouponsActivity)mContext).addImgs(0);
                    }
                });
                break;
        }


    }
}
