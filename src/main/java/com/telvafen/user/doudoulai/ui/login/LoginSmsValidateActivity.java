/*
 * Collects the SMS verification code for login. initViewData shows the phone from the "phone"
 * extra, hands it to the presenter, then wires the code view. A completed code enables and clicks
 * the confirm button, and any deletion disables it. Confirm runs the presenter's login and the
 * resend control asks it for a new code. getVCode and getInviteCode expose what was entered, and
 * setGetSmsCodeString sets the resend control's label and enabled state.
 */
package com.telvafen.user.doudoulai.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ClickUtils;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseActivity;
import com.telvafen.user.doudoulai.ui.login.presenter.LoginSmsValidatePresenter;
import com.telvafen.user.doudoulai.widget.SecurityCodeView;

/**
 * 登陆短信验证码输入
 */
public class LoginSmsValidateActivity extends BaseActivity<LoginSmsValidatePresenter> implements View.OnClickListener {

    @BindView(R.id.phone_tv)
    TextView tvPhone;
    @BindView(R.id.code_view)
    SecurityCodeView codeView;
    @BindView(R.id.validate_bt)
    TextView tvGetCode;
    @BindView(R.id.sure_bt)
    TextView tvOk;
    @BindView(R.id.invite_code_edit)
    EditText etInviteCode;


    @Override
    public LoginSmsValidatePresenter newPresenter() {
        return new LoginSmsValidatePresenter();
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_user_login_sms_validate;
    }

    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {
        // A missing extra gives null, which shows as empty text and is passed to the presenter as
        // null.
        String phone = intent.getStringExtra("phone");
        tvPhone.setText(phone);
        presenter.setPhone(phone);
        initCodeView();
    }

    @Override
    public void setEventListener() {
        ClickUtils.applySingleDebouncing(tvOk, this);
        ClickUtils.applySingleDebouncing(tvGetCode, this);
    }

    public void setGetSmsCodeString(String text, boolean isEnable) {
        // Label and enabled flag are applied in one call, so the resend control's text and
        // clickability change together.
        tvGetCode.setText(text);
        tvGetCode.setEnabled(isEnable);
    }

    private void initCodeView() {
        codeView.setInputCompleteListener(new SecurityCodeView.InputCompleteListener() {
            @Override
            public void deleteContent(boolean isDelete) {
                // Any deletion disables confirm, whatever the isDelete flag says.
                tvOk.setEnabled(false);
            }

            @Override
            public void inputComplete() {
                tvOk.setEnabled(true);
                // performClick runs the same onClick as a tap, so completing the code submits the
                // login at once. Confirm is enabled first, so it stays usable if the user taps it
                // again later.
                tvOk.performClick();
            }
        });
    }

    public String getVCode() {
        // Returns the code view's current content. Confirm is enabled only after the view reports
        // the input complete.
        return codeView.getEditContent();
    }

    public String getInviteCode() {
        // Returns the invite-code text untrimmed, or an empty string when nothing is typed.
        return etInviteCode.getText().toString();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sure_bt:
                presenter.userLogin();
                break;
            case R.id.validate_bt:
                presenter.getSmsVCode();
                break;
        }
    }
}
