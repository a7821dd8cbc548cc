/*
 * Loads one page of partner team members through HttpApi as request 1. A reply with status 0 is
 * read as a PartnerTeamEntity, and its list is passed to the view's setListData. Failures show
 * only a toast.
 */
package com.telvafen.user.doudoulai.ui.mine.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.telvafen.user.doudoulai.model.PartnerTeamEntity;
import com.telvafen.user.doudoulai.model.ResponseEntity;
import com.telvafen.user.doudoulai.mvp.BasePresenter;
import com.telvafen.user.doudoulai.network.HttpApi;
import com.telvafen.user.doudoulai.network.http.HttpExceptionHandler;
import com.telvafen.user.doudoulai.network.http.ResponseCallback;
import com.telvafen.user.doudoulai.ui.mine.PartnerTeamActivity;
import com.telvafen.user.doudoulai.util.ListUtils;

public class PartnerTeamPresenter extends BasePresenter<PartnerTeamActivity> implements ResponseCallback {

    /**
     * index is forwarded to HttpApi unchanged, so paging is controlled by the caller.
     */
    public void partnerBranch(int index) {
        HttpApi.partnerBranch(this, 1, index, this);
    }

    @Override
    public void onSuccess(int requestCode, Object data) {
        if (requestCode == 1) {
            ResponseEntity response = (ResponseEntity) data;
            int status = response.getStatus();
            if (status == 0) {
                PartnerTeamEntity bean = (PartnerTeamEntity) response.getData();
                if (bean != null) {
                    // The list is passed on only when the entity is non-null and its list has at
                    // least one element. An empty page therefore does not call setListData at all.
                    if (ListUtils.getSize(bean.getList()) > 0) {
                        getV().setListData(bean.getList());
                    }
                }
            }
        }
    }

    @Override
    public void onFail(int requestCode, HttpExceptionHandler.ResponseThrowable error) {
        ToastUtils.showShort(error.message);
    }

}
