/*
 * Loads the member agreement or the privacy text from the server and puts its content field on the
 * view. Both requests report back to this presenter, tagged 1 and 2, and onSuccess treats either
 * tag the same way.
 */
package com.telvafen.user.doudoulai.ui.login.presenter;

import com.telvafen.user.doudoulai.model.ResponseEntity;
import com.telvafen.user.doudoulai.mvp.BasePresenter;
import com.telvafen.user.doudoulai.network.HttpApi;
import com.telvafen.user.doudoulai.network.http.HttpExceptionHandler;
import com.telvafen.user.doudoulai.network.http.ResponseCallback;
import com.telvafen.user.doudoulai.ui.login.LoginAgreementActivity;
import com.google.gson.JsonObject;

public class LoginAgreementPresenter extends BasePresenter<LoginAgreementActivity> implements ResponseCallback {



    public void getMemberAgreement() {
        // Tag 1 comes back as the type argument of onSuccess or onFail.
        HttpApi.getMemberAgreement(this, 1, this);
    }
    public void getMemberPrivacy() {
        HttpApi.getMemberPrivacy(this, 2, this);
    }

    @Override
    public void onSuccess(int type, Object data) {
        if (type == 1) {
            ResponseEntity entity = (ResponseEntity) data;
            // Only status 0 with a non-null data object updates the view; anything else leaves it
            // as it was.
            if (entity.getStatus() == 0) {
                JsonObject jo = (JsonObject) entity.getData();
                if (jo != null) {
                    getV().setContent(jo.get("content").getAsString());
                }
            }
        }else if (type == 2) {
            ResponseEntity entity = (ResponseEntity) data;
            if (entity.getStatus() == 0) {
                JsonObject jo = (JsonObject) entity.getData();
                if (jo != null) {
                    getV().setContent(jo.get("content").getAsString());
                }
            }
        }
    }

    @Override
    public void onFail(int type, HttpExceptionHandler.ResponseThrowable e) {

    }
}
