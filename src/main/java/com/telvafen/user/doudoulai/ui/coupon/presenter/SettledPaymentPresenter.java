/*
 * Loads the list of packages shown on SettledPaymentActivity. businessSetMeal sends request code
 * 1, and onSuccess passes the returned list to the view when the status is 0.
 */
package com.telvafen.user.doudoulai.ui.coupon.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.telvafen.user.doudoulai.model.ResponseEntity;
import com.telvafen.user.doudoulai.mvp.BasePresenter;
import com.telvafen.user.doudoulai.network.HttpApi;
import com.telvafen.user.doudoulai.network.http.HttpExceptionHandler;
import com.telvafen.user.doudoulai.network.http.ResponseCallback;
import com.telvafen.user.doudoulai.ui.mine.SettledPaymentActivity;
import com.telvafen.user.doudoulai.util.ListUtils;

import java.util.List;

public class SettledPaymentPresenter extends BasePresenter<SettledPaymentActivity> implements ResponseCallback {

    public void businessSetMeal() {
        HttpApi.businessSetMeal(this, 1, this);
    }

    @Override
    public void onSuccess(int requestCode, Object data) {
        List list;
        if (requestCode == 1) {//套餐列表
            ResponseEntity responseEntity = (ResponseEntity) data;
            if (responseEntity.getStatus() == 0) {
                list = (List) responseEntity.getData();
                // A null or empty list is not passed on, so the view keeps what it showed before.
                if (ListUtils.getSize(list) > 0) {
                    getV().setListData(list);
                }
            }
        }
    }

    @Override
    public void onFail(int requestCode, HttpExceptionHandler.ResponseThrowable throwable) {
        // A failed load only shows the error message; nothing on the page changes.
        ToastUtils.showShort(throwable.message);
    }
}
