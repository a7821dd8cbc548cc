/*
 * Shows the invite code passed in the "code_invite" extra. Tapping either the code or the copy
 * label hands the shown text to Utils.copy. The screen has no presenter and sends no requests.
 */
package com.telvafen.user.doudoulai.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ClickUtils;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseActivity;
import com.telvafen.user.doudoulai.base.BaseTitleBar;
import com.telvafen.user.doudoulai.util.Utils;

public class InvitationActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tool_bar)
    BaseTitleBar mToolBar;
    @BindView(R.id.invitation_num_tv)
    TextView mInvitationNumTv;
    @BindView(R.id.copy_tv)
    TextView mCopyTv;
    @BindView(R.id.zxing_iv)
    ImageView mZxingIv;
    @BindView(R.id.save_tv)
    TextView mSaveTv;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_invitaion;
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {

        mToolBar.setTitle("邀请");
        // If the extra is absent, getStringExtra returns null and the code view shows no text.
        mInvitationNumTv.setText(getIntent().getStringExtra("code_invite"));
    }


    @Override
    public void setEventListener() {
        // Global debouncing shares one window across all globally debounced views, so a tap on
        // either view briefly blocks the other.
        ClickUtils.applyGlobalDebouncing(mCopyTv, this);
        ClickUtils.applyGlobalDebouncing(mInvitationNumTv, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.copy_tv:
                Utils.copy(this, mInvitationNumTv.getText().toString());
                break;
            case R.id.invitation_num_tv:
                Utils.copy(this, mInvitationNumTv.getText().toString());
                break;
        }
    }

    /**
     * No presenter is created for this screen.
     */
    @Override
    public Object newPresenter() {
        return null;
    }
}
