/*
 * Screen for changing the account's phone number, holding the current number, a new-number field,
 * a code-request button, a code field and a confirm button. Setup only sets the title.
 * setEventListener routes debounced taps on the code button and the confirm button to onClick.
 */
package com.telvafen.user.doudoulai.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ClickUtils;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseActivity;
import com.telvafen.user.doudoulai.base.BaseTitleBar;
import com.telvafen.user.doudoulai.ui.mine.presenter.PhoneEditPresenter;

/**
 * 文件名称：PhoneEditActivity
 * 功能详述：编辑手机号
 */
public class PhoneEditActivity extends BaseActivity<PhoneEditPresenter> implements View.OnClickListener {
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_get_vcode)
    TextView tvGetVCode;
    @BindView(R.id.et_vcode)
    EditText etVCode;
    @BindView(R.id.tool_bar)
    BaseTitleBar mToolBar;
    @BindView(R.id.bt_confirm_modify)
    TextView mBtConfirmModify;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_phone_edit;
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {
        titleBar.setTitle("修改手机号");
    }

    @Override
    public void setEventListener() {
        // Each listed view ignores repeated taps that fall within the debounce window, and both
        // send their taps to this activity's onClick.
        ClickUtils.applySingleDebouncing(new View[]{
                tvGetVCode,
                mBtConfirmModify,
        }, this);
    }

    @Override
    public PhoneEditPresenter newPresenter() {
        return new PhoneEditPresenter();
    }

    @Override
    public void onClick(View v) {
    }

    public void setGetSmsCodeString(String time, boolean enable) {
    }
}
