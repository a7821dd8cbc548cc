package com.telvafen.user.doudoulai.ui.coupon;

import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseActivity;
import com.telvafen.user.doudoulai.ui.coupon.fragment.MyCouponFragment;
import com.telvafen.user.doudoulai.widget.ViewPagerAdapter;

//我的优惠券: 收藏店铺 / 收藏商品 / 优惠券
public class MyCouponActivity extends BaseActivity {

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_my_coupon;
    }

    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {
        titleBar.setTitle("我的优惠券");
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        ViewPager viewPager = findViewById(R.id.view_pager);
        String[] titles = {"店铺", "商品", "优惠券"};
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        for (int i = 0; i < titles.length; i++) {
            MyCouponFragment fragment = new MyCouponFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("tab_type", i);
            fragment.setArguments(bundle);
            adapter.addFragment(titles[i], fragment);
        }
        viewPager.setOffscreenPageLimit(titles.length);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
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
