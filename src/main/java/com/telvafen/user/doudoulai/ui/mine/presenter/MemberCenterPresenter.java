/*
 * Loads service package data through HttpApi as request 1. When the reply has status 0 and
 * non-null data, it passes the MemberCenterEntity to the view's setMemberData. A failed request
 * only shows its error message as a toast. Nothing here opens or closes a loading dialog.
 */
package com.telvafen.user.doudoulai.ui.mine.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.telvafen.user.doudoulai.model.MemberCenterEntity;
import com.telvafen.user.doudoulai.model.ResponseEntity;
import com.telvafen.user.doudoulai.mvp.BasePresenter;
import com.telvafen.user.doudoulai.network.HttpApi;
import com.telvafen.user.doudoulai.network.http.HttpExceptionHandler;
import com.telvafen.user.doudoulai.network.http.ResponseCallback;
import com.telvafen.user.doudoulai.ui.mine.MemberCenterActivity;

public class MemberCenterPresenter extends BasePresenter<MemberCenterActivity> implements ResponseCallback {
    public void companyServiceSetmeal() {
        HttpApi.companyServiceSetmeal(this, 1, this);
    }

    @Override
    public void onSuccess(int requestCode, Object data) {
        if (requestCode == 1) {
            ResponseEntity response = (ResponseEntity) data;
            int status = response.getStatus();
            // Status 0 is the only success value. Any other status, or null data, is dropped
            // without a toast, and the view is not updated.
            if (status == 0) {
                MemberCenterEntity entity = (MemberCenterEntity) response.getData();
                if (entity != null) {
                    getV().setMemberData(entity);
                }
            }
        }
    }

    @Override
    public void onFail(int requestCode, HttpExceptionHandler.ResponseThrowable error) {
        ToastUtils.showShort(error.message);
    }

}
