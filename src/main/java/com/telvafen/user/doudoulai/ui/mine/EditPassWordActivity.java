/*
 * Collects the old password, the new password and its repetition. When the submit button is
 * tapped, it hands all three raw strings to the presenter, which does the checking and sending.
 */
package com.telvafen.user.doudoulai.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.blankj.utilcode.util.ClickUtils;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseActivity;
import com.telvafen.user.doudoulai.ui.mine.presenter.EditPassWordPresenter;

//修改密码
public class EditPassWordActivity extends BaseActivity<EditPassWordPresenter> {

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_edit_password;
    }

    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {
        titleBar.setTitle("修改密码");
        EditText oldPwdEt = findViewById(R.id.old_pwd_et);
        EditText newPwdEt = findViewById(R.id.new_pwd_et);
        EditText repeatPwdEt = findViewById(R.id.repeat_pwd_et);
        // Single debouncing drops repeat taps on this button within the debounce window, so a
        // quick double tap sends one request. The texts are read at tap time and are not trimmed.
        ClickUtils.applySingleDebouncing(findViewById(R.id.commit_tv), v ->
                presenter.userModifyPassword(oldPwdEt.getText().toString(), newPwdEt.getText().toString(),
                        repeatPwdEt.getText().toString()));
    }

    @Override
    public EditPassWordPresenter newPresenter() {
        return new EditPassWordPresenter();
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }
}
