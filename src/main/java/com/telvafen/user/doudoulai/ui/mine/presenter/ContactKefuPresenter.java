/*
 * Sends a user's message together with a contact value (tag 1), and fetches a service phone number
 * (tag 2) that it stores through AppCacheInfo. Only the message send shows a loading dialog, so
 * only tag 1 dismisses one in either callback.
 */
package com.telvafen.user.doudoulai.ui.mine.presenter;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telvafen.user.doudoulai.app.AppCacheInfo;
import com.telvafen.user.doudoulai.model.ResponseEntity;
import com.telvafen.user.doudoulai.model.ServicePhoneEntity;
import com.telvafen.user.doudoulai.mvp.BasePresenter;
import com.telvafen.user.doudoulai.network.HttpApi;
import com.telvafen.user.doudoulai.network.http.HttpExceptionHandler;
import com.telvafen.user.doudoulai.network.http.ResponseCallback;
import com.telvafen.user.doudoulai.ui.mine.ContactKefuActivity;

public class ContactKefuPresenter extends BasePresenter<ContactKefuActivity> implements ResponseCallback {


    /**
     * StringUtils.isEmpty does not trim, so a content or phone value of spaces only passes and is
     * sent.
     */
    public void missionMessage(String content, String phone){
        if (StringUtils.isEmpty(content)){
            ToastUtils.showShort("留言内容不能为空哦~~");
            return;
        }

        if (StringUtils.isEmpty(phone)){
            ToastUtils.showShort("联系方式不能为空哦~~");
            return;
        }

        getV().showLoadingDialog("请稍等...");
        HttpApi.missionMessage(this,1,content,phone,this);
    }

    /**
     * No dialog is shown for this request, so the user sees nothing unless it fails and the
     * failure toast appears.
     */
    public void servicePhone(){
        HttpApi.servicePhone(this,2,this);
    }

    @Override
    public void onSuccess(int method, Object data) {
        if (method == 1){
            getV().dismissLoadingDialog();
            ResponseEntity responseEntity = (ResponseEntity) data;
            ToastUtils.showShort(responseEntity.getMsg());
        } else if (method == 2){
            ResponseEntity responseEntity = (ResponseEntity) data;
            if (responseEntity.getStatus() == 0){
                // The data of a status-0 reply is cast to ServicePhoneEntity. Any other status
                // leaves the cached service phone unchanged.
                ServicePhoneEntity servicePhoneEntity = (ServicePhoneEntity) responseEntity.getData();
                AppCacheInfo.setServicePhone(servicePhoneEntity.getPhone());
            }
        }
    }

    @Override
    public void onFail(int method, HttpExceptionHandler.ResponseThrowable responseThrowable) {
        // Every failure shows a toast, but only tag 1 has a dialog to close.
        ToastUtils.showShort(responseThrowable.message);
        if (method == 1){
            getV().dismissLoadingDialog();
        }
    }
}
