/*
 * A tabbed screen with three tabs. Each selection builds a fresh MyCouponFragment with the tab
 * index as "tab_type" and replaces whatever is in the container, so only one fragment is alive at
 * a time. The activity has no presenter and does not register on EventBus itself.
 */
package com.telvafen.user.doudoulai.ui.coupon;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.material.tabs.TabLayout;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseActivity;
import com.telvafen.user.doudoulai.ui.coupon.fragment.MyCouponFragment;

//我的优惠券: 收藏店铺 / 收藏商品 / 优惠券; one MyCouponFragment at a time (each listens to the un-favourite events)
public class MyCouponActivity extends BaseActivity {

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_my_coupon;
    }

    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {
        titleBar.setTitle("我的优惠券");
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        // Tab positions 0, 1 and 2 follow this order and become the fragment's tab_type.
        for (String title : new String[]{"店铺", "商品", "优惠券"}) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The tabs were added before the listener, so selecting tab 0 raised no callback; the
        // first fragment is therefore shown directly.
        showTab(0);
    }

    private void showTab(int tabType) {
        // A new fragment is built on every switch, so returning to a tab starts from a fresh
        // fragment instead of reusing the earlier one.
        MyCouponFragment fragment = new MyCouponFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tab_type", tabType);
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commit();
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
