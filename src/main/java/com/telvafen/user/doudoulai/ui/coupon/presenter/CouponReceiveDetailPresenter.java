/*
 * Fetches one coupon's detail by cid (code 1) and claims it (code 2). A successful claim fetches
 * the detail again, so the view shows the coupon's new state. An empty cid is ignored and does not
 * replace the stored one.
 */
package com.telvafen.user.doudoulai.ui.coupon.presenter;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telvafen.user.doudoulai.model.CouponReceiveDetailEntity;
import com.telvafen.user.doudoulai.model.ResponseEntity;
import com.telvafen.user.doudoulai.mvp.BasePresenter;
import com.telvafen.user.doudoulai.network.HttpApi;
import com.telvafen.user.doudoulai.network.http.HttpExceptionHandler;
import com.telvafen.user.doudoulai.network.http.ResponseCallback;
import com.telvafen.user.doudoulai.ui.coupon.CouponReceiveDetailActivity;

public class CouponReceiveDetailPresenter extends BasePresenter<CouponReceiveDetailActivity> implements ResponseCallback {

    private String cid;

    //获取卡券详情
    public void businessCouponDetail(String cid) {
        // The check comes before the store, so an empty argument keeps the previous cid.
        if (StringUtils.isEmpty(cid)) return;
        this.cid = cid;
        HttpApi.businessCouponDetail(this, 1, cid, this);
    }

    /**
     * 一键领取
     */
    public void businessGetCoupon() {
        // Claims the cid from the last accepted businessCouponDetail call; before any such call,
        // cid is null.
        HttpApi.businessGetCoupon(this, 2, cid, this);
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        if (requestCode == 1) {
            ResponseEntity response = (ResponseEntity) result;
            // A status other than 0, or a null entity, leaves the view unchanged.
            if (response.getStatus() == 0) {
                CouponReceiveDetailEntity entity = (CouponReceiveDetailEntity) response.getData();
                if (entity != null) {
                    getV().setCouponReceiveDetailData(entity);
                }
            }
        } else if (requestCode == 2) {
            ResponseEntity response = (ResponseEntity) result;
            ToastUtils.showShort(response.getMsg());
            if (response.getStatus() == 0) {
                // Re-fetches with the same cid so the view reflects the claimed state.
                businessCouponDetail(cid);
            }
        }
    }

    @Override
    public void onFail(int requestCode, HttpExceptionHandler.ResponseThrowable responseThrowable) {
        // Failures only show a toast; no loading or error state is touched.
        ToastUtils.showShort(responseThrowable.message);
    }
}
