/*
 * Enterprise message screen: a status-bar-height spacer on top, then four message tabs in a
 * ViewPager with a scrolling title strip above it. Each tab gets its own child fragment carrying
 * its index as "tab_type", the third using an order-specific fragment class. Title taps switch the
 * pager, and the pager forwards its scroll events to the strip, so the two stay in step in both
 * directions. It has no presenter and does not register for EventBus.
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

public class EnterpriseMessageFragment extends BaseFragment {

    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.message_title_tabs)
    MagicIndicator magicIndicator;
    @BindView(R.id.message_vp)
    ViewPager mMessageVp;
    /**
     * Holds the same child fragment instances that are handed to the pager adapter.
     */
    private List<BaseFragment> mFragments;
    //标签标题
    private List<String> tabTitle;
    int seletedTab = 0;//默认首页

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_enterprise_home_message;
    }

    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {
        initStatusBar();
        initMagicIndicator();
    }

    /**
     * Sizes the spacer view to the status bar height so content starts below the bar; the cast
     * requires the spacer to sit in a LinearLayout.
     */
    private void initStatusBar() {
        //沉浸式状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusBar.getLayoutParams();
            layoutParams.height = BarUtils.getStatusBarHeight();
            statusBar.requestLayout();
        }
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
        mFragments = new ArrayList<>();
        //一级标题
        tabTitle = new ArrayList<>();
        tabTitle.add("最新");
        tabTitle.add("收到");
        tabTitle.add("面试预约");
        tabTitle.add("对我感兴趣");
        // Child fragment manager, since the pages are nested inside this fragment.
        ViewPagerAdapter mViewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        // Indexes 0 to 3 become tab_type values; for example tab 2 gets a MessageTabOrderFragment
        // with tab_type 2, and the other three get a MessageTabFragment.
        for (int i = 0; i < tabTitle.size(); i++) {
            BaseFragment messageTabFragment;
            Bundle bundle = new Bundle();
            bundle.putInt("tab_type", i);
            if (i == 2){
                messageTabFragment = new MessageTabOrderFragment();
                messageTabFragment.setArguments(bundle);
                mFragments.add(messageTabFragment);
                mViewPagerAdapter.addFragment(tabTitle.get(i), messageTabFragment);
            }else {
                messageTabFragment = new MessageTabFragment();
                messageTabFragment.setArguments(bundle);
                mFragments.add(messageTabFragment);
                mViewPagerAdapter.addFragment(tabTitle.get(i), messageTabFragment);
            }
        }
        mMessageVp.setAdapter(mViewPagerAdapter);
        // Setting the limit to the page count (4) keeps all four tab fragments alive instead of
        // recreating them as the user swipes.
        mMessageVp.setOffscreenPageLimit(mViewPagerAdapter.getCount());
        //消息分类
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Ten dp of left padding before the first title.
        commonNavigator.setLeftPadding(SizeUtils.dp2px(10));
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count comes from the pager adapter, so the number of titles matches the
                // number of pages.
                return mViewPagerAdapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setLinkTextColor(Color.parseColor("#505050"));
                simplePagerTitleView.setNormalColor(ColorUtils.getColor(R.color.color_gray));
                simplePagerTitleView.setSelectedColor(ColorUtils.getColor(R.color.text_color));
                // Title text is taken from the pager adapter by index rather than from tabTitle
                // directly.
                simplePagerTitleView.setText(mViewPagerAdapter.getPageTitle(index));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setMaxScale(1.27f);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is final, so each click handler keeps its own tab position.
                        mMessageVp.setCurrentItem(index);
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
        // The strip is not bound to the pager in any other way here, so these three forwards are
        // what keep its selection and indicator in step with swipes.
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
