/*
 * Builds the enterprise home screen from five bottom tabs, each paired with one fragment, and
 * hands both lists to a CommonTabLayout that swaps the fragments into the home container when a
 * tab is picked. initViewData is the only place that fills the lists, so tab setup runs once each
 * time the activity is created. The screen reuses the activity_main layout and has no presenter,
 * event bus or swipe-back.
 */
package com.telvafen.user.doudoulai.ui.main;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseActivity;
import com.telvafen.user.doudoulai.ui.main.fragment.EnterpriseMessageFragment;
import com.telvafen.user.doudoulai.ui.main.fragment.EnterprisePositionFragment;
import com.telvafen.user.doudoulai.ui.main.fragment.EnterprisePublishFragment;
import com.telvafen.user.doudoulai.ui.main.fragment.EnterpriseResumeFragment;
import com.telvafen.user.doudoulai.ui.main.fragment.HomeMyFragment;
import com.telvafen.user.doudoulai.widget.HomeTabEntity;

import java.util.ArrayList;

//企业版首页
public class EnterpriseHomeActivity extends BaseActivity {

    /**
     * tabList and fragments are parallel lists, so index i of tabList is the tab for fragment i.
     * Any new tab must be added to both lists at the same position.
     */
    private ArrayList<CustomTabEntity> tabList = new ArrayList<>(5);
    private ArrayList<Fragment> fragments = new ArrayList<>(5);

    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {
        initFragments();
    }

    @Override
    public Object newPresenter() {
        // Returns null, so this screen has no presenter to call.
        return null;
    }

    private void initFragments() {
        tabList.add(new HomeTabEntity("人才", R.mipmap.icon_home_position, R.mipmap.icon_home_position_selected));
        fragments.add(new EnterpriseResumeFragment());

        tabList.add(new HomeTabEntity("职位", R.mipmap.icon_home_coupon, R.mipmap.icon_home_coupon_selected));
        fragments.add(new EnterprisePositionFragment());

        tabList.add(new HomeTabEntity("发布", R.mipmap.icon_home_doupin, R.mipmap.icon_home_doupin_selected));
        fragments.add(new EnterprisePublishFragment());

        tabList.add(new HomeTabEntity("消息", R.mipmap.icon_home_message, R.mipmap.icon_home_message_selected));
        fragments.add(new EnterpriseMessageFragment());

        tabList.add(new HomeTabEntity("我的", R.mipmap.icon_home_user, R.mipmap.icon_home_user_selected));
        fragments.add(new HomeMyFragment());

        // setTabData takes the activity and the container id as well as both lists. The order of
        // the adds above is the order in which the tabs appear.
        CommonTabLayout tabLayout = findViewById(R.id.tl_commen);
        tabLayout.setTabData(tabList, this, R.id.layout_home_container, fragments);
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
