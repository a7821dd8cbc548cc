/*
 * Loads a resume by id and saves its general information, and both requests use tag 1. Because of
 * the shared tag, either reply takes the same onSuccess branch: dismiss the dialog and show the
 * message. The save checks four required fields and maps the sex label to a code. Several
 * arguments go out under different request keys.
 */
package com.telvafen.user.doudoulai.ui.mine.presenter;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telvafen.user.doudoulai.model.ResponseEntity;
import com.telvafen.user.doudoulai.mvp.BasePresenter;
import com.telvafen.user.doudoulai.network.HttpApi;
import com.telvafen.user.doudoulai.network.http.HttpExceptionHandler;
import com.telvafen.user.doudoulai.network.http.ResponseCallback;
import com.telvafen.user.doudoulai.ui.mine.GeneralInformationActivity;

import java.util.HashMap;

public class GeneralInformationPresenter extends BasePresenter<GeneralInformationActivity> implements ResponseCallback {

    /**
     * No checks are made here. The dialog is shown before the request, and either callback's tag 1
     * branch dismisses it.
     */
    public void personalResumeShow(String id){
        getV().showLoadingDialog("请稍等...");
        HttpApi.personalResumeShow(this,1,id,this);
    }

    /**
     * fullname, sex, join_work and birthdate must be non-empty, tested in that order. Every other
     * argument is sent as given, including null or empty values.
     */
    public void personalResumeAdd(String id, String fullname, String sex, String birthdate, String email, String cardid, String weixin,String join_work,String sign_desc,String photo_img,String video_int,String skill_desc){
        if (StringUtils.isEmpty(fullname)){
            ToastUtils.showShort("名字不能为空");
            return;
        }

        if (StringUtils.isEmpty(sex)){
            ToastUtils.showShort("性别不能为空");
            return;
        }

        if (StringUtils.isEmpty(join_work)){
            ToastUtils.showShort("参加工作时间不能为空");
            return;
        }

        if (StringUtils.isEmpty(birthdate)){
            ToastUtils.showShort("出生日期不能为空");
            return;
        }


        // Only the exact label "男" maps to "1". Any other non-empty value, such as "女", maps to
        // "2".
        String sexCode = sex.equals("男") ? "1" : "2";

        // The dialog appears only after validation passes, so a rejected form shows just the
        // toast.
        getV().showLoadingDialog("保存中...");
        HashMap<String,String> options = new HashMap<>();
        // The id argument goes out under the key "pid", and only when it is non-empty.
        if (!StringUtils.isEmpty(id)){
            options.put("pid",id);
        }
        options.put("fullname",fullname);
        options.put("sex",sexCode);
        options.put("birthdate",birthdate);
        options.put("email",email);
        // cardid is sent under "current", while sign_desc and skill_desc are sent further down
        // under "signature" and "skill".
        options.put("current",cardid);
        options.put("weixin",weixin);
        options.put("join_work",join_work);
        options.put("signature",sign_desc);
        options.put("photo_img",photo_img);
        options.put("video_int",video_int);
        options.put("skill",skill_desc);
        HttpApi.personalResumeAdd(this,1, options,this);
    }

    @Override
    public void onSuccess(int method, Object data) {
        // The same branch serves both the load and the save, since both requests use tag 1.
        if (method == 1){
            getV().dismissLoadingDialog();
            ResponseEntity responseEntity = (ResponseEntity) data;
            ToastUtils.showShort(responseEntity.getMsg());
            if (responseEntity.getStatus() == 0){

            }

        }
    }

    @Override
    public void onFail(int method, HttpExceptionHandler.ResponseThrowable responseThrowable) {
        ToastUtils.showShort(responseThrowable.message);
        if (method == 1){
            getV().dismissLoadingDialog();
        }
    }
}
