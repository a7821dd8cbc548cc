/*
 * Shows the partner program description and offers a button that opens the partner application
 * form. On start it asks the presenter for the text, and setContent places it in desTv. Bus
 * message 7 closes this screen.
 */
package com.telvafen.user.doudoulai.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseActivity;
import com.telvafen.user.doudoulai.base.BaseTitleBar;
import com.telvafen.user.doudoulai.ui.mine.presenter.PartnerDescriptionPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PartnerDescriptionActivity extends BaseActivity<PartnerDescriptionPresenter> implements View.OnClickListener {

    @BindView(R.id.tool_bar)
    BaseTitleBar toolBar;
    @BindView(R.id.des_tv)
    TextView desTv;
    @BindView(R.id.commit_tv)
    TextView commitTv;


    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {
        toolBar.setTitle("合伙人");
        presenter.publicMembersPartner();
    }

    @Override
    public void setEventListener() {
        // Single debouncing drops quick repeat taps, so one tap cannot open the form twice.
        ClickUtils.applySingleDebouncing(commitTv, this);
    }

    @Override
    public PartnerDescriptionPresenter newPresenter() {
        return new PartnerDescriptionPresenter();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_partner_description;
    }

    @Override
    public boolean isBindEventBus() {
        // Returning true pairs with the @Subscribe handler below, which closes the screen.
        return true;
    }

    public void setContent(String contents) {
        desTv.setText(contents);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the commit button is registered as a listener, so this is the only case
            // handled.
            case R.id.commit_tv:
                ActivityUtils.startActivity(PartnerFillInActivity.class);
                break;
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(Message event) {
        // Only message code 7 finishes the activity, and every other code is ignored.
        if(event.what ==7){
            finish();
        }
    }
}
