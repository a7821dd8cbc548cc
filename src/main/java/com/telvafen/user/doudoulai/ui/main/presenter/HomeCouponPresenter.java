/*
 * Requests the list behind getBusinessAD as request 1. When the reply's status is 0, its data is
 * cast to List and passed to the fragment's setGABanner. Every failure shows its message as a
 * toast.
 */
package com.telvafen.user.doudoulai.ui.main.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.telvafen.user.doudoulai.model.ResponseEntity;
import com.telvafen.user.doudoulai.mvp.BasePresenter;
import com.telvafen.user.doudoulai.network.HttpApi;
import com.telvafen.user.doudoulai.network.http.HttpExceptionHandler;
import com.telvafen.user.doudoulai.network.http.ResponseCallback;
import com.telvafen.user.doudoulai.ui.main.fragment.HomeCouponFragment;

import java.util.List;

// 优惠卷
public class HomeCouponPresenter extends BasePresenter<HomeCouponFragment> implements ResponseCallback {

    public HomeCouponPresenter(){
    }

    public void getBusinessAD(){
        HttpApi.getBusinessAD(this,1,this);
    }

    @Override
    public void onSuccess(int rId, Object obj) {
        if(rId == 1){
            ResponseEntity baseBean = (ResponseEntity) obj;
            if(baseBean.getStatus() == 0){
                // The data is cast without a null check, so a null list reaches setGABanner
                // unchanged.
                getV().setGABanner((List) baseBean.getData());
            }
        }
    }

    @Override
    public void onFail(int rId, HttpExceptionHandler.ResponseThrowable responseThrowable) {
        ToastUtils.showShort(responseThrowable.message);
    }
}
