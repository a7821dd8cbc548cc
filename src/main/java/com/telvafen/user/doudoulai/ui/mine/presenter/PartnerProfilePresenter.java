/*
 * Loads the partner profile through HttpApi as request 1. A reply with status 0 and a non-null
 * PartnerProfileEntity is passed to the view's setPartnerData. Failures show only their error
 * message as a toast.
 */
package com.telvafen.user.doudoulai.ui.mine.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.telvafen.user.doudoulai.model.PartnerProfileEntity;
import com.telvafen.user.doudoulai.model.ResponseEntity;
import com.telvafen.user.doudoulai.mvp.BasePresenter;
import com.telvafen.user.doudoulai.network.HttpApi;
import com.telvafen.user.doudoulai.network.http.HttpExceptionHandler;
import com.telvafen.user.doudoulai.network.http.ResponseCallback;
import com.telvafen.user.doudoulai.ui.mine.PartnerProfileActivity;

public class PartnerProfilePresenter extends BasePresenter<PartnerProfileActivity> implements ResponseCallback {
    public void partnerIndex() {
        HttpApi.partnerIndex(this, 1, this);
    }

    @Override
    public void onSuccess(int requestCode, Object data) {
        if (requestCode == 1) {
            ResponseEntity response = (ResponseEntity) data;
            int status = response.getStatus();
            // Any status other than 0 is ignored silently and leaves the view unchanged.
            if (status == 0) {
                PartnerProfileEntity profileEntity = (PartnerProfileEntity) response.getData();
                if (profileEntity != null) {
                    getV().setPartnerData(profileEntity);
                }
            }
        }

    }

    @Override
    public void onFail(int requestCode, HttpExceptionHandler.ResponseThrowable error) {
        ToastUtils.showShort(error.message);
    }

}
