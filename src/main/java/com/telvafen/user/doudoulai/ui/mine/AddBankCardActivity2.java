/*
 * Second step of adding a bank card: shows the cached phone number masked, lets the user request
 * an SMS code, and submits the card through AddBankCard2Presenter. The cardholder name and card
 * number arrive as extras from AddBankCardActivity. At submit they go to addPartnerCard along with
 * a field typed here, the phone number and the code. The Get-code button is disabled before each
 * request. Two public callbacks act on it afterwards: setGetCodeTvEnable turns it back on, and
 * setGodeTvTime runs a TimeCount on it.
 */
package com.telvafen.user.doudoulai.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.app.AppCacheInfo;
import com.telvafen.user.doudoulai.base.BaseActivity;
import com.telvafen.user.doudoulai.base.BaseTitleBar;
import com.telvafen.user.doudoulai.ui.mine.presenter.AddBankCard2Presenter;
import com.telvafen.user.doudoulai.util.TimeCount;

public class AddBankCardActivity2 extends BaseActivity<AddBankCard2Presenter> implements View.OnClickListener {
    @BindView(R.id.tool_bar)
    BaseTitleBar mToolBar;
    @BindView(R.id.card_name_tv)
    EditText mCardNameTv;
    @BindView(R.id.phone_tv)
    TextView mPhoneTv;
    @BindView(R.id.code_et)
    EditText mCodeEt;
    @BindView(R.id.get_code_tv)
    TextView mGetCodeTv;
    @BindView(R.id.tips_tv)
    TextView mTipsTv;
    @BindView(R.id.sure_tv)
    TextView mSureTv;

    private String mCardUserName;
    private String mCardNumber;

    TimeCount timeCount;

    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {
        mToolBar.setTitle("添加银行卡");
        String phone = AppCacheInfo.getPhone();
        if (!StringUtils.isEmpty(phone)) {
            // Keeps the first three and last four characters, so "13812345678" becomes
            // "138****5678".
            String phoneText = phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
            mPhoneTv.setText(phoneText);
            mTipsTv.setText("验证码短信已经发送到" + phoneText + "手机上");
        }
        // Either value is null if the activity was started without that extra, and it is passed on
        // unchanged at submit.
        mCardUserName = intent.getStringExtra("card_user_name");
        mCardNumber = intent.getStringExtra("card_number");
    }

    @Override
    public void setEventListener() {
        ClickUtils.applyGlobalDebouncing(new View[]{mGetCodeTv, mSureTv}, this);
    }

    @Override
    public AddBankCard2Presenter newPresenter() {
        return new AddBankCard2Presenter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.get_code_tv:
                if (StringUtils.isEmpty(AppCacheInfo.getPhone())) {
                    ToastUtils.showShort("未获取到手机号码");
                    return;
                }
                // The button is disabled before the request so a second tap cannot send another
                // SMS request while the first is pending. Within this class, only
                // setGetCodeTvEnable sets it enabled again.
                mGetCodeTv.setEnabled(false);
                presenter.getSmsCode(AppCacheInfo.getPhone());
                break;
            case R.id.sure_tv:
                // The typed values are trimmed, and the phone number is read from AppCacheInfo
                // again at submit time rather than taken from the masked text.
                presenter.addPartnerCard(mCardUserName, mCardNumber, mCardNameTv.getText().toString().trim(), AppCacheInfo.getPhone(), mCodeEt.getText().toString().trim());
                break;
        }
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    public void setGetCodeTvEnable() {
        mGetCodeTv.setEnabled(true);
    }

    /**
     * The TimeCount is built on the first call with 60000, 1000, the button and the label
     * "重新获取验证码". It is kept afterwards, so later calls restart that same instance instead of
     * creating another.
     */
    public void setGodeTvTime() {
        if (timeCount != null) {
            timeCount.start();
        } else {
            timeCount = new TimeCount(60000, 1000, mGetCodeTv,"重新获取验证码");
            timeCount.start();
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_add_bank_card2;
    }

    @Override
    protected void onDestroy() {
        // The timer is null if a code was never requested. Otherwise it is cancelled before the
        // base class tears the activity down.
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }
}
