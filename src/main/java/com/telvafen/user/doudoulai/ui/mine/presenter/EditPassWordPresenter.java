/*
 * Checks the old, new and repeated passwords, then sends all three in one request (tag 1). The
 * activity is closed only when the reply's status is 0.
 */
package com.telvafen.user.doudoulai.ui.mine.presenter;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telvafen.user.doudoulai.model.ResponseEntity;
import com.telvafen.user.doudoulai.mvp.BasePresenter;
import com.telvafen.user.doudoulai.network.HttpApi;
import com.telvafen.user.doudoulai.network.http.HttpExceptionHandler;
import com.telvafen.user.doudoulai.network.http.ResponseCallback;
import com.telvafen.user.doudoulai.ui.mine.EditPassWordActivity;
import com.telvafen.user.doudoulai.util.Utils;

public class EditPassWordPresenter extends BasePresenter<EditPassWordActivity> implements ResponseCallback {

    /**
     * The checks run in order and stop at the first failure. The new password must be at least 8
     * characters long and pass Utils.isLetterDigit. The repeat must be non-blank, at least 8
     * characters and equal to the new password. For example, "abc12345" and "abc12345 " fail only
     * on the final equals check.
     */
    public void userModifyPassword(String oldPwd, String newPwd, String repetPwd){
        if (StringUtils.isTrimEmpty(oldPwd)){
            ToastUtils.showShort("请输入旧密码");
            return;
        }

        if (StringUtils.isTrimEmpty(newPwd)){
            ToastUtils.showShort("请输入新密码");
            return;
        }

        if (newPwd.length() < 8){
            ToastUtils.showShort("新密码至少由8个数字和字母组成");
            return;
        }

        if (!Utils.isLetterDigit(newPwd)){
            ToastUtils.showShort("新密码需要包含字符和数字");
            return;
        }


        if (StringUtils.isTrimEmpty(repetPwd)){
            ToastUtils.showShort("请再次输入新密码");
            return;
        }

        if (repetPwd.length() < 8){
            ToastUtils.showShort("再次输入的新密码至少由8个数字和字母组成");
            return;
        }

        if (!repetPwd.equals(newPwd)){
            ToastUtils.showShort("两次输入的新密码不同");
            return;
        }

        getV().showLoadingDialog("请稍等...");
        // The repeated password is sent as well as the new one.
        HttpApi.userModifyPassword(this,1,oldPwd, newPwd, repetPwd,this);
    }

    @Override
    public void onSuccess(int method, Object data) {
        if (method == 1){
            getV().dismissLoadingDialog();
            ResponseEntity responseEntity = (ResponseEntity) data;
            ToastUtils.showShort(responseEntity.getMsg());
            // On any other status the screen stays open with the server's message, so the user can
            // retry.
            if (responseEntity.getStatus() == 0){
                getV().finish();
            }
        }
    }

    @Override
    public void onFail(int method, HttpExceptionHandler.ResponseThrowable responseThrowable) {
        ToastUtils.showShort(responseThrowable.message);
        // Only tag 1 exists here, and it dismisses the dialog shown before the request.
        if (method == 1){
            getV().dismissLoadingDialog();
        }
    }
}
