/*
 * Validates a job-intention form and posts it to the server. personalAjaxSaveBasic checks six
 * required fields, shows a loading dialog, builds a parameter map and sends it under request code
 * 1, with this presenter as the callback. For code 1, onSuccess and onFail both close that dialog
 * and show a toast: the server message on success, the error message on failure.
 */
package com.telvafen.user.doudoulai.ui.mine.presenter;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telvafen.user.doudoulai.model.ResponseEntity;
import com.telvafen.user.doudoulai.mvp.BasePresenter;
import com.telvafen.user.doudoulai.network.HttpApi;
import com.telvafen.user.doudoulai.network.http.HttpExceptionHandler;
import com.telvafen.user.doudoulai.network.http.ResponseCallback;
import com.telvafen.user.doudoulai.ui.mine.UserJobIntentionActivity;

import java.util.HashMap;

public class UserJobIntentionPresenter extends BasePresenter<UserJobIntentionActivity> implements ResponseCallback {

    public void personalAjaxSaveBasic(String pid,String nature,String current,String positionCode,String salary,String tradeCode,String areaCode){

        // The fields are checked in a fixed order. The first empty one, null included, stops the
        // method with its own toast, so no dialog is shown and no request is sent.
        if(StringUtils.isEmpty(nature)){
            ToastUtils.showShort("工作性质不能为空");
            return;
        }

        if(StringUtils.isEmpty(current)){
            ToastUtils.showShort("工作状态不能为空");
            return;
        }

        if(StringUtils.isEmpty(positionCode)){
            ToastUtils.showShort("期望职位不能为空");
            return;
        }

        if(StringUtils.isEmpty(salary)){
            ToastUtils.showShort("期望月薪不能为空");
            return;
        }

        if(StringUtils.isEmpty(tradeCode)){
            ToastUtils.showShort("期望行业不能为空");
            return;
        }


        if(StringUtils.isEmpty(areaCode)){
            ToastUtils.showShort("地区不能为空");
            return;
        }

        getV().showLoadingDialog("请稍等...");



        HashMap<String, String> params = new HashMap<>();

        // pid is optional. It is put in the map only when it is non-empty, so an empty pid is left
        // out rather than sent as an empty value.
        if(!StringUtils.isEmpty(pid)){
            params.put("pid",pid);
        }

        params.put("nature",nature);
        params.put("current",current);
        // Form names map to different server keys here: positionCode is sent as intention_jobs_id,
        // salary as wage, tradeCode as trade and areaCode as district.
        params.put("intention_jobs_id",positionCode);
        params.put("wage",salary);
        params.put("trade",tradeCode);
        params.put("district",areaCode);


        // Request code 1 is the key that onSuccess and onFail switch on to recognise this call.
        HttpApi.personalAjaxSaveBasic(this,1,params,this);
    }

    @Override
    public void onSuccess(int requestCode, Object o) {
        switch (requestCode){
            case 1:
                getV().dismissLoadingDialog();
                // The server message is toasted whatever the status, so the user sees the text of
                // both accepted and rejected saves.
                ResponseEntity entity = (ResponseEntity) o;
                ToastUtils.showShort(entity.getMsg());
                if(entity.getStatus() == 0){
                }

                break;
        }
    }

    @Override
    public void onFail(int requestCode, HttpExceptionHandler.ResponseThrowable ex) {
        ToastUtils.showShort(ex.message);
        switch (requestCode){
            case 1:
                getV().dismissLoadingDialog();
                break;
        }
    }
}
