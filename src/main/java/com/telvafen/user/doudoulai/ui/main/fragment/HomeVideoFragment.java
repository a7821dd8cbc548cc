/*
 * A two-tab video screen: a ViewPager holds two BoPinVideoListFragment pages that differ only by
 * their "type" argument, and a MagicIndicator tab strip is kept in step by forwarding the pager's
 * callbacks to it. Each page change starts playback in the newly shown list, releases the other
 * list and toggles the search icon. onPause releases the current page's video, and onResume
 * switches the status bar out of light mode. initViewData sizes the status-bar spacer before it
 * builds the pages.
 */
package com.telvafen.user.doudoulai.ui.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseFragment;
import com.telvafen.user.doudoulai.ui.main.presenter.HomeVideoPresenter;
import com.telvafen.user.doudoulai.widget.ScaleTransitionPagerTitleView;
import com.telvafen.user.doudoulai.widget.ViewPagerAdapter;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class HomeVideoFragment extends BaseFragment<HomeVideoPresenter> {

    @BindView(R.id.layout_top)
    LinearLayout layoutTop;
    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.iv_home_video_search)
    ImageView ivVideoSearch;

    /**
     * The two lists are kept as fields so the page-change listener and releaseVideo() can reach
     * them; the first holds the "2" list and the second the "1" list, matching tabs 0 and 1.
     */
    private BoPinVideoListFragment videoListFragment1;
    private BoPinVideoListFragment videoListFragment2;

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_home_video;
    }

    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {
        initStatusBar();
        initFragments();

    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so the non-light status bar mode is applied again each time
        // this fragment returns to the foreground.
        BarUtils.setStatusBarLightMode(getActivity(), false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the video of whichever page is showing when the fragment leaves the foreground.
        releaseVideo();
    }

    /**
     * Grows the placeholder status-bar view to the system status-bar height so the top content
     * starts below it. The cast requires statusBar's parent to be a LinearLayout, or it throws
     * ClassCastException. Below KitKat the view keeps its layout height.
     */
    private void initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) statusBar.getLayoutParams();
            lp.height = BarUtils.getStatusBarHeight();
            statusBar.requestLayout();
        }

    }

    private void initFragments() {
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(getChildFragmentManager());

        videoListFragment1 = new BoPinVideoListFragment();
        Bundle bundle1 = new Bundle();
        // The "type" argument is the only difference between the two list fragments, and it is set
        // before the fragment is handed to the adapter.
        bundle1.putString("type", "2");
        videoListFragment1.setArguments(bundle1);
        pagerAdapter.addFragment("抖聘", videoListFragment1);

        videoListFragment2 = new BoPinVideoListFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("type", "1");
        videoListFragment2.setArguments(bundle2);
        pagerAdapter.addFragment("企业", videoListFragment2);


        viewPager.setAdapter(pagerAdapter);
        // With the limit equal to the page count (2), neither page is destroyed when it scrolls
        // off-screen, so both fields keep referring to fragments that stay created.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        final CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setLeftPadding(SizeUtils.dp2px(12));

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows the adapter, so each fragment added above gets a matching
                // tab.
                return pagerAdapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                // Normal and selected colors are both white, so the selected tab stands out only
                // by scaling, up to 1.27 times the base 16 text size.
                titleView.setNormalColor(ColorUtils.getColor(R.color.white));
                titleView.setSelectedColor(ColorUtils.getColor(R.color.white));
                titleView.setText(pagerAdapter.getPageTitle(index));
                titleView.setTextSize(16);
                titleView.setMaxScale(1.27f);
                // index is captured as final, so tapping a tab jumps the pager to that tab's page.
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // In wrap-content mode the underline spans the width of the title's content rather
                // than a fixed width.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineWidth(SizeUtils.dp2px(2));
                indicator.setColors(ColorUtils.getColor(R.color.white));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // The indicator has no link to the pager by itself, so all three callbacks are forwarded
        // to it; without this the tab strip would not follow swipes or selection.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);

                // Page 0 hides the search icon, plays list 1 and releases list 2; any other page,
                // which can only be page 1, shows the icon and swaps the roles. The visibility
                // checks skip setVisibility when the state already matches.
                if (position == 0) {
                    if (ivVideoSearch.getVisibility() != View.GONE) {
                        ivVideoSearch.setVisibility(View.GONE);
                    }

                    if (videoListFragment1 != null) {
                        videoListFragment1.playVideo(null);
                    }
                    if (videoListFragment2 != null) {
                        videoListFragment2.releaseVideo(null);
                    }
                } else {
                    if (ivVideoSearch.getVisibility() != View.VISIBLE) {
                        ivVideoSearch.setVisibility(View.VISIBLE);
                    }
                    if (videoListFragment1 != null) {
                        videoListFragment1.releaseVideo(null);
                    }
                    if (videoListFragment2 != null) {
                        videoListFragment2.playVideo(null);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }


        });
    }

    @Override
    public HomeVideoPresenter newPresenter() {
        return null;
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }


    /**
     * Only the current item's list is released: page 0 maps to videoListFragment1 and any other
     * page to videoListFragment2. The null checks cover calls made before initFragments has
     * created the lists.
     */
    public void releaseVideo() {
        if (viewPager.getCurrentItem() == 0) {
            if (videoListFragment1 != null) {
                videoListFragment1.releaseVideo(null);
            }
        } else {
            if (videoListFragment2 != null) {
                videoListFragment2.releaseVideo(null);
            }
        }
    }

}
