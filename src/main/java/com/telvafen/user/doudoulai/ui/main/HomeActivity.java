/*
 * Builds the five-tab main screen and keeps the shared video player in step with the screen's
 * lifecycle. Each tab entity carries a label, a normal icon and a selected icon, and is paired by
 * list position with one fragment. The tab layout then swaps the fragment for the selected tab
 * into the home container. Pause, resume and destroy are forwarded to the global video manager, so
 * videos in the tabs stop, continue and are released along with this screen.
 */
package com.telvafen.user.doudoulai.ui.main;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseActivity;
import com.telvafen.user.doudoulai.ui.main.fragment.HomeCouponFragment;
import com.telvafen.user.doudoulai.ui.main.fragment.HomeMessageFragment;
import com.telvafen.user.doudoulai.ui.main.fragment.HomeMyFragment;
import com.telvafen.user.doudoulai.ui.main.fragment.HomePositionFragment;
import com.telvafen.user.doudoulai.ui.main.fragment.HomeVideoFragment;
import com.telvafen.user.doudoulai.ui.main.presenter.HomePresenter;
import com.telvafen.user.doudoulai.widget.HomeTabEntity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;

public class HomeActivity extends BaseActivity<HomePresenter> {

    @BindView(R.id.tl_commen)
    CommonTabLayout tabLayout;

    /**
     * tabList and fragments are parallel lists: index i of one must belong to index i of the
     * other, because setTabData pairs them by position; the capacity of 5 matches the five tabs
     * added.
     */
    private ArrayList<CustomTabEntity> tabList = new ArrayList<>(5);
    private ArrayList<Fragment> fragments = new ArrayList<>(5);

    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {
        // initFragments dereferences tabLayout, so this relies on the view binding having already
        // run when initViewData is called.
        initFragments();
    }

    @Override
    public HomePresenter newPresenter() {
        return new HomePresenter();
    }

    /**
     * Each tab is appended together with its fragment, so this order sets both the tab order and
     * which fragment each tab shows; for example, the third tab ("视频") shows HomeVideoFragment.
     */
    private void initFragments() {
        HomeTabEntity homePositionEntity = new HomeTabEntity("职位", R.mipmap.icon_home_position, R.mipmap.icon_home_position_selected);
        tabList.add(homePositionEntity);
        fragments.add(new HomePositionFragment());

        HomeTabEntity homeMessageEntity = new HomeTabEntity("消息", R.mipmap.icon_home_message, R.mipmap.icon_home_message_selected);
        tabList.add(homeMessageEntity);
        fragments.add(new HomeMessageFragment());

        HomeTabEntity homeDoupinEntity = new HomeTabEntity("视频", R.mipmap.icon_home_doupin, R.mipmap.icon_home_doupin_selected);
        tabList.add(homeDoupinEntity);
        fragments.add(new HomeVideoFragment());

        HomeTabEntity homeCouponEntity = new HomeTabEntity("惠联盟", R.mipmap.icon_home_coupon, R.mipmap.icon_home_coupon_selected);
        tabList.add(homeCouponEntity);
        fragments.add(new HomeCouponFragment());

        HomeTabEntity homeMyEntity = new HomeTabEntity("我的", R.mipmap.icon_home_user, R.mipmap.icon_home_user_selected);
        tabList.add(homeMyEntity);
        fragments.add(new HomeMyFragment());

        // Hands both lists to the tab layout, which shows the fragment at the selected index
        // inside layout_home_container.
        tabLayout.setTabData(tabList, this, R.id.layout_home_container, fragments);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The video manager is global, so players started from any tab are released here rather
        // than left running after the screen is gone.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses whatever the global manager is playing while the screen is in the background.
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the paused video when the screen returns.
        GSYVideoManager.onResume();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    protected boolean isSwipeBack() {
        return false;
    }
}
