/*
 * Loads a shop detail using the "id" intent extra and cached coordinates (code 1), and toggles
 * whether the shop is collected (code 2). getData must be called first, because it sets the id
 * that both requests send. On the detail, a status of 0 with data shows the content; anything else
 * shows the empty state. On the toggle, the server message is toasted and the icon is updated only
 * on success.
 */
package com.telvafen.user.doudoulai.ui.coupon.presenter;

import android.content.Intent;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telvafen.user.doudoulai.app.AppCacheInfo;
import com.telvafen.user.doudoulai.model.CouponShopDetailEntity;
import com.telvafen.user.doudoulai.model.ResponseEntity;
import com.telvafen.user.doudoulai.mvp.BasePresenter;
import com.telvafen.user.doudoulai.network.HttpApi;
import com.telvafen.user.doudoulai.network.http.HttpExceptionHandler;
import com.telvafen.user.doudoulai.network.http.ResponseCallback;
import com.telvafen.user.doudoulai.ui.coupon.CouponShopDetailActivity;

public class CouponShopDetailPresenter extends BasePresenter<CouponShopDetailActivity> implements ResponseCallback {

    private String id;
    /**
     * Captured from AppCacheInfo when the presenter is built; later updates to the cache are not
     * seen.
     */
    private String lng = AppCacheInfo.getLocationLongitude();
    private String lat = AppCacheInfo.getLocationLatitude();


    public void getData(Intent intent) {
        id = intent.getStringExtra("id");
        LogUtils.i("shopId:" + id);
        getShopDetail();
    }

    //获取店铺详情
    public void getShopDetail() {
        getV().showLoading();
        // Shows the page loading state until onSuccess or onFail picks content, empty or fail.
        HttpApi.getBusinessShopDetail(this, 1, id, lat, lng, this);
    }

    //店铺收藏/取消
    public void collectShop() {
        HttpApi.collectCouponShop(this, 2, id, this);
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        if (requestCode == 1) {
            ResponseEntity response = (ResponseEntity) result;
            if (response.getStatus() == 0) {
                CouponShopDetailEntity entity = (CouponShopDetailEntity) response.getData();
                if (entity != null) {
                    getV().setCouponShopDetailInfo(entity);
                    getV().showSuccess();
                } else {
                    getV().showEmpty();
                }
            } else {
                getV().showEmpty();
            }
        } else if (requestCode == 2) {
            ResponseEntity response = (ResponseEntity) result;
            ToastUtils.showShort(response.getMsg());
            if (response.getStatus() == 0) {
                // The message is toasted whatever the status; the icon only flips on status 0.
                getV().updateCollectIcon();
            }

        }
    }

    @Override
    public void onFail(int requestCode, HttpExceptionHandler.ResponseThrowable responseThrowable) {
        ToastUtils.showShort(responseThrowable.message);
        // Only a failed detail load changes the page state; a failed toggle only shows a toast.
        if (requestCode == 1) {
            getV().showFail();
        }
    }
}
