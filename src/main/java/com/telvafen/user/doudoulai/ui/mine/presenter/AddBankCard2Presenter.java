/*
 * Checks the bank-card form and sends two requests: a verification-code request tagged 1 and a
 * card-add request tagged 2. Both pass this presenter as the callback, and onSuccess and onFail
 * tell the replies apart by that tag. The code field is only checked for length, so the request
 * that fills it, getSmsCode, is the step the user normally takes first. A card-add reply with
 * status 0 posts a Message on the default EventBus and closes the activity.
 */
package com.telvafen.user.doudoulai.ui.mine.presenter;

import android.os.Message;
import android.text.TextUtils;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telvafen.user.doudoulai.model.ResponseEntity;
import com.telvafen.user.doudoulai.mvp.BasePresenter;
import com.telvafen.user.doudoulai.network.HttpApi;
import com.telvafen.user.doudoulai.network.http.HttpExceptionHandler;
import com.telvafen.user.doudoulai.network.http.ResponseCallback;
import com.telvafen.user.doudoulai.ui.mine.AddBankCardActivity2;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class AddBankCard2Presenter extends BasePresenter<AddBankCardActivity2> implements ResponseCallback {

    /**
     * The checks run in order, and the first one that fails shows a toast and returns before any
     * request is sent. For example, "   " stops at the first check because isTrimEmpty ignores
     * whitespace.
     */
    public void getSmsCode(String mobile){
        if (StringUtils.isTrimEmpty(mobile)){
            ToastUtils.showShort("请输入手机号码");
            return;
        }

        if (!RegexUtils.isMobileSimple(mobile)){
            ToastUtils.showShort("请输入正确的手机号码");
            return;
        }

        // Tag 1 routes the reply to the first branch of onSuccess and onFail. The string "bind" is
        // passed along as the purpose of the code.
        HttpApi.getSmsVCode(this,1,mobile,"bind",this);
    }

    /**
     * The first failing check shows a toast and returns. The code must be exactly 6 characters
     * long: "12345" is rejected and "12345a" passes, since only the length is checked.
     */
    public void addPartnerCard(String belong, String cardNum, String cardType, String mobile, String code){
        if (StringUtils.isTrimEmpty(belong)){
            ToastUtils.showShort("持卡人姓名不能为空");
            return;
        }

        if (StringUtils.isTrimEmpty(cardNum)){
            ToastUtils.showShort("卡号不能为空");
            return;
        }

        if (StringUtils.isTrimEmpty(cardType)){
            ToastUtils.showShort("银行名称不能为空");
            return;
        }


        if (StringUtils.isTrimEmpty(mobile)){
            ToastUtils.showShort("请输入手机号码");
            return;
        }

        if (!RegexUtils.isMobileSimple(mobile)){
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


        // The keys are the field names the request sends, so renaming one changes what the server
        // receives.
        HashMap<String,String> options=new HashMap<>();
        options.put("belong",belong);
        options.put("card_num",cardNum);
        options.put("card_type",cardType);
        options.put("mobile",mobile);
        options.put("code",code);

        // The dialog shown here is dismissed by the tag 2 branch of both onSuccess and onFail.
        getV().showLoadingDialog("请稍等...");
        HttpApi.addPartnerCard(this,2,options,this);
    }

    @Override
    public void onSuccess(int method, Object data) {
        if (method == 1){
            getV().dismissLoadingDialog();
            ResponseEntity responseEntity = (ResponseEntity) data;
            ToastUtils.showShort(responseEntity.getMsg());
            // The get-code control is re-enabled for any status, but the countdown starts only
            // when the status is 0.
            getV().setGetCodeTvEnable();
            if (responseEntity.getStatus() == 0){
                getV().setGodeTvTime();
            }
        } else if (method == 2){
            getV().dismissLoadingDialog();
            ResponseEntity responseEntity = (ResponseEntity) data;
            ToastUtils.showShort(responseEntity.getMsg());
            if (responseEntity.getStatus() == 0){
                // Any subscriber to Message on the default bus receives this with what set to 19.
                // The activity finishes right after posting it.
                Message msgContact = Message.obtain();
                msgContact.what = 19;
                EventBus.getDefault().post(msgContact);
                getV().finish();
            }
        }
    }

    @Override
    public void onFail(int method, HttpExceptionHandler.ResponseThrowable responseThrowable) {
        // The failure toast is shown for every tag, including one no branch below handles.
        ToastUtils.showShort(responseThrowable.message);
        if (method == 1){
            getV().setGetCodeTvEnable();
            getV().dismissLoadingDialog();
        } else if (method == 2){
            getV().dismissLoadingDialog();
        }
    }
}
