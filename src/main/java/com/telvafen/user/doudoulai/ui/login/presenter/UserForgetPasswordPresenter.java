/*
 * The presenter for password reset. It validates input locally, with a toast for each failure,
 * then sends requests through HttpApi with request id 1 for the SMS code and 2 for the reset, and
 * routes both results by that id. A successful code request starts a 60-second countdown on the
 * button. A successful reset posts the phone number on EventBus as a Message with what 2 and
 * closes the screen.
 */
package com.telvafen.user.doudoulai.ui.login.presenter;

import android.os.Message;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telvafen.user.doudoulai.model.ResponseEntity;
import com.telvafen.user.doudoulai.mvp.BasePresenter;
import com.telvafen.user.doudoulai.network.HttpApi;
import com.telvafen.user.doudoulai.network.http.HttpExceptionHandler;
import com.telvafen.user.doudoulai.network.http.ResponseCallback;
import com.telvafen.user.doudoulai.ui.login.UserForgetPasswordActivity;
import com.telvafen.user.doudoulai.util.Utils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class UserForgetPasswordPresenter extends BasePresenter<UserForgetPasswordActivity> implements ResponseCallback {

    /**
     * Set just before the reset request and read when it succeeds, to carry the number to the
     * success handler.
     */
    private String phone;

    public void getSmsVCode(String mobile) {
        if (StringUtils.isTrimEmpty(mobile)) {
            ToastUtils.showShort("请输入手机号码");
            return;
        }
        if (!RegexUtils.isMobileExact(mobile)) {
            ToastUtils.showShort("请输入正确的手机号码");
            return;
        }
        // Disables the button before the request; the result handlers re-enable it either directly
        // or when the countdown ends.
        getV().setGetSmsCodeString("获取中...", false);
        //1 找回密码
        HttpApi.getSmsVCode(this, 1, mobile, "1", this);
    }

    public void userForgetPassword(String mobile, String code, String password, String confirmPassword) {
        if (StringUtils.isTrimEmpty(mobile)) {
            ToastUtils.showShort("请输入手机号码");
            return;
        }
        if (!RegexUtils.isMobileExact(mobile)) {
            ToastUtils.showShort("请输入正确的手机号码");
            return;
        }
        if (StringUtils.isTrimEmpty(code)) {
            ToastUtils.showShort("请输入验证码");
            return;
        }
        // Only the length is checked; "12345" fails, while any 6 characters pass.
        if (code.length() != 6) {
            ToastUtils.showShort("验证码必须为6位");
            return;
        }
        if (StringUtils.isTrimEmpty(password)) {
            ToastUtils.showShort("请输入新密码");
            return;
        }
        // Rules apply in order: length first, then the letter-and-digit check, then the match with
        // the confirmation.
        if (password.length() < 8) {
            ToastUtils.showShort("新密码至少由8个数字和字母组成");
            return;
        }
        if (!Utils.isLetterDigit(password)) {
            ToastUtils.showShort("新密码需要包含字符和数字");
            return;
        }
        // password is non-null here, so a null confirmPassword simply fails the match.
        if (!password.equals(confirmPassword)) {
            ToastUtils.showShort("两次输入的新密码不同");
            return;
        }
        phone = mobile;
        getV().showLoadingDialog("请稍等...");
        HttpApi.forgetPassword(this, 2, mobile, code, password, this);
    }

    /**
     * interval emits 0, 1, 2, … once a second on the main thread, and take(totalTime) stops after
     * totalTime ticks. With 60 ticks, the first tick after 1 s shows 60 and the last shows 1.
     * Completion then restores "获取验证码" and re-enables the button. The Disposable is added to the
     * presenter so that it stops along with it.
     */
    private void schedulerTime(int totalTime) {
        addDisposable(Flowable.interval(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .take(totalTime)
                .subscribe(aLong -> getV().setGetSmsCodeString((totalTime - aLong) + "秒后可获取", false),
                        throwable -> {
                        },
                        () -> getV().setGetSmsCodeString("获取验证码", true)));
    }

    @Override
    public void onSuccess(int method, Object data) {
        // The cast requires both requests to deliver a ResponseEntity.
        ResponseEntity responseEntity = (ResponseEntity) data;
        // The server message is shown for every status, not only failures.
        ToastUtils.showShort(responseEntity.getMsg());
        if (method == 1) {
            // Status 0 counts as success; any other status re-enables the button at once.
            if (responseEntity.getStatus() == 0) {
                schedulerTime(60);
            } else {
                getV().setGetSmsCodeString("获取验证码", true);
            }
        } else if (method == 2) {
            getV().dismissLoadingDialog();
            // On a non-zero status the screen stays open, with only the toast shown.
            if (responseEntity.getStatus() == 0) {
                //回填手机号到密码登录页
                Message message = Message.obtain();
                message.what = 2;
                message.obj = phone;
                EventBus.getDefault().post(message);
                getV().finish();
            }
        }
    }

    @Override
    public void onFail(int method, HttpExceptionHandler.ResponseThrowable responseThrowable) {
        // The message is the Chinese text built by HttpExceptionHandler.
        ToastUtils.showShort(responseThrowable.message);
        if (method == 1) {
            getV().setGetSmsCodeString("获取验证码", true);
        } else if (method == 2) {
            getV().dismissLoadingDialog();
        }
    }
}
