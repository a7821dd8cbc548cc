/*
 * Fetches the business's own shop coupon data for ShopCouponActivity. businessOwnshop sends
 * request code 1, and onSuccess casts the response data to MyShopCouponEntity and hands it to the
 * view.
 */
package com.telvafen.user.doudoulai.ui.coupon.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.telvafen.user.doudoulai.model.MyShopCouponEntity;
import com.telvafen.user.doudoulai.model.ResponseEntity;
import com.telvafen.user.doudoulai.mvp.BasePresenter;
import com.telvafen.user.doudoulai.network.HttpApi;
import com.telvafen.user.doudoulai.network.http.HttpExceptionHandler;
import com.telvafen.user.doudoulai.network.http.ResponseCallback;
import com.telvafen.user.doudoulai.ui.coupon.ShopCouponActivity;

public class ShopCouponPresenter extends BasePresenter<ShopCouponActivity> implements ResponseCallback {

    public void businessOwnshop() {
        HttpApi.businessOwnshop(this, 1,this);
    }

    @Override
    public void onSuccess(int requestCode, Object data) {
        if (requestCode == 1){
            ResponseEntity responseEntity = (ResponseEntity) data;
            // Only status 0 with non-null data reaches the view. Any other status is dropped with
            // no message.
            if (responseEntity.getStatus() == 0){
                MyShopCouponEntity entity = (MyShopCouponEntity) responseEntity.getData();
                if (entity != null){
                    getV().setShopCouponEntity(entity);
                }
            }
        }
    }

    @Override
    public void onFail(int requestCode, HttpExceptionHandler.ResponseThrowable throwable) {
        // A failure only shows the error text; the view keeps its current content.
        ToastUtils.showShort(throwable.message);
    }
}
