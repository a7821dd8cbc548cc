/*
 * Requests the partner card list (tag 1) and hands it to the withdrawal activity only when the
 * reply has status 0 and contains at least one item.
 */
package com.telvafen.user.doudoulai.ui.mine.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.telvafen.user.doudoulai.model.ResponseEntity;
import com.telvafen.user.doudoulai.mvp.BasePresenter;
import com.telvafen.user.doudoulai.network.HttpApi;
import com.telvafen.user.doudoulai.network.http.HttpExceptionHandler;
import com.telvafen.user.doudoulai.network.http.ResponseCallback;
import com.telvafen.user.doudoulai.ui.mine.CrashWithdrawActivity;
import com.telvafen.user.doudoulai.util.ListUtils;

import java.util.List;

public class CrashWithdrawPresenter extends BasePresenter<CrashWithdrawActivity> implements ResponseCallback {

    public void partnerCardList(){
        HttpApi.partnerCardList(this,1,this);
    }
    @Override
    public void onSuccess(int method, Object data) {
        if (method == 1){
            ResponseEntity responseEntity = (ResponseEntity) data;
            if (responseEntity.getStatus() == 0){
                List list = (List) responseEntity.getData();
                // A list of size 0 never reaches setListCardData, so the view keeps whatever list
                // it already shows.
                if (ListUtils.getSize(list)>0){
                    getV().setListCardData(list);
                }
            }
        }
    }

    @Override
    public void onFail(int method, HttpExceptionHandler.ResponseThrowable responseThrowable) {
        // Failures only show a toast, and the view's card list is left as it is.
        ToastUtils.showShort(responseThrowable.message);
    }
}
