/*
 * Loads the entry-instruction text for EntryInstructionsActivity. publicMembersBusiness sends
 * request code 1. onSuccess then passes the response's "content" string to the view, but only when
 * the status is 0 and the data object is present.
 */
package com.telvafen.user.doudoulai.ui.coupon.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.telvafen.user.doudoulai.model.ResponseEntity;
import com.telvafen.user.doudoulai.mvp.BasePresenter;
import com.telvafen.user.doudoulai.network.HttpApi;
import com.telvafen.user.doudoulai.network.http.HttpExceptionHandler;
import com.telvafen.user.doudoulai.network.http.ResponseCallback;
import com.telvafen.user.doudoulai.ui.coupon.EntryInstructionsActivity;
import com.google.gson.JsonObject;

public class EntryInstructionPresenter extends BasePresenter<EntryInstructionsActivity> implements ResponseCallback {

    public void publicMembersBusiness() {
        HttpApi.publicMembersBusiness(this, 1, this);
    }

    @Override
    public void onSuccess(int requestCode, Object data) {
        // Code 1 is the only request this presenter sends, so responses with any other code are
        // ignored.
        if (requestCode == 1){
            ResponseEntity responseEntity = (ResponseEntity) data;
            if (responseEntity.getStatus() == 0){
                JsonObject object = (JsonObject) responseEntity.getData();
                if (object != null){
                    getV().setContent(object.get("content").getAsString());
                }
            }
        }
    }

    @Override
    public void onFail(int requestCode, HttpExceptionHandler.ResponseThrowable throwable) {
        // A failure only shows the error message, and the view keeps whatever content it already
        // has.
        ToastUtils.showShort(throwable.message);
    }
}
