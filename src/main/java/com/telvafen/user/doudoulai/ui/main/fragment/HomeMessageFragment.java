/*
 * Builds the message screen: a spacer sized to the status bar, a MagicIndicator tab strip and a
 * ViewPager with three pages. initViewData sizes the spacer first and then builds the pages and
 * the tab strip. onResume turns on light status-bar mode each time the fragment resumes. The page
 * at index 1 is a MessageTabOrderFragment and the other two are MessageTabFragment instances, and
 * each page receives its index under "tab_type". Tapping a title moves the pager, and the pager's
 * scroll callbacks are forwarded to the indicator, so the two stay in step in both directions.
 */
package com.telvafen.user.doudoulai.ui.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseFragment;
import com.telvafen.user.doudoulai.ui.main.presenter.HomeMessagePresenter;
import com.telvafen.user.doudoulai.ui.message.fragment.MessageTabFragment;
import com.telvafen.user.doudoulai.ui.message.fragment.MessageTabOrderFragment;
import com.telvafen.user.doudoulai.widget.ScaleTransitionPagerTitleView;
import com.telvafen.user.doudoulai.widget.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class HomeMessageFragment extends BaseFragment<HomeMessagePresenter> {


    @BindView(R.id.status_bar)
    View mStatusBar;
    @BindView(R.id.message_title_tabs)
    MagicIndicator magicIndicator;
    @BindView(R.id.message_vp)
    ViewPager mMessageVp;

    /**
     * Holds the page fragments in tab order. It is filled alongside the pager adapter in
     * initMagicIndicator.
     */
    private List<BaseFragment> mFragments;

    /**
     * The tab titles. The size of this list sets how many pages and titles are built.
     */
    private List<String> tabTitle;

    @Override
    public HomeMessagePresenter newPresenter() {
        return null;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_home_message;
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public void initViewData(Intent mIntent, Bundle savedInstanceState) {
        initStatusBar();
        initMagicIndicator();
    }


    /***
     * 沉浸式
     */
    private void initStatusBar() {
        // Sets the spacer height to the real status bar height so content starts below the bar.
        // The cast requires the spacer's parent to be a LinearLayout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            LinearLayout.LayoutParams layout = (LinearLayout.LayoutParams) mStatusBar.getLayoutParams();
            layout.height = BarUtils.getStatusBarHeight();
            mStatusBar.requestLayout();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied in onResume, not only once, so the mode is set again each time this screen comes
        // back to the front.
        BarUtils.setStatusBarLightMode(getActivity(), true);
    }


    private void initMagicIndicator() {
        mFragments = new ArrayList<>();
        tabTitle = new ArrayList<>();
        tabTitle.add("最新");
        tabTitle.add("面试预约");
        tabTitle.add("我的收藏");
        //用PagerAdapter 绑定ViewPager
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        // Index i is passed as "tab_type" i. With three titles, i = 0 and i = 2 get
        // MessageTabFragment and i = 1 gets MessageTabOrderFragment.
        for(int i=0;i<tabTitle.size();i++){
            Bundle  bundle=new Bundle();
            bundle.putInt("tab_type",i);
            if(i==1){
                MessageTabOrderFragment fragment=new MessageTabOrderFragment();
                fragment.setArguments(bundle);
                mFragments.add(fragment);
                pagerAdapter.addFragment(tabTitle.get(i),fragment);
            }else{
                MessageTabFragment fragment=new MessageTabFragment();
                fragment.setArguments(bundle);
                mFragments.add(fragment);
                pagerAdapter.addFragment(tabTitle.get(i),fragment);
            }

        }
        mMessageVp.setAdapter(pagerAdapter);
        // The limit equals the page count (3 here), so every page stays alive and is not rebuilt
        // when the user swipes between them.
        mMessageVp.setOffscreenPageLimit(pagerAdapter.getCount());

        //初始化
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adds 10dp of padding before the first title.
        commonNavigator.setLeftPadding(SizeUtils.dp2px(10));
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count comes from the pager adapter so the titles always match the pages.
                return pagerAdapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setLinkTextColor(Color.parseColor("#505050"));
                titleView.setNormalColor(ColorUtils.getColor(R.color.color_gray));
                titleView.setSelectedColor(ColorUtils.getColor(R.color.text_color));
                titleView.setText(pagerAdapter.getPageTitle(index));
                //字体
                titleView.setTextSize(16);
                titleView.setMaxScale(1.27f);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title selects its page. The page-change listener then moves
                        // the indicator.
                        mMessageVp.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT makes the underline follow the width of the title text.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineWidth(SizeUtils.dp2px(2));
                indicator.setColors(ColorUtils.getColor(R.color.default_theme));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwarding all three callbacks lets the indicator follow partial swipe progress as well
        // as the final selection. Without this, swiping the pager would not move the tab strip.
        mMessageVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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

    }


}
