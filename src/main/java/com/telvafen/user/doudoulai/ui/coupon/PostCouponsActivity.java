/*
 * A form to publish a coupon or, when started with isFrom 1 and a non-empty id, to edit an
 * existing one. Two image grids keep their images as string lists, capped at 5 product and 6
 * detail images. Images picked in the gallery are handed to the presenter for upload, and result
 * lists are appended through setUploadList and setUploadDetailList. Submitting joins each list
 * with commas and sends it with the trimmed text fields; the id is empty for a new coupon. In edit
 * mode the presenter loads the coupon, and setCouponGoodsDetailInfo fills the form.
 */
package com.telvafen.user.doudoulai.ui.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseActivity;
import com.telvafen.user.doudoulai.model.CouponGoodsDetailEntity;
import com.telvafen.user.doudoulai.model.FillInImagBean;
import com.telvafen.user.doudoulai.ui.coupon.adapter.CouponShopDetailImgFillInAdapter;
import com.telvafen.user.doudoulai.ui.coupon.adapter.CouponShopFillInAdapter;
import com.telvafen.user.doudoulai.ui.coupon.presenter.PostCouponsPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

//发布/修改优惠券 isFrom=1 时按 id 修改
public class PostCouponsActivity extends BaseActivity<PostCouponsPresenter> {

    /**
     * Caps for each grid; they set both the gallery's selection limit and the point at which the
     * add tile disappears.
     */
    private static final int MAX_PRODUCT_IMG = 5;
    private static final int MAX_DETAIL_IMG = 6;
    /**
     * Gallery request codes are REQUEST_IMGS + type: 100 for product images and 101 for detail
     * images.
     */
    private static final int REQUEST_IMGS = 100;

