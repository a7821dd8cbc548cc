/*
 * Password-reset screen that collects a phone, an SMS code and a new password typed twice, and
 * hands each action to its presenter. Taps on the eye icon, the code button and the confirm button
 * go through one debounced click handler. The eye icon toggles masking locally, while the other
 * two pass the raw field text to the presenter. setGetSmsCodeString and getPhone let outside code
 * set the code button and read the phone.
 */
package com.telvafen.user.doudoulai.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ClickUtils;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseActivity;
import com.telvafen.user.doudoulai.ui.login.presenter.UserForgetPasswordPresenter;

public class UserForgetPasswordActivity extends BaseActivity<UserForgetPasswordPresenter> implements View.OnClickListener {

    @BindView(R.id.find_password)
    TextView tvFindPassword;

    @BindView(R.id.phone_edit)
    EditText etPhone;

    @BindView(R.id.code_edit)
    EditText etCode;

    @BindView(R.id.validate_bt)
    TextView tvGetVCode;

    @BindView(R.id.password_edit)
    EditText etPassword;

    @BindView(R.id.is_open_status_iv)
    ImageView ivOpenStatus;

    @BindView(R.id.password_confirm_edit)
    EditText etConfirmPassword;

    @BindView(R.id.sure_bt)
    TextView btSure;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_user_forget_password;
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public void initViewData(Intent intent, Bundle bundle) {
        // Plays a bounce-in-from-left animation on the title once the view data is set up.
        YoYo.with(Techniques.BounceInLeft).playOn(tvFindPassword);
    }

    @Override
    public UserForgetPasswordPresenter newPresenter() {
        return new UserForgetPasswordPresenter();
    }

    @Override
    public void setEventListener() {
        // Single debouncing ignores quick repeated taps across these three views, so a double tap
        // does not send two requests.
        ClickUtils.applySingleDebouncing(new View[]{ivOpenStatus, tvGetVCode, btSure}, this);
    }

    public void setGetSmsCodeString(String getSmsCode, boolean isEnabled) {
        tvGetVCode.setText(getSmsCode);
        tvGetVCode.setEnabled(isEnabled);
    }

    public String getPhone() {
        return etPhone.getText().toString();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.is_open_status_iv:
                // The icon's new selected state drives both fields: selected clears the
                // transformation so the passwords show as plain text, and unselected masks them
                // again.
                ivOpenStatus.setSelected(!ivOpenStatus.isSelected());
                etPassword.setTransformationMethod(!ivOpenStatus.isSelected() ? PasswordTransformationMethod.getInstance() : null);
                // Puts the cursor back at the end of the text after the transformation changes.
                etPassword.setSelection(etPassword.getText().toString().length());
                etConfirmPassword.setTransformationMethod(!ivOpenStatus.isSelected() ? PasswordTransformationMethod.getInstance() : null);
                etConfirmPassword.setSelection(etConfirmPassword.getText().toString().length());
                break;
            case R.id.validate_bt:
                presenter.getSmsVCode(etPhone.getText().toString());
                break;
            case R.id.sure_bt:
                // Arguments go in the order phone, code, password, confirmation, and none of them
                // is checked here.
                presenter.userForgetPassword(etPhone.getText().toString(), etCode.getText().toString(), etPassword.getText().toString(), etConfirmPassword.getText().toString());
                break;
        }
    }
}
