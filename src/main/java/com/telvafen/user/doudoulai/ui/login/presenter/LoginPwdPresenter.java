/*
 * Logs in with phone and password, then signs in to the IM service before opening the home screen.
 * userLogin checks both inputs, adds an invite code when the view has one, shows a loading dialog
 * and sends the request under tag 1. On status 0, onSuccess stores the token and user details in
 * AppCacheInfo and calls loginIM. Whether IM login works or fails, the dialog is closed and the
 * user goes to HomeActivity when the stored user type is "2", and to EnterpriseHomeActivity
 * otherwise, with the earlier activities finished.
 */
package com.telvafen.user.doudoulai.ui.login.presenter;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telvafen.user.doudoulai.app.AppCacheInfo;
import com.telvafen.user.doudoulai.model.ResponseEntity;
import com.telvafen.user.doudoulai.model.UserEntity;
import com.telvafen.user.doudoulai.mvp.BasePresenter;
import com.telvafen.user.doudoulai.network.HttpApi;
import com.telvafen.user.doudoulai.network.http.HttpExceptionHandler;
import com.telvafen.user.doudoulai.network.http.ResponseCallback;
import com.telvafen.user.doudoulai.ui.login.LoginPwdActivity;
import com.telvafen.user.doudoulai.ui.main.EnterpriseHomeActivity;
import com.telvafen.user.doudoulai.ui.main.HomeActivity;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import java.util.HashMap;

public class LoginPwdPresenter extends BasePresenter<LoginPwdActivity> implements ResponseCallback {


    public void userLogin(String mobile, String password) {
        // Whitespace-only input counts as empty, so no request is sent.
        if (StringUtils.isTrimEmpty(mobile)) {
            ToastUtils.showShort("请输入登录账号");
            return;
        }
        if (StringUtils.isTrimEmpty(password)) {
            ToastUtils.showShort("请输入登录密码");
            return;
        }
        HashMap<String, String> params = new HashMap<>(3);
        params.put("mobile", mobile);
        // type 1 marks this as a password login; invite_code is only sent when it is not blank.
        params.put("type", "1");
        params.put("password", password);
        String inviteCode = getV().getInviteCode();
        if (!StringUtils.isTrimEmpty(inviteCode)) {
            params.put("invite_code", inviteCode);
        }
        getV().showLoadingDialog("登录中...");
        HttpApi.userLogin(this, 1, params, this);
    }

    private void loginIM(String name, String password) {
        LogUtils.i("name=" + name);
        // The loading dialog stays up until one of these callbacks runs.
        EMClient.getInstance().login(name, password, new EMCallBack() {
            @Override
            public void onSuccess() {
                getV().dismissLoadingDialog();
                // The user type is read back from AppCacheInfo, which onSuccess set just before
                // calling loginIM.
                ActivityUtils.startActivity("2".equals(AppCacheInfo.getUType()) ? HomeActivity.class : EnterpriseHomeActivity.class);
                ActivityUtils.finishAllActivities(true);
            }

            @Override
            public void onError(int code, String error) {
                LogUtils.i("code=" + code + " error=" + error);
                LogUtils.i(Thread.currentThread().getName());
                // The error path posts its UI work to the main thread before touching the toast,
                // the dialog and the activities.
                getV().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort("登录IM出错:" + error);
                        getV().dismissLoadingDialog();
                        ActivityUtils.startActivity("2".equals(AppCacheInfo.getUType()) ? HomeActivity.class : EnterpriseHomeActivity.class);
                        ActivityUtils.finishAllActivities(true);
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });
    }

    @Override
    public void onSuccess(int type, Object data) {
        if (type == 1) {
            ResponseEntity entity = (ResponseEntity) data;
            ToastUtils.showShort(entity.getMsg());
            if (entity.getStatus() == 0) {
                UserEntity.UserLoginEntity userLoginEntity = (UserEntity.UserLoginEntity) entity.getData();
                // The token is stored even when userinfo turns out to be null.
                AppCacheInfo.setToken(userLoginEntity.getToken());
                UserEntity ue = userLoginEntity.getUserinfo();
                if (ue != null) {
                    AppCacheInfo.setUser(ue);
                    AppCacheInfo.setUType(ue.getUtype());
                    AppCacheInfo.setUserId(ue.getUid());
                    AppCacheInfo.setPhone(ue.getMobile());
                    // The dialog is left open here; loginIM's callbacks close it.
                    loginIM(ue.getIm_username(), ue.getIm_password());
                } else {
                    getV().dismissLoadingDialog();
                    ToastUtils.showShort("用户信息为空");
                }
            } else {
                // A non-zero status only closes the dialog, because the message was already shown
                // above.
                getV().dismissLoadingDialog();
            }
        }
    }

    @Override
    public void onFail(int type, HttpExceptionHandler.ResponseThrowable e) {
        // Any failure toasts the message; tag 1 also closes the dialog.
        ToastUtils.showShort(e.message);
        if (type == 1) {
            getV().dismissLoadingDialog();
        }
    }
}
