/*
 * Loads one page of partner orders through HttpApi as request 1. A reply with status 0 is cast to
 * a raw List and handed to the view's setListData. Failures show only a toast.
 */
package com.telvafen.user.doudoulai.ui.mine.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.telvafen.user.doudoulai.model.ResponseEntity;
import com.telvafen.user.doudoulai.mvp.BasePresenter;
import com.telvafen.user.doudoulai.network.HttpApi;
import com.telvafen.user.doudoulai.network.http.HttpExceptionHandler;
import com.telvafen.user.doudoulai.network.http.ResponseCallback;
import com.telvafen.user.doudoulai.ui.mine.OrderListActivity;
import com.telvafen.user.doudoulai.util.ListUtils;

import java.util.List;

public class OrderListPresenter extends BasePresenter<OrderListActivity> implements ResponseCallback {

    /**
     * index is passed to HttpApi unchanged. The view decides which page or offset to ask for.
     */
    public void partnerOrder(int index) {
        HttpApi.partnerOrder(this, 1, index, this);
    }

    @Override
    public void onSuccess(int requestCode, Object data) {
        if (requestCode == 1) {
            ResponseEntity response = (ResponseEntity) data;
            int status = response.getStatus();
            if (status == 0) {
                List list = (List) response.getData();
                // setListData is called only when the list has at least one element. An empty
                // reply therefore leaves whatever the view already shows in place.
                if (ListUtils.getSize(list) > 0) {
                    getV().setListData(list);
                }
            }
        }
    }

    @Override
    public void onFail(int requestCode, HttpExceptionHandler.ResponseThrowable error) {
        ToastUtils.showShort(error.message);
    }

}
