/*
 * Binds a mixed list of picked images and an add-image tile for the entry-information form. Type 0
 * rows show one image with a position counter, and type 1 rows show the add tile. The list starts
 * empty and is filled by the caller. Tapping the tile calls back into
 * EntryInformationFillInActivity, so the adapter must be created with that activity as its
 * context.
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
import com.telvafen.user.doudoulai.ui.coupon.EntryInformationFillInActivity;
import com.telvafen.user.doudoulai.util.ListUtils;

public class EntryInformationFillInAdapter extends BaseMultiItemQuickAdapter<FillInImagBean, BaseViewHolder> {


    public EntryInformationFillInAdapter() {
        super(null);
        // View type 0 uses the image layout and 1 the add-image layout, so each FillInImagBean
        // must report one of these two types.
        addItemType(0, R.layout.layout_entry_information_fill_in_img);
        addItemType(1, R.layout.layout_entry_information_add_img);
    }

    @Override
    protected void convert(BaseViewHolder helper, FillInImagBean item) {
        TextView addImgTv = helper.getView(R.id.add_img_tv);
        TextView imgNumTagTv = helper.getView(R.id.img_num_tag_tv);
        ImageView imgIv = helper.getView(R.id.img_iv);

        switch (helper.getItemViewType()) {
            case 0:
                // The counter appears only when the list has more than one item. The total is the
                // full data size, so an add tile in the list is counted too: two images plus the
                // tile make the first image read 图片1/3.
                if (ListUtils.getSize(getData()) > 1) {
                    imgNumTagTv
                            .setText("图片" + (helper.getAdapterPosition() + 1) + "/" + getData().size());
                }

                ImageLoader.getInstance().displayImage(mContext, item.imgPath, imgIv);
                break;
            case 1:
                addImgTv.setText("添加图片(5)");
                // Global debouncing keeps a quick double tap from opening the picker twice. The
                // cast throws if the context is any other activity.
                ClickUtils.applyGlobalDebouncing(helper.itemView, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((EntryInformationFillInActivity) mContext).addImgs();
                    }
                });
                break;
        }
    }
}
