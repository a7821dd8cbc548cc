/*
 * A screen with a region label, an address input and a save label bound from its layout. It has no
 * presenter and does not register with the event bus. Taps on save and on region share one
 * debounced listener, this activity's onClick, which switches on the view id.
 */
package com.telvafen.user.doudoulai.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ClickUtils;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseActivity;
import com.telvafen.user.doudoulai.base.BaseTitleBar;

/**
 * Description:居住地
 */
public class ResidentialAddressActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tool_bar)
    BaseTitleBar toolBar;
    @BindView(R.id.region_tv)
    TextView regionTv;
    @BindView(R.id.live_address_tv)
    EditText liveAddressTv;
    @BindView(R.id.save_tv)
    TextView saveTv;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_residential_address;
    }

    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {

    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    /**
     * Returns null, so this screen has no presenter object.
     */
    @Override
    public Object newPresenter() {
        return null;
    }

    @Override
    public void setEventListener() {
        // Passing both views in one array gives each of them the same single-debounce setting and
        // listener.
        ClickUtils.applySingleDebouncing(new View[]{saveTv, regionTv}, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.save_tv:
                break;
            case R.id.region_tv:
                break;
        }
    }
}
