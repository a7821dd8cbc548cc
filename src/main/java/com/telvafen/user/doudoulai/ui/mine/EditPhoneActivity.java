/*
 * Lets the user replace the account phone number, taking the current number from the phone extra
 * or, when that is empty, from AppCacheInfo. The new number goes to the presenter twice: first to
 * request a code, then with the code to submit. The presenter reports the code button's text and
 * enabled state back through setGetSmsCodeString.
 */
package com.telvafen.user.doudoulai.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.StringUtils;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.app.AppCacheInfo;
import com.telvafen.user.doudoulai.base.BaseActivity;
import com.telvafen.user.doudoulai.ui.mine.presenter.EditPhonePresenter;

//更换手机号 (Intent phone: 当前手机号, 默认取登录手机号)
public class EditPhoneActivity extends BaseActivity<EditPhonePresenter> {

    private TextView getCodeTv;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_edit_phone;
    }

    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {
        titleBar.setTitle("更换手机号");
        String oldPhone = intent.getStringExtra("phone");
        if (StringUtils.isEmpty(oldPhone)) {
            oldPhone = AppCacheInfo.getPhone();
        }
        TextView oldPhoneTv = findViewById(R.id.old_phone_tv);
        EditText newPhoneEt = findViewById(R.id.new_phone_et);
        EditText codeEt = findViewById(R.id.code_et);
        getCodeTv = findViewById(R.id.get_code_tv);
        oldPhoneTv.setText(oldPhone);
        // The code is requested for the new number, not the old one, and the input is trimmed
        // first.
        ClickUtils.applySingleDebouncing(getCodeTv, v -> presenter.getSmsCode(newPhoneEt.getText().toString().trim()));
        ClickUtils.applySingleDebouncing(findViewById(R.id.commit_tv), v ->
                presenter.userModifyPhone(oldPhoneTv.getText().toString(), newPhoneEt.getText().toString().trim(),
                        codeEt.getText().toString().trim()));
    }

    /**
     * Lets the presenter switch the code button between states, for example a waiting label with
     * enabled set to false, then the original label with true.
     */
    public void setGetSmsCodeString(String text, boolean enabled) {
        getCodeTv.setText(text);
        getCodeTv.setEnabled(enabled);
    }

    @Override
    public EditPhonePresenter newPresenter() {
        return new EditPhonePresenter();
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }
}
