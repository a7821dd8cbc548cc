/*
 * Fetches one page of one of four lists, using request codes 1 to 4: job applications, job
 * favorites, company-side applications and resume favorites. Each code feeds its own setter on
 * CollectResumeActivity. Every request opens a loading dialog, and onSuccess and onFail close it
 * before anything else, whatever the code. A reply with a non-zero status leaves the view's list
 * untouched.
 */
package com.telvafen.user.doudoulai.ui.mine.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.telvafen.user.doudoulai.model.ResponseEntity;
import com.telvafen.user.doudoulai.mvp.BasePresenter;
import com.telvafen.user.doudoulai.network.HttpApi;
import com.telvafen.user.doudoulai.network.http.HttpExceptionHandler;
import com.telvafen.user.doudoulai.network.http.ResponseCallback;
import com.telvafen.user.doudoulai.ui.mine.CollectResumeActivity;
import com.telvafen.user.doudoulai.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class ResumePositionListPresenter extends BasePresenter<CollectResumeActivity> implements ResponseCallback {

    /**
     * The page number goes to HttpApi unchanged, so its numbering is whatever the caller and
     * server agree on.
     */
    public void jobsApply(int page) {
        getV().showLoadingDialog("请稍等...");
        HttpApi.jobsApply(this, 1, page, this);
    }

    public void jobsFavorites(int page) {
        getV().showLoadingDialog("请稍等...");
        HttpApi.jobsFavorites(this, 2, page, this);
    }

    public void jobsCompanyApply(int page) {
        getV().showLoadingDialog("请稍等...");
        HttpApi.jobsCompanyApply(this, 3, page, this);
    }

    public void resumeFavorites(int page) {
        getV().showLoadingDialog("请稍等...");
        HttpApi.resumeFavorites(this, 4, page, this);
    }

    @Override
    public void onSuccess(int requestCode, Object response) {
        // The dialog is dismissed first, so it closes even when the status is non-zero or the code
        // matches no branch.
        getV().dismissLoadingDialog();
        if (requestCode == 1) {
            ResponseEntity responseEntity = (ResponseEntity) response;
            if (responseEntity.getStatus() == 0) {
                // The cast is raw, so the element type depends entirely on how HttpApi parsed this
                // reply.
                List data = (List) responseEntity.getData();
                // When getSize reports no items, the view gets a new empty ArrayList in place of
                // data, so an empty page still reaches the setter.
                if (ListUtils.getSize(data) > 0) {
                    getV().setJobApply(data);
                } else {
                    getV().setJobApply(new ArrayList<>());
                }
            }
        } else if (requestCode == 2) {
            ResponseEntity responseEntity = (ResponseEntity) response;
            if (responseEntity.getStatus() == 0) {
                List data = (List) responseEntity.getData();
                if (ListUtils.getSize(data) > 0) {
                    getV().setJobFavory(data);
                } else {
                    getV().setJobFavory(new ArrayList<>());
                }
            }
        } else if (requestCode == 3) {
            ResponseEntity responseEntity = (ResponseEntity) response;
            if (responseEntity.getStatus() == 0) {
                List data = (List) responseEntity.getData();
                if (ListUtils.getSize(data) > 0) {
                    getV().setResumeApply(data);
                } else {
                    getV().setResumeApply(new ArrayList<>());
                }
            }
        } else if (requestCode == 4) {
            ResponseEntity responseEntity = (ResponseEntity) response;
            if (responseEntity.getStatus() == 0) {
                List data = (List) responseEntity.getData();
                if (ListUtils.getSize(data) > 0) {
                    getV().setCollectResume(data);
                } else {
                    getV().setCollectResume(new ArrayList<>());
                }
            }
        }
    }

    @Override
    public void onFail(int requestCode, HttpExceptionHandler.ResponseThrowable throwable) {
        // The error is toasted and the dialog closed in the same way for all four codes.
        ToastUtils.showShort(throwable.message);
        getV().dismissLoadingDialog();
    }
}
