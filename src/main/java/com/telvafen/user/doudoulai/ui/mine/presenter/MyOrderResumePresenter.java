/*
 * Serves one screen with three requests, each tagged by a request code. Code 1 loads the
 * company-side interview list into setEnterpriseData. Code 2 loads the personal-side list into
 * setPersonalData. Code 3 sends an accept decision for an interview. A successful decision (status
 * 0) triggers a fresh request 2, so the personal list is reloaded after each accepted change. Only
 * decision failures are reported to the user.
 */
package com.telvafen.user.doudoulai.ui.mine.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.telvafen.user.doudoulai.model.EnterpriseInterviewListEntity;
import com.telvafen.user.doudoulai.model.PersonalInterviewListEntity;
import com.telvafen.user.doudoulai.model.ResponseEntity;
import com.telvafen.user.doudoulai.mvp.BasePresenter;
import com.telvafen.user.doudoulai.network.HttpApi;
import com.telvafen.user.doudoulai.network.http.HttpExceptionHandler;
import com.telvafen.user.doudoulai.network.http.ResponseCallback;
import com.telvafen.user.doudoulai.ui.mine.OrderResumeActivity;

public class MyOrderResumePresenter extends BasePresenter<OrderResumeActivity> implements ResponseCallback {
    public void companyJobsInterview() {
        HttpApi.companyJobsInterview(this, 1, this);
    }

    public void personalJobsInterview() {
        HttpApi.personalJobsInterview(this, 2, this);
    }

    /**
     * id and status are passed straight to HttpApi without checks. The reply arrives in onSuccess
     * under code 3.
     */
    public void acceptInterview(String id, String status) {
        HttpApi.acceptInterview(this, 3, id, status, this);
    }

    @Override
    public void onSuccess(int requestCode, Object data) {
        if (requestCode == 1) {
            ResponseEntity response = (ResponseEntity) data;
            int status = response.getStatus();
            if (status == 0) {
                EnterpriseInterviewListEntity entity = (EnterpriseInterviewListEntity) response.getData();
                if (entity != null) {
                    getV().setEnterpriseData(entity);
                }
            }
        } else if (requestCode == 2) {
            ResponseEntity response = (ResponseEntity) data;
            int status = response.getStatus();
            if (status == 0) {
                PersonalInterviewListEntity entity = (PersonalInterviewListEntity) response.getData();
                if (entity != null) {
                    getV().setPersonalData(entity);
                }
            }
        } else if (requestCode == 3) {
            ResponseEntity response = (ResponseEntity) data;
            // The server message is toasted for code 3 whatever the status. The reload below
            // happens only on status 0.
            ToastUtils.showShort(response.getMsg());
            int status = response.getStatus();
            if (status == 0) {
                // Only the personal list is reloaded here. The enterprise list from request 1 is
                // not refreshed after a decision.
                personalJobsInterview();
            }
        }
    }

    @Override
    public void onFail(int requestCode, HttpExceptionHandler.ResponseThrowable error) {
        // Failures of requests 1 and 2 show nothing. Only a failed decision (code 3) is toasted.
        if (requestCode == 3)
            ToastUtils.showShort(error.message);
    }

}
