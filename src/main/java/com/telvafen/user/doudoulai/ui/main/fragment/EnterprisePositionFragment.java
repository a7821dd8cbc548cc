/*
 * Enterprise position screen: a status-bar-height spacer, then a two-tab ViewPager of
 * EnterprisePositionListFragment pages built with indexes 0 and 1, with a title strip kept in sync
 * both ways. A floating add button opens a publishing screen chosen by the tab currently shown. It
 * has no presenter and does not register for EventBus.
 */
package com.telvafen.user.doudoulai.ui.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseFragment;
import com.telvafen.user.doudoulai.ui.enterprise.EnterprisePublishActivity;
import com.telvafen.user.doudoulai.ui.enterprise.EnterprisePublishJobActivity;
import com.telvafen.user.doudoulai.widget.ScaleTransitionPagerTitleView;
import com.telvafen.user.doudoulai.widget.ViewPagerAdapter;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class EnterprisePositionFragment extends BaseFragment {

    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.iv_add_publish)
    ImageView mIvAddPublish;

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_enterprise_home_position;
    }

    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {
        initStatusBar();
        initMagicIndicator();
    }

    @Override
    public Object newPresenter() {
        return null;
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    private void initMagicIndicator() {
        ViewPagerAdapter mViewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        // Tab order matters: indexes 0 and 1 are passed to newInstance, and the add button below
        // branches on the pager's current item, so reordering these names changes both.
        String[] tabNames = new String[]{"全职", "兼职"};
        for (int i = 0; i < tabNames.length; i++) {
            EnterprisePositionListFragment enterprisePositionListFragment = EnterprisePositionListFragment.newInstance(i);
            mViewPagerAdapter.addFragment(tabNames[i], enterprisePositionListFragment);
        }
        // No offscreen limit is set here, unlike the message screen, so the pager's default
        // applies; with only two pages, the one not shown is always adjacent to the one shown.
        viewPager.setAdapter(mViewPagerAdapter);
        //职位分类
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The title count follows the adapter, so it is two here.
                return mViewPagerAdapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setLinkTextColor(Color.parseColor("#505050"));
                simplePagerTitleView.setNormalColor(ColorUtils.getColor(R.color.color_gray));
                simplePagerTitleView.setSelectedColor(ColorUtils.getColor(R.color.text_color));
                simplePagerTitleView.setText(mViewPagerAdapter.getPageTitle(index));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setMaxScale(1.27f);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title moves the pager; the page-change listener below then
                        // updates the strip.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineWidth(SizeUtils.dp2px(2));
                indicator.setColors(ColorUtils.getColor(R.color.default_theme));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwarding these three events is what keeps the strip's highlight and indicator
        // following swipes.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });

        // Global debouncing shares one click window with the other globally debounced views,
        // unlike the single-view debouncing on the video list's add button.
        ClickUtils.applyGlobalDebouncing(mIvAddPublish, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Page 0 opens EnterprisePublishActivity and any other page opens
                // EnterprisePublishJobActivity; with two tabs, that other page is page 1.
                if (viewPager.getCurrentItem() == 0) {
                    ActivityUtils.startActivity(EnterprisePublishActivity.class);
                } else {
                    ActivityUtils.startActivity(EnterprisePublishJobActivity.class);
                }
            }
        });
    }

    /**
     * Sizes the spacer to the status bar height so the layout sits below the bar; the cast
     * requires the spacer's parent to be a LinearLayout.
     */
    private void initStatusBar() {
        //沉浸式状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusBar.getLayoutParams();
            layoutParams.height = BarUtils.getStatusBarHeight();
            statusBar.requestLayout();
        }
    }
}
