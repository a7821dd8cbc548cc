/*
 * Validates and submits a company's basic profile: name, introduction, scale, trade, nature,
 * district and address. Requests share one callback and are told apart by id: 1 loads the company
 * and 2 submits. Only the submit reply is acted on. Every failure toasts the error and closes the
 * loading dialog.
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
import com.telvafen.user.doudoulai.ui.enterprise.EnterpriseBasicEditActivity;

import java.util.HashMap;

public class EnterpriseBasicEditPresenter extends BasePresenter<EnterpriseBasicEditActivity> implements ResponseCallback {

    /**
     * Rebuilt on every submit that passes validation; it holds the form fields sent to the server.
     */
    private HashMap<String, String> params;

    /**
     * 获取公司信息
     */
    public void getCompanyDetail() {
        HttpApi.getCompanyInfo(this, 1, this);
    }

    /**
     * 提交公司信息
     */
    public void submitCompanyInfo(String companyInfoId, String companyName, String contents, String scale, String trade,
                                  String nature, String district, String address) {
        // Only the name and introduction are required. The other fields go into the map as given,
        // even when they are empty or null.
        if (StringUtils.isTrimEmpty(companyName)) {
            ToastUtils.showShort("请输入企业注册名");
            return;
        }
        if (StringUtils.isTrimEmpty(contents)) {
            ToastUtils.showShort("请输入企业介绍");
            return;
        }
        params = new HashMap<>();
        params.put("companyname", companyName);
        params.put("contents", contents);
        params.put("address", address);
        params.put("district", district);
        params.put("scale", scale);
        params.put("trade", trade);
        params.put("nature", nature);
        // Coordinates come from the app's cached location, not from the form.
        params.put("lat", AppCacheInfo.getLocationLatitude());
        params.put("lng", AppCacheInfo.getLocationLongitude());
        getV().showLoadingDialog("提交中...");

        // The id comes from the caller, so this presenter never looks it up itself; a null id is
        // put into the map as it is.
        params.put("id", companyInfoId);
        HttpApi.submitCompanyInfo(this, 2, params, this);
    }

    @Override
    public void onSuccess(int requestId, Object response) {
        // Replies to the load (id 1) are ignored here. For any other id the dialog closes and the
        // server message is shown, and status 0 finishes the screen.
        if (requestId != 1) {
            getV().dismissLoadingDialog();
            ResponseEntity responseEntity = (ResponseEntity) response;
            ToastUtils.showShort(responseEntity.getMsg());
            if (responseEntity.getStatus() == 0) {
                getV().finish();
            }
        }
    }

    @Override
    public void onFail(int requestId, HttpExceptionHandler.ResponseThrowable responseThrowable) {
        ToastUtils.showShort(responseThrowable.message);
        getV().dismissLoadingDialog();
    }

}
