/*
 * Loads a coupon-goods detail, toggles its collection and claims a coupon, with one response path
 * for each of request codes 1, 2 and 3. getData must run first, because it stores the "id" extra
 * that the detail and collect requests send. A status of 0 counts as success. A detail with any
 * other status, or with no data, shows the empty state. A claim dismisses its loading dialog
 * whether it succeeds or fails.
 */
package com.telvafen.user.doudoulai.ui.coupon.presenter;

import android.content.Intent;

import com.blankj.utilcode.util.ToastUtils;
import com.telvafen.user.doudoulai.app.AppCacheInfo;
import com.telvafen.user.doudoulai.model.CouponGoodsDetailEntity;
import com.telvafen.user.doudoulai.model.ResponseEntity;
import com.telvafen.user.doudoulai.mvp.BasePresenter;
import com.telvafen.user.doudoulai.network.HttpApi;
import com.telvafen.user.doudoulai.network.http.HttpExceptionHandler;
import com.telvafen.user.doudoulai.network.http.ResponseCallback;
import com.telvafen.user.doudoulai.ui.coupon.CouponGoodsDetailActivity;

public class CouponGoodsDetailPresenter extends BasePresenter<CouponGoodsDetailActivity> implements ResponseCallback {

    private String id;
    /**
     * Coordinates are read from AppCacheInfo once, when the presenter is built; later cache
     * changes are not picked up.
     */
    private String lng = AppCacheInfo.getLocationLongitude();
    private String lat = AppCacheInfo.getLocationLatitude();
    private String cid;

    public void getData(Intent intent) {
        id = intent.getStringExtra("id");
        getBusinessDetail();
    }

    //获取卡券详情
    public void getBusinessDetail() {
        getV().showLoading();
        HttpApi.getBusinessDetail(this, 1, id, lat, lng, this);
    }

    //商品收藏/取消
    public void collectCouponGoods() {
        HttpApi.collectCouponGoods(this, 2, id, this);
    }

    public void businessGetCoupon(String cid) {
        // Stored so that onSuccess can tell the view which coupon changed state.
        this.cid = cid;
        getV().showLoadingDialog("请稍等...");
        HttpApi.businessGetCoupon(this, 3, cid, this);
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        if (requestCode == 1) {
            ResponseEntity response = (ResponseEntity) result;
            if (response.getStatus() == 0) {
                CouponGoodsDetailEntity entity = (CouponGoodsDetailEntity) response.getData();
                if (entity != null) {
                    // Stamps the requested id onto the result as its shop id before it reaches the
                    // view.
                    entity.setShopId(id);
                    getV().setCouponGoodsDetailInfo(entity);
                    getV().showSuccess();
                } else {
                    getV().showEmpty();
                }
            } else {
                getV().showEmpty();
            }
        } else if (requestCode == 2) {
            ResponseEntity response = (ResponseEntity) result;
            // The server message is toasted whatever the status; the icon only changes on status
            // 0.
            ToastUtils.showShort(response.getMsg());
            if (response.getStatus() == 0) {
                getV().updateCollectIcon();
            }

        } else if (requestCode == 3) {
            getV().dismissLoadingDialog();
            ResponseEntity response = (ResponseEntity) result;
            ToastUtils.showShort(response.getMsg());
            if (response.getStatus() == 0) {
                getV().updateCouponState(cid);
            }
        }
    }

    @Override
    public void onFail(int requestCode, HttpExceptionHandler.ResponseThrowable responseThrowable) {
        // Every failure shows a toast. Code 1 also shows the fail state, code 3 closes its dialog,
        // and code 2 changes nothing else.
        ToastUtils.showShort(responseThrowable.message);
        if (requestCode == 1) {
            getV().showFail();
        } else if (requestCode == 3) {
            getV().dismissLoadingDialog();
        }
    }
}
