/*
 * Validates the form for changing the account's phone number and sends two requests through
 * HttpApi, tagged with request code 1 for the SMS verification code and 2 for the phone change.
 * The shared onSuccess and onFail callbacks use those codes to tell the replies apart. Each input
 * method stops at the first failed check with a short toast and sends nothing. A private
 * per-second countdown helper can drive the view's SMS button text and enabled state through
 * setGetSmsCodeString.
 */
package com.telvafen.user.doudoulai.ui.mine.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telvafen.user.doudoulai.model.ResponseEntity;
import com.telvafen.user.doudoulai.mvp.BasePresenter;
import com.telvafen.user.doudoulai.network.HttpApi;
import com.telvafen.user.doudoulai.network.http.HttpExceptionHandler;
import com.telvafen.user.doudoulai.network.http.ResponseCallback;
import com.telvafen.user.doudoulai.ui.mine.PhoneEditActivity;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class PhoneEditPresenter extends BasePresenter<PhoneEditActivity> implements ResponseCallback {

    private String phone;

    /**
     * Rejects a blank number first, since isTrimEmpty treats all-space input as empty, and then
     * checks the format with RegexUtils.isMobileSimple. Only then does it send the request under
     * code 1 with the "getpass" type argument.
     */
    public void getSmsCode(String phone) {
        if (StringUtils.isTrimEmpty(phone)) {
            ToastUtils.showShort("请输入手机号码");
            return;
        }

        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtils.showShort("请输入正确的手机号码");
            return;
        }

        HttpApi.getSmsVCode(this,1,phone,"getpass",this);

    }

    /**
     * The checks run in order: old number, new number present, new number format, code present,
     * code length. The first one that fails toasts and returns before anything is stored or sent.
     */
    public void userModifyPhone(String oldPhone,String phone,String code) {
        if (StringUtils.isTrimEmpty(oldPhone)) {
            ToastUtils.showShort("旧手机号码不能为空");
            return;
        }

        if (StringUtils.isTrimEmpty(phone)) {
            ToastUtils.showShort("请输入手机号码");
            return;
        }

        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtils.showShort("请输入正确的手机号码");
            return;
        }

        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort("请输入验证码");
            return;
        }

        // Only the length is checked, so "12345" is rejected and "123456" passes, while any six
        // characters get through and the content is left to the server.
        if (code.length() != 6) {
            ToastUtils.showShort("验证码必须为6位");
            return;
        }

        this.phone = phone;
        // The loading dialog opened here is closed by the code 2 branch of onSuccess or onFail.
        getV().showLoadingDialog("请稍等...");
        HttpApi.userModifyPhone(this,2,oldPhone,phone,code,this);
    }

    /**
     * Flowable.interval ticks once a second on the main thread, and take(totalTime) stops it after
     * totalTime ticks. The disposable is handed to addDisposable from BasePresenter.
     */
    private void schedulerTime(int totalTime) {
        addDisposable(Flowable.interval(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .take(totalTime)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Ticks start at 0, so with totalTime 60 the label reads 60, 59 and so on
                        // down to 1 before completion.
                        String time = totalTime - aLong + "秒后可获取";
                        getV().setGetSmsCodeString(time, false);
                    }
                }, new Consumer<Throwable>() {
                    // Errors are dropped here, and the completion action below does not run after
                    // an error.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }, new Action() {
                    // Completion restores the default label and passes true to re-enable the
                    // button.
                    @Override
                    public void run() throws Exception {
                        getV().setGetSmsCodeString("获取验证码", true);
                    }
                }));
    }

    @Override
    public void onSuccess(int requestCode, Object response) {
        // Both request codes share this branch, so each reply dismisses the dialog and toasts the
        // server message whatever its status.
        if (requestCode == 1 || requestCode == 2) {
            getV().dismissLoadingDialog();
            ResponseEntity responseEntity = (ResponseEntity) response;
            ToastUtils.showShort(responseEntity.getMsg());
            if (responseEntity.getStatus() == 0) {
            }
        }
    }

    @Override
    public void onFail(int requestCode, HttpExceptionHandler.ResponseThrowable throwable) {
        // The error message is toasted for every request code, but the dialog is dismissed only
        // for codes 1 and 2.
        ToastUtils.showShort(throwable.message);
        if (requestCode == 1 || requestCode == 2) {
            getV().dismissLoadingDialog();
        }
    }
}
