/*
 * Loads one company's details for a display screen and keeps the result, which getCompanyInfo
 * returns. The source depends on the cached user type. Type "2" fetches the company by the id
 * given through setCompanyId; any other type fetches the current account's company. Status 0 shows
 * the content, other statuses show the empty state, and a failed request shows the failure state.
 */
package com.telvafen.user.doudoulai.ui.enterprise.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.telvafen.user.doudoulai.app.AppCacheInfo;
import com.telvafen.user.doudoulai.model.CompanyEntity;
import com.telvafen.user.doudoulai.model.ResponseEntity;
import com.telvafen.user.doudoulai.mvp.BasePresenter;
import com.telvafen.user.doudoulai.network.HttpApi;
import com.telvafen.user.doudoulai.network.http.HttpExceptionHandler;
import com.telvafen.user.doudoulai.network.http.ResponseCallback;
import com.telvafen.user.doudoulai.ui.enterprise.EnterpriseDetailActivity;

public class EnterpriseDetailPresenter extends BasePresenter<EnterpriseDetailActivity> implements ResponseCallback {

    private String companyId;
    private CompanyEntity companyInfo;

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public CompanyEntity getCompanyInfo() {
        return companyInfo;
    }

    /**
     * 获取公司信息
     */
    public void getCompanyDetail() {
        getV().showLoading();
        // When the user type is "2", setCompanyId must be called before this method, because the
        // id is read here.
        if ("2".equals(AppCacheInfo.getUType())) {
            HttpApi.getJobCompanyDetail(this, 1, companyId, this);
        } else {
            HttpApi.getCompanyInfo(this, 1, this);
        }
    }

    @Override
    public void onSuccess(int requestId, Object response) {
        if (requestId == 1) {
            ResponseEntity<CompanyEntity> responseEntity = (ResponseEntity) response;
            if (responseEntity.getStatus() == 0) {
                getV().showSuccess();
                // companyInfo is replaced only on status 0, so a reply with another status keeps
                // the previous value.
                companyInfo = responseEntity.getData();
                getV().setCompanyDetailInfo(companyInfo);
            } else {
                getV().showEmpty();
            }
        }
    }

    @Override
    public void onFail(int requestId, HttpExceptionHandler.ResponseThrowable responseThrowable) {
        // The message is shown for every failure, but only request 1 switches the view to its
        // failure state.
        ToastUtils.showShort(responseThrowable.getMessage());
        if (requestId == 1) {
            getV().showFail();
        }
    }
}
