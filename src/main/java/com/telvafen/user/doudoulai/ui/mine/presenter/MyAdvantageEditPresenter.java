/*
 * Saves a free-text self-introduction through HttpApi as request 1 after checking that it is
 * non-empty. A loading dialog stays open until one of the callbacks dismisses it. On success the
 * server's message is toasted whatever the status. On failure the error message is toasted.
 */
package com.telvafen.user.doudoulai.ui.mine.presenter;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telvafen.user.doudoulai.model.ResponseEntity;
import com.telvafen.user.doudoulai.mvp.BasePresenter;
import com.telvafen.user.doudoulai.network.HttpApi;
import com.telvafen.user.doudoulai.network.http.HttpExceptionHandler;
import com.telvafen.user.doudoulai.network.http.ResponseCallback;
import com.telvafen.user.doudoulai.ui.mine.MyAdvantageEditActivity;

import java.util.HashMap;

public class MyAdvantageEditPresenter extends BasePresenter<MyAdvantageEditActivity> implements ResponseCallback {
    public void personalAjaxSaveSpecialty(String pid, String specialty) {
        // Only specialty is required. An empty value shows a toast and returns before any dialog
        // or request is started.
        if (StringUtils.isEmpty(specialty)) {
            ToastUtils.showShort("介绍内容不能为空");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        // pid is added only when non-empty, so the map may hold just the specialty field.
        if (!StringUtils.isEmpty(pid))
            map.put("pid", pid);
        map.put("specialty", specialty);
        getV().showLoadingDialog("请稍等...");
        HttpApi.personalAjaxSaveSpecialty(this, 1, map, this);
    }

    @Override
    public void onSuccess(int requestCode, Object data) {
        if (requestCode == 1) {
            getV().dismissLoadingDialog();
            ResponseEntity response = (ResponseEntity) data;
            ToastUtils.showShort(response.getMsg());
        }
    }

    @Override
    public void onFail(int requestCode, HttpExceptionHandler.ResponseThrowable error) {
        ToastUtils.showShort(error.message);
        if (requestCode == 1) {
            getV().dismissLoadingDialog();
        }
    }

}
