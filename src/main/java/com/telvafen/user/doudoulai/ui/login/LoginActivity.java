/*
 * Shows the SMS-code login screen: a phone field, a clear button, a send-code button, a switch to
 * password login, and a tip line whose two bracketed titles open the agreement screen.
 * initViewData sizes the status-bar spacer, builds the tip text and plays a bounce-in animation on
 * the welcome block. setEventListener wires debounced clicks and a text watcher. The watcher keeps
 * the clear button and the send-code button in step with whether the phone field holds any text. A
 * send-code click passes the raw field text to the presenter.
 */
package com.telvafen.user.doudoulai.ui.login;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.telvafen.user.doudoulai.ui.login.presenter.LoginPresenter;
import com.telvafen.user.doudoulai.util.TextViewUtil;

/**
 * 验证码登陆
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements View.OnClickListener {

    @BindView(R.id.status_bar)
    View statusBar;

    @BindView(R.id.switch_password_bt)
    TextView tvSwitchPassword;
    @BindView(R.id.layout_welcome)
    LinearLayout layoutWelcome;
    @BindView(R.id.phone_edit)
    EditText etPhone;
    @BindView(R.id.delete_bt)
    View btDelete;
    @BindView(R.id.get_code_bt)
    TextView btGetCode;
    @BindView(R.id.tv_login_tip)
    TextView tvLoginTip;


    @Override
    protected boolean isSwipeBack() {
        return false;
    }

    @Override
    public LoginPresenter newPresenter() {
        return new LoginPresenter();
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_user_login;
    }

    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {
        initStatusBar();
        initLoginTip();
        YoYo.with(Techniques.BounceInLeft).playOn(layoutWelcome);
    }

    @Override
    public void setEventListener() {
        // applySingleDebouncing drops repeated clicks on the same view within a short window, so a
        // double tap on send-code reaches the presenter once.
        ClickUtils.applySingleDebouncing(tvSwitchPassword, this);
        ClickUtils.applySingleDebouncing(btDelete, this);
        ClickUtils.applySingleDebouncing(btGetCode, this);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // StringUtils.isEmpty is true only for null or zero length, so a field holding
                // just spaces still counts as filled and enables send-code. Clearing the field, by
                // typing or by the clear button, lands here and disables send-code again.
                if (StringUtils.isEmpty(s)) {
                    // The guards only switch between VISIBLE and GONE, so a clear button left
                    // INVISIBLE by the layout would not be changed by either branch.
                    if (btDelete.getVisibility() == View.VISIBLE) {
                        btDelete.setVisibility(View.GONE);
                    }
                    if (btGetCode.isEnabled()) {
                        btGetCode.setEnabled(false);
                    }
                } else {
                    if (btDelete.getVisibility() == View.GONE) {
                        btDelete.setVisibility(View.VISIBLE);
                    }
                    if (!btGetCode.isEnabled()) {
                        btGetCode.setEnabled(true);
                    }
                }
            }
        });
    }

    private void initStatusBar() {
        // The spacer takes the status-bar height only on KITKAT and later; below that it keeps its
        // layout height. The cast requires the spacer's parent to be a LinearLayout, or it throws
        // ClassCastException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 获取状态栏高度
            int statusBarHeight = BarUtils.getStatusBarHeight();
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) statusBar.getLayoutParams();
            lp.height = statusBarHeight;
            // Editing the existing LayoutParams in place does not start a new layout pass by
            // itself, so requestLayout is what makes the new height take effect.
            statusBar.requestLayout();
        }
    }

    private void initLoginTip() {
        // The four arrays passed below line up by index. Index 0 is the first bracketed title, its
        // colour, its 1.1 size factor and the span opening agreement type 0. Index 1 holds the
        // same for the second title and type 1.
        int tvColor = ColorUtils.getColor(R.color.join_login_start1);
        float tvFontSize = 1.1f;
        String item1 = "《都都来网用户协议》";
        String item2 = "《都都来网隐私政策》";
        TextViewUtil.setTextViewFormatString(tvLoginTip, StringUtils.getString(R.string.join_login_start), new String[]{item1, item2},
                new int[]{tvColor, tvColor}, new float[]{tvFontSize, tvFontSize}, new ClickableSpan[]{new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        LoginAgreementActivity.startActivity(LoginActivity.this, 0);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);
                    }
                }, new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        LoginAgreementActivity.startActivity(LoginActivity.this, 1);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);
                    }
                }});
    }

    /**
     * Returns the phone text exactly as typed, untrimmed, or an empty string when nothing is
     * entered.
     */
    public String getPhone() {
        return etPhone.getText().toString();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.delete_bt:
                // Clearing fires afterTextChanged, which hides this clear button and disables
                // send-code.
                etPhone.getText().clear();
                break;
            case R.id.switch_password_bt:
                // Starting the password screen and then finishing this one swaps the screens
                // instead of stacking them. The password screen does the same in reverse, so back
                // does not return to the other login screen.
                ActivityUtils.startActivity(LoginPwdActivity.class);
                finish();
                break;
            case R.id.get_code_bt:
                // No check is made here beyond the watcher having enabled the button for non-empty
                // text; the untrimmed number goes straight to the presenter.
                presenter.getSmsVCode(etPhone.getText().toString());
                break;
        }
    }
}
