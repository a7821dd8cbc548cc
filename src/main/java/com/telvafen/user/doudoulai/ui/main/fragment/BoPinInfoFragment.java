/*
 * Deprecated fragment that inflates fragment_bopin_info and, once its views are bound, pushes the
 * refresh list down by a fixed band plus the status bar height; it has no presenter and no
 * EventBus registration.
 */
package com.telvafen.user.doudoulai.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseFragment;
import com.telvafen.user.doudoulai.ui.main.presenter.BoPinInfoPresenter;
import com.telvafen.user.doudoulai.widget.RefreshRecyclerView;

@Deprecated
public class BoPinInfoFragment extends BaseFragment<BoPinInfoPresenter> {

    @BindView(R.id.refresh_recycler_view)
    RefreshRecyclerView refreshRecyclerView;

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_bopin_info;
    }

    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {
        initRefreshRecyclerView();
    }

    @Override
    public BoPinInfoPresenter newPresenter() {
        return null;
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    private void initRefreshRecyclerView() {
        // The cast assumes the list's parent is a LinearLayout; any other parent type throws
        // ClassCastException here.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) refreshRecyclerView.getLayoutParams();
        // At 3x density with a 72 px status bar this gives 180 + 72 = 252 px.
        params.topMargin = SizeUtils.dp2px(60) + BarUtils.getStatusBarHeight();
        // Changing the params object in place does not relayout by itself, so this request makes
        // the new margin take effect.
        refreshRecyclerView.requestLayout();
    }


}
