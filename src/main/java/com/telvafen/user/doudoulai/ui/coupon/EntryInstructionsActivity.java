/*
 * Merchant onboarding instructions screen. On creation it asks its presenter to fetch the
 * instructions, which come back through setContent, and its submit button opens the information
 * form. It is registered on EventBus, and a Message with what 6 closes it.
 */
package com.telvafen.user.doudoulai.ui.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseActivity;
import com.telvafen.user.doudoulai.ui.coupon.presenter.EntryInstructionPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//商家入驻说明
public class EntryInstructionsActivity extends BaseActivity<EntryInstructionPresenter> {

    private TextView contentTv;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_entry_instructions;
    }

    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {
        titleBar.setTitle("商家入驻");
        contentTv = findViewById(R.id.content_tv);
        // Debounced, so a quick double tap does not open the form twice.
        ClickUtils.applySingleDebouncing(findViewById(R.id.commit_tv),
                v -> ActivityUtils.startActivity(EntryInformationFillInActivity.class));
        // Requested only after contentTv is assigned, because setContent writes to it when the
        // result arrives.
        presenter.publicMembersBusiness();
    }

    public void setContent(String content) {
        contentTv.setText(content);
    }

    @Override
    public EntryInstructionPresenter newPresenter() {
        return new EntryInstructionPresenter();
    }

    @Override
    public boolean isBindEventBus() {
        return true;
    }

    //入驻申请提交成功
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(Message message) {
        // Only what 6 is acted on; every other Message on the bus is ignored here.
        if (message.what == 6) {
            finish();
        }
    }
}
