/*
 * Sends a scanned coupon's code, sid and t to the server and reports the outcome on the scan
 * screen. businessUserCoupon shows a loading indicator and sends request code 1. On status 0, a
 * tips dialog confirms the coupon was used and finishes the activity once it is acknowledged. Any
 * other status toasts the server message.
 */
package com.telvafen.user.doudoulai.ui.scan.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.telvafen.user.doudoulai.model.ResponseEntity;
import com.telvafen.user.doudoulai.mvp.BasePresenter;
import com.telvafen.user.doudoulai.network.HttpApi;
import com.telvafen.user.doudoulai.network.http.HttpExceptionHandler;
import com.telvafen.user.doudoulai.network.http.ResponseCallback;
import com.telvafen.user.doudoulai.ui.scan.QRCodeScanActivity;
import com.telvafen.user.doudoulai.widget.dialog.DialogUtil;

public class ScanUserCouponPresenter extends BasePresenter<QRCodeScanActivity> implements ResponseCallback {

    public void businessUserCoupon(String code,String sid,String t){
        getV().showLoading();
        HttpApi.businessUserCoupon(this,1,code,sid,t,this);
    }

    @Override
    public void onSuccess(int requestCode, Object data) {
        switch (requestCode){
            case 1:
                getV().dismissLoadingDialog();
                ResponseEntity entity = (ResponseEntity) data;
                // Status 0 is the only success case. On any other status the activity stays open
                // and only the message is shown.
                if(entity.getStatus() == 0){
                    DialogUtil.showTips(getV(), "优惠券已使用！", new DialogUtil.IUpgradeDailog() {
                        @Override
                        public void okSucceed() {
                            getV().finish();
                        }
                    });
                } else {
                    ToastUtils.showShort(entity.getMsg());
                }
                break;
        }
    }

    @Override
    public void onFail(int requestCode, HttpExceptionHandler.ResponseThrowable ex) {
        // A failure toasts the error message whatever the request code.
        ToastUtils.showShort(ex.message);
    }
}
