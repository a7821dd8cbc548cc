/*
 * Shows recommended shops on ShopRecommendActivity and issues coupons from them. getRecommendShops
 * (code 1) drives the page state. Success with a non-empty list shows the data, any other response
 * shows the empty state, and a failure shows the fail state. businessGetCoupon (code 2) stores the
 * coupon id in cid and opens a dialog, which both its success and failure paths close.
 */
package com.telvafen.user.doudoulai.ui.coupon.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.telvafen.user.doudoulai.model.ResponseEntity;
import com.telvafen.user.doudoulai.mvp.BasePresenter;
import com.telvafen.user.doudoulai.network.HttpApi;
import com.telvafen.user.doudoulai.network.http.HttpExceptionHandler;
import com.telvafen.user.doudoulai.network.http.ResponseCallback;
import com.telvafen.user.doudoulai.ui.coupon.ShopRecommendActivity;

import java.util.List;

public class ShopRecommendPresenter extends BasePresenter<ShopRecommendActivity> implements ResponseCallback {

    /**
     * Holds the id from the latest businessGetCoupon call, and the code 2 response reports it back
     * to the view. A second call made before the first one answers replaces it.
     */
    private String cid;

    public void getRecommendShops() {
        getV().showLoading();
        HttpApi.getRecommendShop(this, 1, this);
    }

    /**
     * 发放优惠卷
     *
     * @param couponId
     */
    public void businessGetCoupon(String couponId) {
        this.cid = couponId;
        getV().showLoadingDialog("请稍等...");
        HttpApi.businessGetCoupon(this, 2, couponId, this);
    }

    @Override
    public void onSuccess(int requestCode, Object data) {
        List list;
        if (requestCode == 1) {
            ResponseEntity responseEntity = (ResponseEntity) data;
            if (responseEntity.getStatus() == 0) {
                list = (List) responseEntity.getData();
                if (list != null && !list.isEmpty()) {
                    getV().setDataList(list);
                    getV().showSuccess();
                    // Returning here skips the showEmpty call below, which every other status or
                    // list outcome falls through to.
                    return;
                }
            }
            getV().showEmpty();
        } else if (requestCode == 2) {
            getV().dismissLoadingDialog();
            ResponseEntity responseEntity = (ResponseEntity) data;
            ToastUtils.showShort(responseEntity.getMsg());
            if (responseEntity.getStatus() == 0) {
                // The view is told which coupon changed only on status 0, though the message is
                // shown either way.
                getV().updateCouponState(cid);
            }

        }
    }

    @Override
    public void onFail(int requestCode, HttpExceptionHandler.ResponseThrowable throwable) {
        ToastUtils.showShort(throwable.message);
        // Only code 1 switches the page to its fail state. Code 2 closes the dialog it opened,
        // since the list page itself is unaffected.
        if (requestCode == 1){
            getV().showFail();
        }else if (requestCode == 2){
            getV().dismissLoadingDialog();
        }
    }
}
