/*
 * Validates and submits the company's registered name and introduction, together with the cached
 * location, then closes the edit screen once the server accepts it. submitCompanyInfo uses request
 * code 2 and shows a loading dialog; onSuccess for that code and onFail both dismiss it.
 * getCompanyDetail uses request code 1.
 */
package com.telvafen.user.doudoulai.ui.enterprise.presenter;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telvafen.user.doudoulai.app.AppCacheInfo;
import com.telvafen.user.doudoulai.model.ResponseEntity;
import com.telvafen.user.doudoulai.mvp.BasePresenter;
import com.telvafen.user.doudoulai.network.HttpApi;
import com.telvafen.user.doudoulai.network.http.HttpExceptionHandler;
import com.telvafen.user.doudoulai.network.http.ResponseCallback;
import com.telvafen.user.doudoulai.ui.enterprise.EnterpriseIntroduceEditActivity;

import java.util.HashMap;

public class EnterpriseIntroduceEditPresenter extends BasePresenter<EnterpriseIntroduceEditActivity> implements ResponseCallback {
    public void getCompanyDetail() {
        HttpApi.getCompanyInfo(this, 1, this);
    }

    /**
     * Rebuilt on each submission, so it holds only the latest request's values.
     */
    private HashMap<String, String> params;

    /**
     * 提交公司信息
     *
     * @param companyName
     * @param contents
     */
    public void submitCompanyInfo(String id, String companyName, String contents) {
        // Whitespace-only input counts as empty; the first missing field toasts a prompt, and
        // nothing is sent or shown as loading.
        if (StringUtils.isTrimEmpty(companyName)) {
            ToastUtils.showShort("请输入企业注册名");
            return;
        }
        if (StringUtils.isTrimEmpty(contents)) {
            ToastUtils.showShort("请输入企业介绍");
            return;
        }
        getV().showLoadingDialog("提交中...");
        params = new HashMap<String, String>();
        params.put("companyname", companyName);
        params.put("contents", contents);
        // Latitude and longitude come from AppCacheInfo rather than from the caller, so the
        // submitted position is whatever was last cached.
        params.put("lat", AppCacheInfo.getLocationLatitude());
        params.put("lng", AppCacheInfo.getLocationLongitude());
        params.put("id", id + "");

        HttpApi.submitCompanyInfo(this, 2, params, this);
    }

    @Override
    public void onSuccess(int requestCode, Object response) {
        if (requestCode == 1) {
        } else if (requestCode == 2) {
            getV().dismissLoadingDialog();
            ResponseEntity responseEntity = (ResponseEntity) response;
            ToastUtils.showShort(responseEntity.getMsg());
            // The server message is toasted either way; only status 0 finishes the activity.
            if (responseEntity.getStatus() == 0) {
                getV().finish();
            }
        }
    }

    @Override
    public void onFail(int requestCode, HttpExceptionHandler.ResponseThrowable responseThrowable) {
        ToastUtils.showShort(responseThrowable.message);
        getV().dismissLoadingDialog();
    }


}
