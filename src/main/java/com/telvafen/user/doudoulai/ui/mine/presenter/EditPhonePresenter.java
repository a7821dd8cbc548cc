/*
 * Changes the account phone number in two requests: a verification code (tag 1) and the change
 * itself (tag 2). A status-0 code reply starts a 60-second countdown on the get-code label. The
 * new number is kept in the phone field between the submit and its reply. A status-0 change reply
 * then writes that number into the cached user and phone, posts it on the default EventBus, and
 * finishes the activity. The countdown subscription is registered with addDisposable.
 */
package com.telvafen.user.doudoulai.ui.mine.presenter;

import android.os.Message;
import android.text.TextUtils;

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
import com.telvafen.user.doudoulai.ui.mine.EditPhoneActivity;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class EditPhonePresenter extends BasePresenter<EditPhoneActivity> implements ResponseCallback {

    /**
     * Set only after every check in userModifyPhone passes and just before the request, and read
     * in the tag 2 success branch. A second submit before the first reply overwrites it.
     */
    private String phone;

    public void getSmsCode(String mobile){
        if (StringUtils.isTrimEmpty(mobile)){
            ToastUtils.showShort("请输入手机号码");
            return;
        }

        if (!RegexUtils.isMobileSimple(mobile)){
            ToastUtils.showShort("请输入正确的手机号码");
            return;
        }

        HttpApi.getSmsVCode(this,1,mobile,"getpass",this);
    }

    /**
     * oldMobile is only checked for being non-blank, while newMobile must also pass
     * RegexUtils.isMobileSimple. The code must be exactly 6 characters long.
     */
    public void userModifyPhone(String oldMobile, String newMobile, String code){
        if (StringUtils.isTrimEmpty(oldMobile)){
            ToastUtils.showShort("旧手机号码不能为空");
            return;
        }

        if (StringUtils.isTrimEmpty(newMobile)){
            ToastUtils.showShort("请输入手机号码");
            return;
        }

        if (!RegexUtils.isMobileSimple(newMobile)){
            ToastUtils.showShort("请输入正确的手机号码");
            return;
        }

        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort("请输入验证码");
            return;
        } else {
            if (code.length() != 6){
                ToastUtils.showShort("验证码必须为6位");
                return;
            }
        }


        phone = newMobile;

        getV().showLoadingDialog("请稍等...");
        HttpApi.userModifyPhone(this,2,oldMobile, newMobile, code,this);
    }

    /**
     * interval emits 0, 1, 2, … one second apart on the main thread, and take(totalTime) stops
     * after totalTime ticks. With 60, the label shows 60 after the first second, then counts down
     * to 1 when aLong is 59. Completion then restores the label and enables the control. Errors
     * are swallowed, so the completion action does not run after an error.
     */
    private void schedulerTime(int totalTime){
        Disposable countDownDisposable = Flowable.interval(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .take(totalTime)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        getV().setGetSmsCodeString((totalTime - aLong) + "秒后可获取",false);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        getV().setGetSmsCodeString("获取验证码",true);
                    }
                });

        // The subscription is handed to addDisposable from BasePresenter rather than kept in a
        // field here.
        addDisposable(countDownDisposable);
    }

    @Override
    public void onSuccess(int method, Object data) {
        if (method == 1){
            // Tag 1 shows no loading dialog, so none is dismissed. On a non-zero status only the
            // message toast appears and no countdown starts.
            ResponseEntity responseEntity = (ResponseEntity) data;
            ToastUtils.showShort(responseEntity.getMsg());
            if (responseEntity.getStatus() == 0){
                schedulerTime(60);
            }
        } else if (method == 2){
            getV().dismissLoadingDialog();
            ResponseEntity responseEntity = (ResponseEntity) data;
            ToastUtils.showShort(responseEntity.getMsg());
            if (responseEntity.getStatus() == 0){
                // If phone is blank or no user is cached, the cache update and the event are
                // skipped, but a status-0 reply still finishes the screen.
                if (!StringUtils.isTrimEmpty(phone)){
                    UserEntity userEntity = AppCacheInfo.getUser();
                    if (userEntity != null){
                        userEntity.setMobile(phone);
                        AppCacheInfo.setUser(userEntity);
                        AppCacheInfo.setPhone(phone);
                        Message msgContact = Message.obtain();
                        // Subscribers receive what 4 with the new number as obj.
                        msgContact.what = 4;
                        msgContact.obj = phone;
                        EventBus.getDefault().post(msgContact);
                    }

                }
                getV().finish();
            }
        }
    }

    @Override
    public void onFail(int method, HttpExceptionHandler.ResponseThrowable responseThrowable) {
        ToastUtils.showShort(responseThrowable.message);
        if (method == 1){
            // A failed code request resets the label text and re-enables the control, which stops
            // the user from being locked out until a countdown ends.
            getV().setGetSmsCodeString("获取验证码",true);
        } else if (method == 2){
            getV().dismissLoadingDialog();
        }
    }
}
