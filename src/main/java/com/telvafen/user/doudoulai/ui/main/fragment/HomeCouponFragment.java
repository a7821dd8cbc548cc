/*
 * Runs the coupon home screen: an ad banner, a toolbar that fades in as the app bar collapses, and
 * a three-page ViewPager of list fragments whose presenters load the data. One SmartRefreshLayout
 * sits above all pages, so its refresh and load-more callbacks go to whichever page is visible,
 * and finishRefresh and setLoadMoreFinish let callers update that shared header and footer.
 * Keyword, city and location changes are pushed into every page's presenter, and the keyword and
 * city paths then start one auto refresh. The fragments list is built in initMagicIndicator, and
 * getCurrentFragment needs it in place before it runs.
 */
package com.telvafen.user.doudoulai.ui.main.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.app.AppCacheInfo;
import com.telvafen.user.doudoulai.base.BaseFragment;
import com.telvafen.user.doudoulai.model.CompanyAreaEntity;
import com.telvafen.user.doudoulai.model.HomeADEntity;
import com.telvafen.user.doudoulai.ui.coupon.EntryInstructionsActivity;
import com.telvafen.user.doudoulai.ui.coupon.ShopCouponActivity;
import com.telvafen.user.doudoulai.ui.main.adapter.CouponMenuAdapter;
import com.telvafen.user.doudoulai.ui.main.presenter.HomeCouponPresenter;
import com.telvafen.user.doudoulai.ui.search.SearchSelectCityActivity;
import com.telvafen.user.doudoulai.util.ListUtils;
import com.telvafen.user.doudoulai.widget.ViewPagerAdapter;
import com.telvafen.user.doudoulai.widget.dialog.DialogUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The presenter comes from newPresenter, and debounced clicks on the shop icon and city label
 * arrive through this class's onClick.
 */
