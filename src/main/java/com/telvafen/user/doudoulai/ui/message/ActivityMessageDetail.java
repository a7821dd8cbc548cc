/*
 * Supplies the base activity's hooks with empty values: no presenter, layout id 0, no setup work
 * in initViewData, and no event bus registration.
 */
package com.telvafen.user.doudoulai.ui.message;

import android.content.Intent;
import android.os.Bundle;

import com.telvafen.user.doudoulai.base.BaseActivity;

public class ActivityMessageDetail extends BaseActivity {
    @Override
    public Object newPresenter() {
        return null;
    }

    @Override
    public int getContentLayoutId() {
        return 0;
    }

    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {

    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }
}
