/*
 * Starts SMS login from the phone screen. It checks the number, requests a code under tag 1, and
 * on success opens LoginSmsValidateActivity with the phone and closes this screen. The loading
 * dialog shown before the request is dismissed in both callbacks for tag 1.
 */
package com.telvafen.user.doudoulai.ui.login.presenter;

import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telvafen.user.doudoulai.model.ResponseEntity;
import com.telvafen.user.doudoulai.mvp.BasePresenter;
import com.telvafen.user.doudoulai.network.HttpApi;
import com.telvafen.user.doudoulai.network.http.HttpExceptionHandler;
import com.telvafen.user.doudoulai.network.http.ResponseCallback;
import com.telvafen.user.doudoulai.ui.login.LoginActivity;
import com.telvafen.user.doudoulai.ui.login.LoginSmsValidateActivity;

public class LoginPresenter extends BasePresenter<LoginActivity> implements ResponseCallback {

    /**
     * 获取验证码
     */
    public void getSmsVCode(String phone) {
        // An invalid number stops here, before any dialog or request.
        if (!RegexUtils.isMobileExact(phone)) {
            ToastUtils.showShort("请输入正确的手机号码");
            return;
        }
        this.getV().showLoadingDialog("请稍等...");
        HttpApi.getSmsVCode(this, 1, phone, "", this);
    }

    @Override
    public void onSuccess(int type, Object data) {
        if (type == 1) {
            this.getV().dismissLoadingDialog();
            // The server message is shown whatever the status; only status 0 moves on.
            ToastUtils.showShort(((ResponseEntity) data).getMsg());
            if (((ResponseEntity) data).getStatus() == 0) {
                Intent intent = new Intent(this.getV(), LoginSmsValidateActivity.class);
                // The phone is read again from the view and passed under the extra key phone.
                intent.putExtra("phone", this.getV().getPhone());
                ActivityUtils.startActivity(intent);
                this.getV().finish();
            }
        }
    }

    @Override
    public void onFail(int type, HttpExceptionHandler.ResponseThrowable e) {
        // The error toast appears for any tag.
        ToastUtils.showShort(e.message);
        if (type == 1) {
            this.getV().dismissLoadingDialog();
        }
    }
}