public class HomeCouponFragment extends BaseFragment<HomeCouponPresenter> implements View.OnClickListener {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.header)
    MaterialHeader header;

    @BindView(R.id.layout_app_bar)
    AppBarLayout layoutAppBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.rv_menus)
    RecyclerView rvMenus;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private CouponMenuAdapter menuAdapter;
    /**
     * One list fragment per tab, in tab order, so viewPager.getCurrentItem() indexes it directly;
     * it stays null until initMagicIndicator runs.
     */
    private List<HomeCouponListFragment> fragments;

    @BindView(R.id.banner)
    BGABanner bGABanner;

    @BindView(R.id.iv_add_shop)
    ImageView ivAddShop;

    @BindView(R.id.tv_search_text)
    EditText tvSearchText;

    @BindView(R.id.tv_city)
    TextView tvCity;
    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {
        // Views are set up first, and initMagicIndicator builds the pages before the presenter is
        // asked for banner data.
        initToolbar();
        initBanner();
        initRefreshLayout();
        //魔法指示器;
        initMagicIndicator(getActivity());
        presenter.getBusinessAD();
    }

    @Override
    public HomeCouponPresenter newPresenter() {
        return new HomeCouponPresenter();
    }


    @Override
    public void setEventListener() {
        // Repeated fast taps on either view are dropped, and the rest are routed to onClick.
        ClickUtils.applySingleDebouncing(new View[]{ivAddShop,tvCity}, this);
        tvSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is read again when the runnable fires, so the keyword applied is
                // whatever is typed 500 ms after this edit.
                if (tvSearchText.getText().toString().trim().length() > 0) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Nothing happens if the pages have not been built yet.
                            if (fragments != null && !fragments.isEmpty()) {
                                for (HomeCouponListFragment fragment : fragments) {
                                    fragment.getP().setKeyWord(tvSearchText.getText().toString().trim());
                                }
                                // All pages store the keyword, but only the visible page reloads
                                // now, through onRefresh.
                                autoRefresh();
                            }
                        }
                    }, 500);
                } else {
                    // Blank or whitespace-only text clears the keyword on every page in the same
                    // delayed way.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (fragments != null && !fragments.isEmpty()) {
                                for (HomeCouponListFragment fragment : fragments) {
                                    fragment.getP().setKeyWord("");
                                }
                                autoRefresh();
                            }

                        }
                    }, 500);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied on every resume, so dark status bar icons come back whenever this fragment
        // returns to the foreground.
        BarUtils.setStatusBarLightMode(getActivity(), true);
    }

    private void initToolbar() {
        // status bar height
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The toolbar grows by the status bar height and is padded down by the same amount, so
            // its content sits below the status bar; at 3x density with a 72 px status bar it
            // becomes 135 + 72 = 207 px tall.
            ViewGroup.LayoutParams params = toolbar.getLayoutParams();
            int statusBarHeight = BarUtils.getStatusBarHeight();
            params.height = SizeUtils.dp2px(45f) + statusBarHeight;
            toolbar.setPadding(0, statusBarHeight, 0, 0);
            toolbar.requestLayout();
        }

        layoutAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                //255:1 = totalScrollRange: verticalOffset
                int alpha = (int) Math.abs((255f / appBarLayout.getTotalScrollRange()) * (verticalOffset));
                // Offset 0 gives a transparent toolbar and a full collapse gives opaque white;
                // with a scroll range of 300 and an offset of -150, 255/300 × -150 = -127.5, which
                // becomes alpha 127.
                toolbar.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
            }
        });
        // The city label starts from the cached location city.
        tvCity.setText(AppCacheInfo.getLocationCity());
    }

    private void initBanner() {
        //初始化;
        bGABanner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                LogUtils.d("bannare  " + model);
                // Each banner entry is a string that Glide loads, showing the default image until
                // it arrives.
                Glide.with(getActivity())
                        .load(model)
                        .apply(RequestOptions.placeholderOf(R.mipmap.default_job_bg))
                        .centerCrop()
                        .dontAnimate()
                        .into(itemView);
            }
        });
    }

    public void setGABanner(List<HomeADEntity> homeADEntityList) {
        // An empty list leaves the banner's current data untouched.
        if (ListUtils.getSize(homeADEntityList) > 0) {
            List<String> imgs = new ArrayList<>();
            List<String> tips = new ArrayList<>();
            // Builds parallel lists, so image i and caption i always come from the same entry.
            for (int i = 0; i < homeADEntityList.size(); i++) {
                imgs.add(homeADEntityList.get(i).getContent());
                tips.add(homeADEntityList.get(i).getTitle());
            }
            // Auto-play is on only when there are at least two images.
            bGABanner.setAutoPlayAble(imgs.size() > 1);
            bGABanner.setData(imgs, tips);
        }
    }

    private void initRefreshLayout() {
        header.setColorSchemeResources(R.color.colorDefaultTheme);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
                // The toolbar fades out as the header is pulled; percent 0.5 gives alpha 0.5, and
                // overdrag past 1 is clamped so alpha stays at 0.
                toolbar.setAlpha(1 - Math.min(percent, 1));
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The one refresh layout serves all pages, so load-more and refresh go to the
                // presenter of the visible page.
                HomeCouponListFragment listFragment = getCurrentFragment();
                if (listFragment != null) {
                    listFragment.getP().getBusinessList(2);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                HomeCouponListFragment listFragment = getCurrentFragment();
                if (listFragment != null) {
                    listFragment.getP().getBusinessList(1);
                }
            }
        });
    }

    private void initRvMenus(Context context) {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        rvMenus.setLayoutManager(manager);
        // The first item gets 4 spaces on its left and the last 4 on its right, with one space
        // elsewhere; at scaled density 3, space is 12 px, so the first item gets 48 px left and 12
        // px right.
        final int space = SizeUtils.sp2px(4f);
        rvMenus.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.bottom = 0;
                outRect.top = 0;
                LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
                // With a single item the first-position branch wins, so it never gets the wide
                // right margin.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = 4 * space;
                    outRect.right = space;
                } else if (parent.getChildAdapterPosition(view) == layoutManager.getItemCount() - 1) {
                    outRect.left = space;
                    outRect.right = 4 * space;
                } else {
                    outRect.right = outRect.left = space;
                }
            }
        });
        menuAdapter = new CouponMenuAdapter();
        rvMenus.setAdapter(menuAdapter);
        // A fixed list of category labels.
        String[] typeArr = {"全部", "美食", "娱乐", "酒店", "KTV", "电影", "其他"};
        menuAdapter.setNewData(Arrays.asList(typeArr));
    }

    public void initMagicIndicator(final Context context) {
        final String[] titles = {"附件的店", "领劵排行", "人气排行"};
        fragments = new ArrayList<>(3);
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        for (int i = 0; i < 3; i++) {
            // newInstance receives 1, 2 and 3 for the pages at titles index 0, 1 and 2.
            HomeCouponListFragment fragment = HomeCouponListFragment.newInstance(i + 1);
            fragments.add(fragment);
            viewPagerAdapter.addFragment(titles[i], fragment);
        }

        viewPager.setAdapter(viewPagerAdapter);
        // All three pages stay alive, so each presenter keeps its keyword, city and loaded state
        // when tabs change.
        viewPager.setOffscreenPageLimit(viewPagerAdapter.getCount());

        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setSelectedColor(ColorUtils.getColor(R.color.text_color));
                simplePagerTitleView.setNormalColor(ColorUtils.getColor(R.color.color_gray));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Switching the page this way also fires onPageSelected below.
                        viewPager.setCurrentItem(index);
                    }
                });
                int padding = SizeUtils.dp2px(15f);
                simplePagerTitleView.setPadding(padding, simplePagerTitleView.getPaddingTop(), padding, simplePagerTitleView.getPaddingBottom());
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setLineWidth(SizeUtils.dp2px(2f));
                linePagerIndicator.setColors(ColorUtils.getColor(R.color.default_theme));
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // The indicator is not tied to the pager by itself, so every pager event is forwarded to
        // it.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
                HomeCouponListFragment listFragment = getCurrentFragment();
                if (listFragment != null) {
                    // A page that has never loaded starts a refresh; a loaded page restores the
                    // shared footer from its own load-more flag, because the footer otherwise
                    // shows the last page's state.
                    if (!listFragment.getP().isLoadData()) {
                        refreshLayout.autoRefresh();
                    } else {
                        setLoadMoreFinish(listFragment.getP().isLoadMore());
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }


    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    /**
     * Success ends the load and keeps load-more on; failure shows the no-more-data footer.
     */
    public void setLoadMoreFinish(boolean isSuccess) {
        if (isSuccess) {
            refreshLayout.finishLoadMore();
            refreshLayout.setEnableLoadMore(true);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
            refreshLayout.setEnablePureScrollMode(false);
        }
    }

    private HomeCouponListFragment getCurrentFragment() {
        // The fragments list must be built first and must stay in tab order.
        return fragments.get(viewPager.getCurrentItem());
    }

    public void autoRefresh(){
        refreshLayout.autoRefresh();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_home_coupon;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add_shop:
                //进行判断
                String business = AppCacheInfo.getBusiness();
                // getBusiness must not return null; any value other than 0, 1 or 3 goes to the
                // pending-review dialog.
                if (business.equals("0") || business.equals("3")) {
                    //普通用户
                    ActivityUtils.startActivity(EntryInstructionsActivity.class);
                } else if (business.equals("1")) {
                    //是商家用户
                    ActivityUtils.startActivity(ShopCouponActivity.class);
                } else {
                    //审核中;
                    DialogUtil.showTips(getContext(), "您提交的商家入驻申请正在审核中。请耐心等待~~", new DialogUtil.IUpgradeDailog() {
                        @Override
                        public void okSucceed() {

                        }
                    });
                }
                break;
            case R.id.tv_city:
                Bundle bundle = new Bundle();
                // The shown city is passed under key_city, and request code 1 is matched in
                // onActivityResult.
                bundle.putString("key_city", tvCity.getText().toString());
                ActivityUtils.startActivityForResult(bundle, this, SearchSelectCityActivity.class, 1);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1 && data != null) {
                // The chosen area arrives as a Serializable extra; a missing extra or cancel
                // changes nothing.
                CompanyAreaEntity companyAreaEntity = (CompanyAreaEntity) data.getSerializableExtra("CompanyAreaEntity");
                if (companyAreaEntity != null) {
                    String city = companyAreaEntity.getCategoryname();
                    tvCity.setText(city);
                    if(fragments!=null&&!fragments.isEmpty()){
                        for (HomeCouponListFragment fragment : fragments) {
                            // Every page stores the new city, then only the visible page reloads.
                            fragment.getP().setCity(city);
                        }
                        autoRefresh();
                    }

                }
            }
        }
    }

    @Override
    public boolean isBindEventBus() {
        // Returning true signs this fragment up for event delivery to onReceiveEvent on the main
        // thread.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onReceiveEvent(Message msg) {
        //刷新
        if (msg.what == 16) {
            // The label is reset from the cache and each page's presenter updates its location; no
            // refresh is started here, and the fragments list itself must already exist.
            tvCity.setText(AppCacheInfo.getLocationCity());
            for (HomeCouponListFragment fragment : fragments) {
                if (fragment != null && fragment.getP() != null) {
                    fragment.getP().updateLocation();
                }
            }
        }
    }
}
