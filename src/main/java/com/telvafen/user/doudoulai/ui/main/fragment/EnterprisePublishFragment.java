/*
 * Shows the two job-type choices for posting a position and passes the chosen type to the
 * presenter. When the view data is set up, the status bar spacer is sized to the system bar
 * height. Both choice rows share one debounced click handler, which sends 1 or 2 to
 * companyCheckInte.
 */
package com.telvafen.user.doudoulai.ui.main.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseFragment;
import com.telvafen.user.doudoulai.ui.main.presenter.EnterprisePublishPresenter;

public class EnterprisePublishFragment extends BaseFragment<EnterprisePublishPresenter> implements View.OnClickListener {


    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.layout_job_type1)
    RelativeLayout layoutJobType1;
    @BindView(R.id.layout_job_type2)
    RelativeLayout layoutJobType2;

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_enterprise_home_publish;
    }

    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {
        initStatusBar();
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public EnterprisePublishPresenter newPresenter() {
        return new EnterprisePublishPresenter();
    }

    @Override
    public void setEventListener() {
        // Single debouncing ignores a repeat click on the same row that comes too soon, so a quick
        // double tap starts only one check.
        ClickUtils.applySingleDebouncing(layoutJobType1, this);
        ClickUtils.applySingleDebouncing(layoutJobType2, this);
    }

    private void initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The cast requires the spacer's parent to be a LinearLayout; any other parent throws
            // ClassCastException here.
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) statusBar.getLayoutParams();
            linearParams.height = BarUtils.getStatusBarHeight();
            statusBar.requestLayout();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_job_type1:
                // The first row sends type 1 and the second row sends type 2.
                presenter.companyCheckInte(1);
                break;
            case R.id.layout_job_type2:
                presenter.companyCheckInte(2);
                break;
        }
    }
}
