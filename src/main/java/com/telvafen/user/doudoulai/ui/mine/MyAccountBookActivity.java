/*
 * Shows the account book screen with a title and an add button that opens
 * MyAccountBookEditActivity. It has no presenter and loads no data itself.
 */
package com.telvafen.user.doudoulai.ui.mine;

import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseActivity;

//我的账本
public class MyAccountBookActivity extends BaseActivity {

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_my_account_book;
    }

    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {
        titleBar.setTitle("我的账本");
        // Single debouncing keeps a fast double tap from opening the edit screen twice.
        ClickUtils.applySingleDebouncing(findViewById(R.id.add_tv),
                v -> ActivityUtils.startActivity(MyAccountBookEditActivity.class));
    }

    @Override
    public Object newPresenter() {
        return null;
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }
}
