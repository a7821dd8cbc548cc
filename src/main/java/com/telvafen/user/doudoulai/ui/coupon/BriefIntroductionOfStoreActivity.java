/*
 * Lets the user edit a store introduction and returns it to the calling screen as an activity
 * result. The text arrives and leaves under the same "introduction" extra key. The commit button
 * refuses empty input and otherwise finishes with RESULT_OK.
 */
package com.telvafen.user.doudoulai.ui.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseActivity;
import com.telvafen.user.doudoulai.base.BaseTitleBar;

public class BriefIntroductionOfStoreActivity extends BaseActivity {

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_brief_introduction_of_store;
    }

    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {
        mToolBar.setTitle("门店简介");
        // Prefills the editor with the caller's current text; a missing extra gives null, which
        // leaves the field blank.
        if(getIntent() != null) {
            mEtContent.setText(getIntent().getStringExtra("introduction"));
        }
        // Global debouncing ignores rapid repeat taps, so one tap cannot set the result twice.
        ClickUtils.applyGlobalDebouncing(mCommitTv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed before the check, so input made only of spaces counts as empty and shows
                // the toast instead of returning.
                if(StringUtils.isEmpty(mEtContent.getText().toString().trim())) {
                    ToastUtils.showShort("门店简介不能为空");
                } else {
                    Intent intent = new Intent();
                    // The trimmed text is returned, so leading and trailing whitespace never
                    // reaches the caller.
                    intent.putExtra("introduction", mEtContent.getText().toString().trim());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public Object newPresenter() {
        return null;
    }

    /**
     * These view fields are filled by BriefIntroductionOfStoreActivity_ViewBinding and are null
     * before binding and after unbind.
     */
    @BindView(R.id.tool_bar)
    BaseTitleBar mToolBar;
    @BindView(R.id.explain_tv)
    TextView mExplainTv;
    @BindView(R.id.explain_content_tv)
    TextView mExplainContentTv;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.commit_tv)
    TextView mCommitTv;
}
