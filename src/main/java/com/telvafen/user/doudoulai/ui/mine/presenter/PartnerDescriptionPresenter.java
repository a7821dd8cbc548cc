/*
 * Loads a description text through HttpApi as request 1. The reply data is read as a Gson
 * JsonObject, and its "content" field is passed to the view as a string. Failures are only
 * toasted.
 */
package com.telvafen.user.doudoulai.ui.mine.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.telvafen.user.doudoulai.model.ResponseEntity;
import com.telvafen.user.doudoulai.mvp.BasePresenter;
import com.telvafen.user.doudoulai.network.HttpApi;
import com.telvafen.user.doudoulai.network.http.HttpExceptionHandler;
import com.telvafen.user.doudoulai.network.http.ResponseCallback;
import com.telvafen.user.doudoulai.ui.mine.PartnerDescriptionActivity;
import com.google.gson.JsonObject;

public class PartnerDescriptionPresenter extends BasePresenter<PartnerDescriptionActivity> implements ResponseCallback {
    public void publicMembersPartner() {
        HttpApi.publicMembersPartner(this, 1, this);
    }

    @Override
    public void onSuccess(int requestCode, Object data) {
        if (requestCode == 1) {
            ResponseEntity response = (ResponseEntity) data;
            int status = response.getStatus();
            if (status == 0) {
                // The data is cast to JsonObject, so this path depends on the reply data arriving
                // as a Gson object rather than a mapped entity.
                JsonObject jsonObject = (JsonObject) response.getData();
                if (jsonObject != null) {
                    // Only the "content" member is read. getAsString turns that JSON element into
                    // the text handed to setContent.
                    getV().setContent(jsonObject.get("content").getAsString());
                }
            }
        }

    }

    @Override
    public void onFail(int requestCode, HttpExceptionHandler.ResponseThrowable error) {
        ToastUtils.showShort(error.message);
    }

}
