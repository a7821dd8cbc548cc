/*
 * First step of adding a bank card: collects a cardholder name and a card number, rejects either
 * one if it is blank after trimming, and forwards both trimmed values to AddBankCardActivity2 as
 * the "card_user_name" and "card_number" extras. The screen also registers with EventBus. It
 * closes itself when a Message whose what is 19 is delivered on the main thread, so any code that
 * posts that message can dismiss this step.
 */
package com.telvafen.user.doudoulai.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseActivity;
import com.telvafen.user.doudoulai.base.BaseTitleBar;
import com.telvafen.user.doudoulai.widget.CNMEditText;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddBankCardActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tool_bar)
    BaseTitleBar mToolBar;
    @BindView(R.id.name_et)
    EditText mNameEt;
    @BindView(R.id.card_et)
    CNMEditText mCardEt;
    @BindView(R.id.cancel_tv)
    TextView mCancelTv;
    @BindView(R.id.next_tv)
    TextView mNextTv;

    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {
        mToolBar.setTitle("添加银行卡");
    }

    @Override
    public void setEventListener() {
        // Global debouncing puts both buttons under one shared guard. After a tap on either
        // button, a quick tap on the other inside the debounce window is dropped as well.
        ClickUtils.applyGlobalDebouncing(new View[]{mCancelTv, mNextTv}, this);
    }

    @Override
    public Object newPresenter() {
        // No presenter is created, because this step only checks input and starts the next screen.
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_tv:
                break;
            case R.id.next_tv:
                // The checks run in order, so a blank name is reported first even when the card
                // number is also blank. Input made only of whitespace counts as blank because of
                // trim().
                if (StringUtils.isEmpty(mNameEt.getText().toString().trim())) {
                    ToastUtils.showShort("姓名不能为空");
                    return;
                }

                if (StringUtils.isEmpty(mCardEt.getText().toString().trim())) {
                    ToastUtils.showShort("银行卡号不能为空");
                    return;
                }

                // The fields are read and trimmed again here, so the extras carry exactly the text
                // that passed the checks above.
                Intent intent = new Intent(this, AddBankCardActivity2.class);
                intent.putExtra("card_user_name", mNameEt.getText().toString().trim());
                intent.putExtra("card_number", mCardEt.getText().toString().trim());
                ActivityUtils.startActivity(intent);
                break;
        }
    }

    @Override
    public boolean isBindEventBus() {
        // This must stay true, or onReceiveEvent is never delivered and the finish-on-19 path
        // stops working.
        return true;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(Message msg) {
        switch (msg.what) {
            case 19:
                finish();
                break;
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_add_bank_card;
    }
}
