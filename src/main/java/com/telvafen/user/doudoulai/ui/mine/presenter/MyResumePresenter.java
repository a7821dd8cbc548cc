/*
 * Fetches one resume through HttpApi as request 1 while a loading dialog is shown. A reply with
 * status 0 and a non-null MyResumeEntity is passed to the view's setResumeData. Both callbacks
 * close the dialog for request 1.
 */
package com.telvafen.user.doudoulai.ui.mine.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.telvafen.user.doudoulai.model.MyResumeEntity;
import com.telvafen.user.doudoulai.model.ResponseEntity;
import com.telvafen.user.doudoulai.mvp.BasePresenter;
import com.telvafen.user.doudoulai.network.HttpApi;
import com.telvafen.user.doudoulai.network.http.HttpExceptionHandler;
import com.telvafen.user.doudoulai.network.http.ResponseCallback;
import com.telvafen.user.doudoulai.ui.mine.MyResumeActivity;

public class MyResumePresenter extends BasePresenter<MyResumeActivity> implements ResponseCallback {
    public void personalResumeShow(String jobId) {
        // The dialog opens before the request. Whichever callback arrives for code 1 dismisses it.
        getV().showLoadingDialog("请稍等...");
        HttpApi.personalResumeShow(this, 1, jobId, this);
    }

    @Override
    public void onSuccess(int requestCode, Object data) {
        if (requestCode == 1) {
            getV().dismissLoadingDialog();
            ResponseEntity response = (ResponseEntity) data;
            int status = response.getStatus();
            // A non-zero status closes the dialog but shows no message and leaves the view
            // unchanged.
            if (status == 0) {
                MyResumeEntity entity = (MyResumeEntity) response.getData();
                if (entity != null) {
                    getV().setResumeData(entity);
                }
            }
        }
    }

    @Override
    public void onFail(int requestCode, HttpExceptionHandler.ResponseThrowable error) {
        // The error toast appears for any code. The dialog is dismissed only for request 1.
        ToastUtils.showShort(error.message);
        if (requestCode == 1) {
            getV().dismissLoadingDialog();
        }
    }

}
