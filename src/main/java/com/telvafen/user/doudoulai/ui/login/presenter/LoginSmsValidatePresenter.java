/*
 * Drives the SMS-code login screen. It keeps the phone handed over by setPhone, runs a countdown
 * that locks the get-code button, re-requests codes and logs in with a six-digit code. Code
 * requests use tag 1 and login uses tag 2, so onSuccess and onFail branch on the tag. A successful
 * code request starts a fresh 120-second countdown, while a failed one re-enables the button at
 * once. Login success stores the token and user in AppCacheInfo, signs in to the IM service and
 * opens the home screen for the user type, whether or not IM login works.
 */
package com.telvafen.user.doudoulai.ui.login.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telvafen.user.doudoulai.app.AppCacheInfo;
import com.telvafen.user.doudoulai.model.ResponseEntity;
import com.telvafen.user.doudoulai.model.UserEntity;
import com.telvafen.user.doudoulai.mvp.BasePresenter;
import com.telvafen.user.doudoulai.network.HttpApi;
import com.telvafen.user.doudoulai.network.http.HttpExceptionHandler;
import com.telvafen.user.doudoulai.network.http.ResponseCallback;
import com.telvafen.user.doudoulai.ui.login.LoginSmsValidateActivity;
import com.telvafen.user.doudoulai.ui.main.EnterpriseHomeActivity;
import com.telvafen.user.doudoulai.ui.main.HomeActivity;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class LoginSmsValidatePresenter extends BasePresenter<LoginSmsValidateActivity> implements ResponseCallback {

    private String phone;

    /**
     * The countdown starts here without sending a new code request.
     */
    public void setPhone(String phone) {
        this.phone = phone;
        schedulerTime(120);
    }

    /**
     * Counts down on the main thread: interval emits 0, 1, 2 and so on, one second apart, and
     * take(times) stops after times values. With times 120 the label reads 120 after the first
     * second and 1 at c = 119. Completion then restores the button text and enables it.
     */
    private void schedulerTime(int times) {
        addDisposable(Flowable.interval(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .take(times)
                .subscribe(c -> {
                            getV().setGetSmsCodeString((times - c) + "秒后可获取", false);
                        }, t -> {
                        }
                        , () -> {
                            getV().setGetSmsCodeString("获取验证码", true);
                        }));
    }

    public void getSmsVCode() {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号码");
            return;
        }
        if (!RegexUtils.isMobileExact(phone)) {
            ToastUtils.showShort("请输入正确的手机号码");
            return;
        }
        // The button is disabled while the request runs so it cannot be sent twice; onSuccess or
        // onFail relabels it.
        getV().setGetSmsCodeString("请求中...", false);
        HttpApi.getSmsVCode(this, 1, phone, "", this);
    }


    public void userLogin() {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号码");
            return;
        }
        String vcode = getV().getVCode();
        if (TextUtils.isEmpty(vcode)) {
            ToastUtils.showShort("请输入验证码");
            return;
        }
        // Only the length is checked, not the characters, so any six characters pass.
        if (vcode.length() != 6) {
            ToastUtils.showShort("验证码必须为6位");
            return;
        }
        HashMap<String, String> params = new HashMap<>(3);
        params.put("mobile", phone);
        // type 2 marks a code login, where the password login uses 1; the code key carries the six
        // characters.
        params.put("type", "2");
        params.put("code", vcode);
        String inviteCode = getV().getInviteCode();
        if (!StringUtils.isTrimEmpty(inviteCode)) {
            params.put("invite_code", inviteCode);
        }
        getV().showLoadingDialog("登录中...");
        HttpApi.userLogin(this, 2, params, this);
    }

    /**
     * Same IM sign-in as the password login. Success and failure both close the dialog, open
     * HomeActivity for user type "2" or EnterpriseHomeActivity otherwise, and finish the earlier
     * activities.
     */
    private void loginIM(String name, String password) {
        LogUtils.i("name=" + name);
        EMClient.getInstance().login(name, password, new EMCallBack() {
            @Override
            public void onSuccess() {
                getV().dismissLoadingDialog();
                ActivityUtils.startActivity("2".equals(AppCacheInfo.getUType()) ? HomeActivity.class : EnterpriseHomeActivity.class);
                ActivityUtils.finishAllActivities(true);
            }

            @Override
            public void onError(int code, String error) {
                LogUtils.i("code=" + code + " error=" + error);
                LogUtils.i(Thread.currentThread().getName());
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
                // A new 120-second countdown starts only after the server confirms the code was
                // sent.
                schedulerTime(120);
            } else {
                // A non-zero status unlocks the button right away so the user can retry.
                getV().setGetSmsCodeString("获取验证码", true);
            }
        } else if (type == 2) {
            ResponseEntity entity = (ResponseEntity) data;
            ToastUtils.showShort(entity.getMsg());
            if (entity.getStatus() == 0) {
                UserEntity.UserLoginEntity userLoginEntity = (UserEntity.UserLoginEntity) entity.getData();
                // The token is saved before the user check, so it stays even when userinfo is
                // null.
                AppCacheInfo.setToken(userLoginEntity.getToken());
                UserEntity ue = userLoginEntity.getUserinfo();
                if (ue != null) {
                    AppCacheInfo.setUser(ue);
                    AppCacheInfo.setUserId(ue.getUid());
                    AppCacheInfo.setUType(ue.getUtype());
                    AppCacheInfo.setPhone(ue.getMobile());
                    // The loading dialog stays up here until loginIM's callbacks close it.
                    loginIM(ue.getIm_username(), ue.getIm_password());
                } else {
                    getV().dismissLoadingDialog();
                    ToastUtils.showShort("用户信息为空");
                }
            } else {
                getV().dismissLoadingDialog();
            }
        }
    }

    @Override
    public void onFail(int type, HttpExceptionHandler.ResponseThrowable e) {
        ToastUtils.showShort(e.message);
        // A failed code request unlocks the button, and a failed login only closes the dialog;
        // both show the error text first.
        if (type == 1) {
            getV().setGetSmsCodeString("获取验证码", true);
        } else if (type == 2) {
            getV().dismissLoadingDialog();
        }
    }
}
