/*
 * Deprecated fragment that only inflates the fragment_bopin_dynamics layout; it sets up no views,
 * builds no presenter and does not register for EventBus.
 */
package com.telvafen.user.doudoulai.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;

import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseFragment;
import com.telvafen.user.doudoulai.ui.main.presenter.BoPinDynamicsPresenter;

@Deprecated
public class BoPinDynamicsFragment extends BaseFragment<BoPinDynamicsPresenter> {

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_bopin_dynamics;
    }

    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {
    }

    @Override
    public BoPinDynamicsPresenter newPresenter() {
        // Returns null, so this fragment runs without a presenter.
        return null;
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }
}
