/*
 * Shows the password login screen. It has phone, password and invite-code fields, a show-password
 * toggle, a forgot-password link, a switch back to SMS-code login and the same agreement tip as
 * the code login screen. Setup follows the code screen: spacer height, tip spans and welcome
 * animation, then debounced click wiring and a phone watcher that only shows or hides the clear
 * button. The view with id get_code_bt submits the phone and password to the presenter's login
 * call. Unlike the code screen, it takes EventBus messages, and a what of 2 refills the phone
 * field.
 */
package com.telvafen.user.doudoulai.ui.login;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseActivity;
import com.telvafen.user.doudoulai.ui.login.presenter.LoginPwdPresenter;
import com.telvafen.user.doudoulai.util.TextViewUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 账号登陆
 */
public class LoginPwdActivity extends BaseActivity<LoginPwdPresenter> implements View.OnClickListener {

    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.switch_code_bt)
    TextView tvSwitchCode;
    @BindView(R.id.layout_welcome)
    LinearLayout layoutWelcome;
    @BindView(R.id.phone_edit)
    EditText etPhone;
    @BindView(R.id.delete_bt)
    View btDelete;
    @BindView(R.id.pwd_edit)
    EditText etPwd;
    @BindView(R.id.is_open_status_bt)
    RelativeLayout layoutOpen;
    @BindView(R.id.is_open_status_iv)
    ImageView ivOpen;
    @BindView(R.id.get_code_bt)
    TextView btGetCode;
    @BindView(R.id.tv_login_tip)
    TextView tvLoginTip;
    @BindView(R.id.forget_password_bt)
    TextView tvForgetPwd;
    @BindView(R.id.invite_code_edit)
    EditText etInviteCode;


    @Override
    protected boolean isSwipeBack() {
        return false;
    }

    @Override
    public LoginPwdPresenter newPresenter() {
        return new LoginPwdPresenter();
    }

    @Override
    public boolean isBindEventBus() {
        // Unlike the code login screen, this returns true, matching the @Subscribe handler at the
        // end of the class.
        return true;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_user_login_pwd;
    }

    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {
        initStatusBar();
        initLoginTip();
        YoYo.with(Techniques.BounceInLeft).playOn(layoutWelcome);
    }

    @Override
    public void setEventListener() {
        // Here get_code_bt submits the login rather than requesting a code. Debouncing drops rapid
        // repeat taps, so one press sends one login.
        ClickUtils.applySingleDebouncing(btGetCode, this);
        ClickUtils.applySingleDebouncing(tvSwitchCode, this);
        ClickUtils.applySingleDebouncing(layoutOpen, this);
        ClickUtils.applySingleDebouncing(btDelete, this);
        ClickUtils.applySingleDebouncing(tvForgetPwd, this);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the clear button follows the phone text here. The submit button's enabled
                // state is never changed, so it can be tapped with an empty phone field.
                if (StringUtils.isEmpty(s)) {
                    if (btDelete.getVisibility() == View.VISIBLE) {
                        btDelete.setVisibility(View.GONE);
                    }
                } else {
                    // Only VISIBLE and GONE are switched, so a clear button starting INVISIBLE
                    // stays as it is.
                    if (btDelete.getVisibility() == View.GONE) {
                        btDelete.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    private void initStatusBar() {
        // Below KITKAT the spacer keeps its layout height. The cast requires a LinearLayout
        // parent, or it throws ClassCastException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 获取状态栏高度
            int statusBarHeight = BarUtils.getStatusBarHeight();
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) statusBar.getLayoutParams();
            lp.height = statusBarHeight;
            // Changing the LayoutParams object in place needs requestLayout before the new height
            // is applied.
            statusBar.requestLayout();
        }
    }

    private void initLoginTip() {
        // Colours, 1.1 size factors and spans line up by index with the two bracketed titles. Span
        // 0 opens agreement type 0 and span 1 opens type 1.
        int tvColor = ColorUtils.getColor(R.color.join_login_start1);
        float tvFontSize = 1.1f;
        String item1 = "《都都来网用户协议》";
        String item2 = "《都都来网隐私政策》";
        TextViewUtil.setTextViewFormatString(tvLoginTip, StringUtils.getString(R.string.join_login_start), new String[]{item1, item2},
                new int[]{tvColor, tvColor}, new float[]{tvFontSize, tvFontSize}, new ClickableSpan[]{new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        LoginAgreementActivity.startActivity(LoginPwdActivity.this, 0);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);
                    }
                }, new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        LoginAgreementActivity.startActivity(LoginPwdActivity.this, 1);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);
                    }
                }});
    }

    /**
     * Returns the invite-code text untrimmed, or empty when blank. The login click below does not
     * pass it to the presenter, so it is reachable only through this getter.
     */
    public String getInviteCode() {
        return etInviteCode.getText().toString();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.delete_bt:
                // Clearing fires the phone watcher, which then hides this clear button.
                etPhone.getText().clear();
                break;
            case R.id.switch_code_bt:
                // Swaps to code login and finishes this screen, mirroring the code screen's
                // switch.
                ActivityUtils.startActivity(LoginActivity.class);
                finish();
                break;
            case R.id.is_open_status_bt:
                // A selected icon means visible: a null transformation shows plain text, and the
                // password transformation masks it. The first tap selects the icon and reveals the
                // text; a second tap masks it again.
                ivOpen.setSelected(!ivOpen.isSelected());
                etPwd.setTransformationMethod(ivOpen.isSelected() ? null : PasswordTransformationMethod.getInstance());
                // The cursor is placed after the last character, so typing continues at the end
                // after the toggle.
                etPwd.setSelection(etPwd.getText().toString().length());
                break;
            case R.id.get_code_bt:
                // Phone and password go to the presenter untrimmed and unchecked.
                presenter.userLogin(etPhone.getText().toString(), etPwd.getText().toString());
                break;
            case R.id.forget_password_bt:
                // The forgot-password screen is started without finishing this one, so back
                // returns here.
                ActivityUtils.startActivity(UserForgetPasswordActivity.class);
                break;
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(Message message) {
        // ThreadMode.MAIN delivers the message on the main thread, so the field can be written
        // directly. Only what == 2 is handled, and obj must then be a String or the cast throws
        // ClassCastException.
        if (message.what == 2) {// 回填事件带来的手机号
            String phone = (String) message.obj;
            // isTrimEmpty rejects null and whitespace-only text, so "  " leaves the field
            // unchanged. An 11-character number fills the field with the cursor at position 11.
            if (!StringUtils.isTrimEmpty(phone)) {
                etPhone.setText(phone);
                etPhone.setSelection(phone.length());
            }
        }
    }
}
