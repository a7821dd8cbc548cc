/*
 * Shows the short-term work layout with no presenter, no view setup and no event bus. Each
 * BaseActivity hook returns a fixed value or does nothing.
 */
package com.telvafen.user.doudoulai.ui.search;

import android.content.Intent;
import android.os.Bundle;

import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseActivity;

/**
 * @description: 短期工作
 */
public class ShortTermWorkActivity extends BaseActivity {

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_short_term_work;
    }

    @Override
    public Object newPresenter() {
        return null;
    }

    /**
     * Left empty: the screen only inflates its layout.
     */
    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {

    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

}
