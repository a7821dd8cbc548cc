/*
 * Builds the home job screen: an ad image banner, a vertically scrolling notice list, a search
 * toolbar and a two-tab ViewPager of HomePositionListFragment pages, all under one
 * SmartRefreshLayout. initViewData wires the toolbar, the refresh layout, the tabs and the banner,
 * then asks the presenter to start loading. setGABanner and setTvNewPager fill the banner and
 * notice list from ad entities. Pull-to-refresh and load-more go to the presenter of whichever
 * page is showing. The child pages report back through finishRefresh, setLoadMoreFinish and
 * autoRefresh, so the single refresh layout always reflects the current page.
 */
package com.telvafen.user.doudoulai.ui.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.app.AppCacheInfo;
import com.telvafen.user.doudoulai.base.BaseFragment;
import com.telvafen.user.doudoulai.model.HomeADEntity;
import com.telvafen.user.doudoulai.ui.main.presenter.HomePositionPresenter;
import com.telvafen.user.doudoulai.ui.search.SearchKeyActivity;
import com.telvafen.user.doudoulai.widget.RxTextViewVerticalMore;
import com.telvafen.user.doudoulai.widget.ScaleTransitionPagerTitleView;
import com.telvafen.user.doudoulai.widget.ViewPagerAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class HomePositionFragment extends BaseFragment<HomePositionPresenter> implements View.OnClickListener {
    @BindView(R.id.banner)
    BGABanner bGABanner;
    @BindView(R.id.new_pager_tv)
    RxTextViewVerticalMore tvNewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.header)
    MaterialHeader header;
    @BindView(R.id.layout_app_bar)
    AppBarLayout layoutAppBar;
    @BindView(R.id.tv_search_text)
    TextView tvSearchText;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_city)
    TextView tvCity;
    /**
     * One child page per tab, in tab order, so a ViewPager position indexes straight into this
     * list; it is filled by initMagicIndicator.
     */
    private List<HomePositionListFragment> fragments;

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_home_job;
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    /**
     * The refresh layout is set up before the pager because page-change handling calls into it,
     * and loading starts last, once every view is ready.
     */
    @Override
    public void initViewData(Intent intent, Bundle bundle) {
        initToolbar();
        initRefreshLayout();
        initMagicIndicator();
        initBanner();
        presenter.startLoadData();
    }

    private void initBanner() {
        // Each banner model is an image address string, loaded with a placeholder, center-cropped
        // and without Glide's fade animation.
        bGABanner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                Glide.with(getActivity()).load(model).apply(RequestOptions.placeholderOf(R.mipmap.default_job_bg))
                        .centerCrop().dontAnimate().into(itemView);
            }
        });
    }

    /**
     * banner 广告
     */
    public void setGABanner(List<HomeADEntity> list) {
        // A null or empty list leaves whatever the banner already shows unchanged.
        if (list == null || list.isEmpty()) {
            return;
        }
        List<String> mlist = new ArrayList<>(list.size());
        for (HomeADEntity homeADEntity : list) {
            // Each ad's content string becomes the model that fillBannerItem hands to Glide.
            mlist.add(homeADEntity.getContent());
        }
        // Auto-play only makes sense with several images, e.g. one ad gives a static banner and
        // three ads rotate.
        bGABanner.setAutoPlayAble(mlist.size() > 1);
        bGABanner.setData(mlist, null);
    }

    public void setTvNewPager(List<HomeADEntity> list) {
        // A null or empty list keeps the current notice views.
        if (list == null || list.isEmpty()) {
            return;
        }
        List<View> mList = new ArrayList<>(list.size());
        for (HomeADEntity homeADEntity : list) {
            // Inflated without a parent, one TextView per ad title; the cast requires that
            // layout's root to be a TextView.
            TextView textView = (TextView) View.inflate(getActivity(), R.layout.layout_home_notice_item, null);
            textView.setText(homeADEntity.getTitle());
            mList.add(textView);
        }
        tvNewPager.setViews(mList);
    }


    @Override
    public HomePositionPresenter newPresenter() {
        return new HomePositionPresenter();
    }

    @Override
    public void setEventListener() {
        // Only the toolbar is registered, and debounced so rapid repeat taps open search once;
        // onClick checks for its id.
        ClickUtils.applySingleDebouncing(new View[]{toolbar}, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume so this screen gets light-mode status bar icons again whenever
        // it returns to the front.
        BarUtils.setStatusBarLightMode(getActivity(), true);
    }

    /**
     * 初始化toolbar
     */
    private void initToolbar() {
        tvSearchText.setText("搜索公司/职位");
        // The toolbar grows by the status bar height and pads its content down by the same amount,
        // so its background draws behind the status bar while its text stays below it; e.g. a 72px
        // status bar at density 3 gives 72 + 135 = 207px.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
            int statusBarHeight = BarUtils.getStatusBarHeight();
            layoutParams.height = statusBarHeight + SizeUtils.dp2px(45);
            toolbar.setPadding(0, statusBarHeight, 0, 0);
            toolbar.requestLayout();
        }
        layoutAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset runs from 0 when expanded to minus the total scroll range when
                // collapsed, so alpha runs 0 to 255; e.g. range 300 and offset -150 give 127.5,
                // cast to 127, a half-opaque white toolbar.
                float alpha = Math.abs(255f / appBarLayout.getTotalScrollRange() * verticalOffset);
                toolbar.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
            }
        });
        tvCity.setText(AppCacheInfo.getLocationCity());
    }

    /**
     * Requires initMagicIndicator to have filled the list; the current pager position picks the
     * page.
     */
    public HomePositionListFragment getCurrentFragment() {
        return fragments.get(viewPager.getCurrentItem());
    }

    /**
     * 初始化下拉刷新控件
     */
    private void initRefreshLayout() {
        header.setColorSchemeResources(R.color.colorDefaultTheme);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
                // The toolbar fades as the refresh header is pulled: percent 0.4 gives alpha 0.6,
                // and percent is capped at 1 so alpha never goes below 0.
                toolbar.setAlpha(1 - Math.min(percent, 1));
            }
        });
        // One refresh layout serves both tabs, so each gesture is handed to the visible page's
        // presenter, with 2 for load more and 1 for refresh.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                HomePositionListFragment fragment = getCurrentFragment();
                if (fragment != null) {
                    fragment.getP().getJobList(2);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                HomePositionListFragment fragment = getCurrentFragment();
                if (fragment != null) {
                    fragment.getP().getJobList(1);
                }
            }
        });
    }

    /**
     * 初始化 ViewPage + MagicIndicator
     */
    private void initMagicIndicator() {
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        fragments = new ArrayList<>(2);
        // Tab order fixes each page's type: index 0 (recommended) becomes type 0 and index 1
        // (part-time) becomes type 1, which the child maps to nature 62 or 63.
        String[] titles = new String[]{"推荐", "兼职"};
        for (int i = 0; i < titles.length; i++) {
            HomePositionListFragment fragment = HomePositionListFragment.newInstance(i);
            fragments.add(fragment);
            pagerAdapter.addFragment(titles[i], fragment);
        }
        viewPager.setAdapter(pagerAdapter);

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows the pager adapter, so every page gets a title.
                return pagerAdapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setLinkTextColor(Color.parseColor("#505050"));
                simplePagerTitleView.setNormalColor(ColorUtils.getColor(R.color.color_gray));
                simplePagerTitleView.setSelectedColor(ColorUtils.getColor(R.color.text_color));
                simplePagerTitleView.setText(pagerAdapter.getPageTitle(index));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setMaxScale(1.27f);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title only moves the pager; the page-change listener below
                        // then updates the indicator.
                        viewPager.setCurrentItem(index);
                    }
                });
                // Adds 16dp on both sides and keeps the view's own top and bottom padding.
                int padding = SizeUtils.dp2px(16);
                simplePagerTitleView.setPadding(padding, simplePagerTitleView.getPaddingTop(), padding, simplePagerTitleView.getPaddingBottom());
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // In wrap-content mode the underline follows the width of the title content rather
                // than the whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineWidth(SizeUtils.dp2px(2));
                indicator.setColors(ColorUtils.getColor(R.color.default_theme));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        //设置viewPage和tab联动
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
                HomePositionListFragment fragment = getCurrentFragment();
                if (fragment != null) {
                    // A page not yet loaded triggers an auto refresh, which onRefresh routes to
                    // that now-current page; a loaded page instead restores its own more-data
                    // state, since the shared footer may still show the previous page's state.
                    if (!fragment.getP().isLoadData()) {
                        refreshLayout.autoRefresh();
                    } else {
                        setLoadMoreFinish(fragment.getP().isLoadMore());
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }

    /**
     * Called by the child pages when their refresh ends.
     */
    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    public void setLoadMoreFinish(boolean isLoadMore) {
        // true finishes the load-more and keeps it enabled; false shows the no-more-data footer.
        if (isLoadMore) {
            refreshLayout.finishLoadMore();
            refreshLayout.setEnableLoadMore(true);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
            refreshLayout.setEnablePureScrollMode(false);
        }
    }

    /**
     * Child pages call this to start an animated refresh, which onRefresh then sends to whichever
     * page is current.
     */
    public void autoRefresh() {
        refreshLayout.autoRefresh();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.toolbar) {
            Intent intent = new Intent(getActivity(), SearchKeyActivity.class);
            intent.putExtra("search_type", 1);
            // Search gets type 1 and the visible tab's nature code, 62 for the first tab and 63
            // for the second, the same codes the pages give their presenters.
            intent.putExtra("job_type", viewPager.getCurrentItem() == 0 ? 62 : 63);
            ActivityUtils.startActivity(intent);
        }
    }
}