    private EditText titleEt;
    private EditText rangeEt;
    private EditText desEt;
    private EditText originPriceEt;
    private EditText discountPriceEt;
    private CouponShopFillInAdapter productAdapter;
    private CouponShopDetailImgFillInAdapter detailAdapter;
    private List<String> productImgs = new ArrayList<>();
    private List<String> detailImgs = new ArrayList<>();
    /**
     * Empty means a new coupon; it is set only in edit mode and is sent as the first argument on
     * submit.
     */
    private String id = "";

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_post_coupons;
    }

    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {
        titleBar.setTitle("发布优惠券");
        titleEt = findViewById(R.id.coupon_title_et);
        rangeEt = findViewById(R.id.coupon_range_et);
        desEt = findViewById(R.id.coupon_des_et);
        originPriceEt = findViewById(R.id.origin_price_et);
        discountPriceEt = findViewById(R.id.discount_price_et);
        RecyclerView productRv = findViewById(R.id.product_img_rv);
        RecyclerView detailRv = findViewById(R.id.product_detail_img_rv);
        productRv.setLayoutManager(new GridLayoutManager(this, 3));
        detailRv.setLayoutManager(new GridLayoutManager(this, 3));
        productAdapter = new CouponShopFillInAdapter();
        detailAdapter = new CouponShopDetailImgFillInAdapter();
        productRv.setAdapter(productAdapter);
        detailRv.setAdapter(detailAdapter);
        // Both lists start empty, so each grid first shows only the add tile.
        refreshImgs(productAdapter, productImgs, MAX_PRODUCT_IMG);
        refreshImgs(detailAdapter, detailImgs, MAX_DETAIL_IMG);
        // The lambda reads the fields at tap time, so it picks up images added and an id set after
        // this point.
        ClickUtils.applySingleDebouncing(findViewById(R.id.commit_tv), v ->
                presenter.businessAddCoupon(id, TextUtils.join(",", productImgs), TextUtils.join(",", detailImgs),
                        titleEt.getText().toString().trim(), rangeEt.getText().toString().trim(),
                        desEt.getText().toString().trim(), originPriceEt.getText().toString().trim(),
                        discountPriceEt.getText().toString().trim()));

        // Both conditions must hold; isFrom 1 without an id stays in publish mode.
        if (intent.getIntExtra("isFrom", 0) == 1 && !StringUtils.isEmpty(intent.getStringExtra("id"))) {
            id = intent.getStringExtra("id");
            titleBar.setTitle("修改优惠券");
            presenter.getBusinessDetail(id);
        }
    }

    /**
     * @param type 0 产品图 1 详情图
     */
    public void addImgs(int type) {
        // Only the remaining slots can be picked; with 3 product images already, 5 − 3 = 2 may be
        // selected. Any type other than 0 counts against the detail images.
        int count = type == 0 ? MAX_PRODUCT_IMG - productImgs.size() : MAX_DETAIL_IMG - detailImgs.size();
        // The result comes back with code 100 for type 0 and 101 for type 1.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.PictureWhiteStyle)
                .maxSelectNum(count)
                .isCamera(true)
                .forResult(REQUEST_IMGS + type);
    }

    public void setUploadList(List<String> list) {
        // Appends after the current images; the pick count in addImgs is what bounds the list
        // size.
        productImgs.addAll(list);
        refreshImgs(productAdapter, productImgs, MAX_PRODUCT_IMG);
    }

    public void setUploadDetailList(List<String> list) {
        detailImgs.addAll(list);
        refreshImgs(detailAdapter, detailImgs, MAX_DETAIL_IMG);
    }

    public void setCouponGoodsDetailInfo(CouponGoodsDetailEntity entity) {
        titleEt.setText(entity.getCoupon_title());
        rangeEt.setText(entity.getCoupon_range());
        desEt.setText(entity.getCoupon_des());
        originPriceEt.setText(entity.getOrigin_price());
        discountPriceEt.setText(entity.getDiscount_price());
        // Cleared first, so the loaded images replace anything already shown instead of adding to
        // it.
        productImgs.clear();
        detailImgs.clear();
        // Empty values are skipped, because splitting an empty string would yield one empty entry;
        // "a.jpg,b.jpg" becomes two entries.
        if (!StringUtils.isEmpty(entity.getProduct_img())) {
            productImgs.addAll(Arrays.asList(entity.getProduct_img().split(",")));
        }
        if (!StringUtils.isEmpty(entity.getProduct_detail_img())) {
            detailImgs.addAll(Arrays.asList(entity.getProduct_detail_img().split(",")));
        }
        refreshImgs(productAdapter, productImgs, MAX_PRODUCT_IMG);
        refreshImgs(detailAdapter, detailImgs, MAX_DETAIL_IMG);
    }

    //已上传图片 + 末尾的"添加图片"
    private void refreshImgs(BaseQuickAdapter<FillInImagBean, ?> adapter, List<String> imgs, int max) {
        // Rebuilds the data from scratch: one bean per image path, then an add tile (type 1) only
        // while below max. For example, 5 product images give 5 beans and no add tile, and 4 give
        // 4 beans plus the tile.
        List<FillInImagBean> data = new ArrayList<>();
        for (String path : imgs) {
            FillInImagBean bean = new FillInImagBean();
            bean.imgPath = path;
            data.add(bean);
        }
        if (imgs.size() < max) {
            FillInImagBean add = new FillInImagBean();
            add.type = 1;
            data.add(add);
        }
        // setNewData replaces the adapter's whole data, so stale beans never remain.
        adapter.setNewData(data);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and any request code other than 100 or 101 are ignored.
        if (resultCode != RESULT_OK || (requestCode != REQUEST_IMGS && requestCode != REQUEST_IMGS + 1)) {
            return;
        }
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        // A null or empty selection uploads nothing.
        if (selectList != null && !selectList.isEmpty()) {
            // The upload type is derived as requestCode − 100 + 1, so 100 becomes 1 and 101
            // becomes 2.
            List<String> paths = new ArrayList<>();
            for (LocalMedia media : selectList) {
                paths.add(media.getPath());
            }
            //1 产品图 2 详情图
            presenter.uploadImages(requestCode - REQUEST_IMGS + 1, paths);
        }
    }

    @Override
    public PostCouponsPresenter newPresenter() {
        return new PostCouponsPresenter();
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }
}
