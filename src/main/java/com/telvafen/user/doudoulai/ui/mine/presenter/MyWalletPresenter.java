/*
 * Issues two requests through HttpApi: package data as code 1 and consumption data as code 2.
 * onSuccess passes neither reply on to the view. Any failure is shown as a toast.
 */
package com.telvafen.user.doudoulai.ui.mine.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.telvafen.user.doudoulai.mvp.BasePresenter;
import com.telvafen.user.doudoulai.network.HttpApi;
import com.telvafen.user.doudoulai.network.http.HttpExceptionHandler;
import com.telvafen.user.doudoulai.network.http.ResponseCallback;
import com.telvafen.user.doudoulai.ui.mine.MyWalletActivity;

public class MyWalletPresenter extends BasePresenter<MyWalletActivity> implements ResponseCallback {
    public void companyServiceSetmeal() {
        HttpApi.companyServiceSetmeal(this, 1, this);
    }

    public void companyServiceConsume() {
        HttpApi.companyServiceConsume(this, 2, this);
    }

    @Override
    public void onSuccess(int requestCode, Object data) {
        // Neither code 1 nor code 2 changes the view when it succeeds.
        if (requestCode == 1) {
        }

    }

    @Override
    public void onFail(int requestCode, HttpExceptionHandler.ResponseThrowable error) {
        ToastUtils.showShort(error.message);
    }

}
