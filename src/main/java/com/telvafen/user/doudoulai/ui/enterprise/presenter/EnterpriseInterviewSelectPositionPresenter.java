/*
 * Loads the company's job list for the interview-invitation position picker and hands it to the
 * view. getCompanyJobsList sends request code 1 with the current nature and page, and onSuccess
 * handles only that code, passing the data to the activity's setListData. A failure only shows the
 * error message as a toast.
 */
package com.telvafen.user.doudoulai.ui.enterprise.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.telvafen.user.doudoulai.model.EnterprisePositionListEntity;
import com.telvafen.user.doudoulai.model.ResponseEntity;
import com.telvafen.user.doudoulai.mvp.BasePresenter;
import com.telvafen.user.doudoulai.network.HttpApi;
import com.telvafen.user.doudoulai.network.http.HttpExceptionHandler;
import com.telvafen.user.doudoulai.network.http.ResponseCallback;
import com.telvafen.user.doudoulai.ui.enterprise.EnterpriseInterviewSelectPositionActivity;

public class EnterpriseInterviewSelectPositionPresenter extends BasePresenter<EnterpriseInterviewSelectPositionActivity> implements ResponseCallback {
    //公司类型
    private int nature = 62;
    //页码
    private int page = 1;


    /**
     * Overrides the default of 62, which is the nature value EnterprisePublishPresenter sends for
     * its postings; call it before getCompanyJobsList to query another type.
     */
    public void setNature(int nature) {
        this.nature = nature;
    }


    /**
     * 类目：公司招聘
     * 说明：公司招聘列表接口
     */
    public void getCompanyJobsList() {
        // page is never changed in this class, so every call fetches page 1.
        HttpApi.getCompanyJobsList(EnterpriseInterviewSelectPositionPresenter.this, 1, nature + "", page, this);
    }

    @Override
    public void onSuccess(int requestCode, Object response) {
        if (requestCode == 1) {
            ResponseEntity responseEntity = (ResponseEntity) response;
            // A non-zero status or null data leaves the view untouched, with no toast.
            if (responseEntity.getStatus() == 0) {
                EnterprisePositionListEntity listEntity = (EnterprisePositionListEntity) responseEntity.getData();
                if (listEntity != null) {
                    getV().setListData(listEntity);
                }
            }

        }
    }

    @Override
    public void onFail(int requestCode, HttpExceptionHandler.ResponseThrowable responseThrowable) {
        ToastUtils.showShort(responseThrowable.message);
    }
}
