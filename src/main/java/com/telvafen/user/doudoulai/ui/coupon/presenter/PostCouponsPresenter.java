/*
 * Backs the coupon form of PostCouponsActivity. It uploads product and detail images, loads an
 * existing coupon's details, and submits the coupon. Image uploads use the caller's request code:
 * onSuccess treats 1 as product images and 2 as detail images, while submit uses 3 and the detail
 * load uses 4. Uploads and submit open a loading dialog, which every response path for codes 1 to
 * 4 closes, and so does every failure. A successful submit finishes the activity.
 */
package com.telvafen.user.doudoulai.ui.coupon.presenter;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telvafen.user.doudoulai.app.AppCacheInfo;
import com.telvafen.user.doudoulai.model.CouponGoodsDetailEntity;
import com.telvafen.user.doudoulai.model.ResponseEntity;
import com.telvafen.user.doudoulai.mvp.BasePresenter;
import com.telvafen.user.doudoulai.network.HttpApi;
import com.telvafen.user.doudoulai.network.http.HttpExceptionHandler;
import com.telvafen.user.doudoulai.network.http.ResponseCallback;
import com.telvafen.user.doudoulai.ui.coupon.PostCouponsActivity;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class PostCouponsPresenter extends BasePresenter<PostCouponsActivity> implements ResponseCallback {

    private File imgFile;

    /**
     * Longitude and latitude are read from the cache once, when the presenter is created, and
     * every detail request sends those same values.
     */
    private String lng = AppCacheInfo.getLocationLongitude();
    private String lat = AppCacheInfo.getLocationLatitude();

    /**
     * 上传图片
     *
     * @param requestCode
     */
    public void uploadImages(int requestCode, List<String> list) {
        // The caller must pass 1 for product images or 2 for detail images, because those are the
        // only upload codes onSuccess handles.
        getV().showLoadingDialog("提交中...");
        HttpApi.uploadImages(this, requestCode, list, this);
    }

    public void getBusinessDetail(String id) {
        getV().showLoading();
        // Latitude is passed before longitude in this call.
        HttpApi.getBusinessDetail(this, 4, id, lat, lng, this);
    }

    /**
     * 发布优惠卷
     *
     * @param id
     * @param product_img
     * @param product_detail_img
     * @param coupon_title
     * @param coupon_range
     * @param coupon_des
     * @param origin_price
     * @param discount_price
     */
    public void businessAddCoupon(String id, String product_img, String product_detail_img, String coupon_title, String coupon_range, String coupon_des, String origin_price, String discount_price) {
        // Both image fields are required. A null or empty value shows a toast and returns before
        // any dialog or request. The title, range, description and prices are not checked and go
        // into the map as given, null included.
        if (StringUtils.isEmpty(product_img)) {
            ToastUtils.showShort("优惠卷产品图不能为空");
            return;
        }
        if (StringUtils.isEmpty(product_detail_img)) {
            ToastUtils.showShort("优惠卷产品详情图不能为空");
            return;
        }
        // A null or empty id is sent as an empty string; a non-empty id is sent unchanged.
        if (StringUtils.isEmpty(id)) {
            id = "";
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("product_img", product_img);
        map.put("product_detail_img", product_detail_img);
        map.put("coupon_title", coupon_title);
        map.put("coupon_range", coupon_range);
        map.put("coupon_des", coupon_des);
        map.put("origin_price", origin_price);
        map.put("discount_price", discount_price);
        getV().showLoadingDialog("提交中...");
        HttpApi.businessAddCoupon(this, 3, map, this);
    }

    @Override
    public void onSuccess(int requestCode, Object data) {
        List list;
        if (requestCode == 1) {//产品图图片上传
            ResponseEntity responseEntity = (ResponseEntity) data;
            if (responseEntity.getStatus() == 0) {
                list = (List) responseEntity.getData();
                // Status 0 alone is not enough. A null or empty list of uploaded images is also
                // reported as a failed upload.
                if (list != null && !list.isEmpty()) {
                    getV().dismissLoadingDialog();
                    ToastUtils.showShort("上传成功");
                    getV().setUploadList(list);
                } else {
                    getV().dismissLoadingDialog();
                    ToastUtils.showShort("上传图片失败");
                }
            } else {
                getV().dismissLoadingDialog();
                ToastUtils.showShort("上传图片失败");
            }

        } else if (requestCode == 2) {//详情图上传
            ResponseEntity responseEntity = (ResponseEntity) data;
            if (responseEntity.getStatus() == 0) {
                list = (List) responseEntity.getData();
                if (list != null && !list.isEmpty()) {
                    getV().dismissLoadingDialog();
                    ToastUtils.showShort("上传成功");
                    getV().setUploadDetailList(list);
                } else {
                    getV().dismissLoadingDialog();
                    ToastUtils.showShort("上传图片失败");
                }
            } else {
                getV().dismissLoadingDialog();
                ToastUtils.showShort("上传图片失败");
            }

        } else if (requestCode == 3) {//发布优惠卷
            // The dialog is closed before the message is shown. The activity is finished only on
            // status 0, so a rejected submit leaves the form open.
            getV().dismissLoadingDialog();
            ResponseEntity responseEntity = (ResponseEntity) data;
            ToastUtils.showShort(responseEntity.getMsg());
            if (responseEntity.getStatus() == 0) {
                getV().finish();
            }
        } else if (requestCode == 4) {//优惠卷详情
            getV().dismissLoadingDialog();
            ResponseEntity responseEntity = (ResponseEntity) data;
            if (responseEntity.getStatus() == 0) {
                // Status 0 with null data leaves the form as it is.
                CouponGoodsDetailEntity entity = (CouponGoodsDetailEntity) responseEntity.getData();
                if (entity != null){
                    getV().setCouponGoodsDetailInfo(entity);
                }
            }
        }
    }

    @Override
    public void onFail(int requestCode, HttpExceptionHandler.ResponseThrowable throwable) {
        // Closing the dialog here covers the uploads and the submit that opened it, whichever
        // request failed.
        getV().dismissLoadingDialog();
        ToastUtils.showShort(throwable.message);
    }
}
