/*
 * Handles a partner application form. It checks the required fields, sends them through HttpApi as
 * request 1 and shows a loading dialog that both callbacks dismiss. On a successful reply (status
 * 0) it posts an Android Message with what set to 7 on the default EventBus, then finishes the
 * activity. Any reply message or failure message is shown as a toast.
 */
package com.telvafen.user.doudoulai.ui.mine.presenter;

import android.os.Message;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telvafen.user.doudoulai.model.ResponseEntity;
import com.telvafen.user.doudoulai.mvp.BasePresenter;
import com.telvafen.user.doudoulai.network.HttpApi;
import com.telvafen.user.doudoulai.network.http.HttpExceptionHandler;
import com.telvafen.user.doudoulai.network.http.ResponseCallback;
import com.telvafen.user.doudoulai.ui.mine.PartnerFillInActivity;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class PartnerFillInPresenter extends BasePresenter<PartnerFillInActivity> implements ResponseCallback {
    /**
     * mobile, username, area and address are checked in that order, and the first empty one stops
     * the method with its own toast. idcode has no emptiness check.
     */
    public void partnerApply(String mobile, String idcode, String username, String area, String address) {
        if (StringUtils.isEmpty(mobile)) {
            ToastUtils.showShort("手机号不能为空");
            return;
        }
        if (StringUtils.isEmpty(username)) {
            ToastUtils.showShort("用户名不能为空");
            return;
        }
        if (StringUtils.isEmpty(area)) {
            ToastUtils.showShort("代理区域不能为空");
            return;
        }
        if (StringUtils.isEmpty(address)) {
            ToastUtils.showShort("详细地址不能为空");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        // idcode is sent under the key "message", not under a key named after the argument.
        map.put("mobile", mobile);
        map.put("message", idcode);
        map.put("username", username);
        map.put("area", area);
        map.put("address", address);
        getV().showLoadingDialog("请稍等...");
        HttpApi.partnerApply(this, 1, map, this);
    }

    @Override
    public void onSuccess(int requestCode, Object data) {
        if (requestCode == 1) {
            getV().dismissLoadingDialog();
            ResponseEntity response = (ResponseEntity) data;
            // The server message is toasted before the status is checked, so it also appears when
            // status is not 0 and the screen stays open.
            ToastUtils.showShort(response.getMsg());
            int status = response.getStatus();
            if (status == 0) {
                // The post happens before finish(), so EventBus subscribers for a Message with
                // what 7 are notified while this activity is still alive.
                Message message = Message.obtain();
                message.what=7;
                EventBus.getDefault().post(message);
                getV().finish();
            }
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
