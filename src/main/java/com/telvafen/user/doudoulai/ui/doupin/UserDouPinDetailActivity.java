/*
 * Shows a user's profile screen: a collapsing header above two tabbed lists. Both lists are the
 * same fragment, told apart by a "type" argument of "1" or "2", and both get the "utype" extra the
 * screen was started with. initViewData sizes the toolbar under the status bar and makes it fade
 * in as the app bar collapses. It then builds the pager and a tab strip that page-change callbacks
 * keep in step with the pager. Each list fragment can later call setUserInfo, which fills the
 * header, adds a count to the matching tab title and has the tab strip redraw.
 */
package com.telvafen.user.doudoulai.ui.doupin;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseActivity;
import com.telvafen.user.doudoulai.model.UserDouPinEntity;
import com.telvafen.user.doudoulai.network.imageloader.ImageLoader;
import com.telvafen.user.doudoulai.widget.ViewPagerAdapter;
import com.google.android.material.appbar.AppBarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Each annotated view field is assigned by UserDouPinDetailActivity_ViewBinding from the id in its
 * annotation.
 */
public class UserDouPinDetailActivity extends BaseActivity {

    @BindView(R.id.layout_app_bar)
    AppBarLayout layoutAppBar;
    @BindView(R.id.layout_head)
    LinearLayout layoutHead;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_user_avatar)
    ImageView ivUserAvatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_position)
    TextView tvUserPosition;
    @BindView(R.id.tv_like_count)
    TextView tvLikeCount;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Tab titles, in the same order as the pager pages. setUserInfo rewrites entries in place, and
     * the tab strip reads the current text each time it rebuilds its title views.
     */
    private String[] titles = {"作品", "喜欢"};

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_user_doupin_detail;
    }

    @Override
    public Object newPresenter() {
        // Returns no presenter: this screen requests nothing itself and gets its header data from
        // its list fragments through setUserInfo.
        return null;
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    protected boolean isStatusBarDarkFont() {
        // Returning false keeps the status bar text light over the dark toolbar colour set in
        // initToolbar.
        return false;
    }

    /**
     * Starts the screen from any context. uType goes unchanged into the "utype" extra, and
     * initFragments hands that extra to both list fragments.
     */
    public static void startUserDouPinDetailActivity(Context context, String uType) {
        Intent intent = new Intent(context, UserDouPinDetailActivity.class);
        intent.putExtra("utype", uType);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {
        initToolbar();
        initFragments(intent);
    }

    private void initToolbar() {
        // On KitKat and newer the toolbar grows by the status bar height and is padded by the same
        // amount, so its 45dp row sits below the bar. For example, a 72px bar at 3x density gives
        // 72 + 135 = 207px. The header gets the same top padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
            int statusBarHeight = BarUtils.getStatusBarHeight();
            layoutParams.height = statusBarHeight + SizeUtils.dp2px(45);
            toolbar.setPadding(0, statusBarHeight, 0, 0);
            layoutHead.setPadding(layoutHead.getPaddingLeft(), statusBarHeight, layoutHead.getPaddingRight(), 0);
        }
        layoutAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                float scrollRange = appBarLayout.getTotalScrollRange();
                // Maps collapse progress onto 0..255, since verticalOffset runs from 0 when
                // expanded to -scrollRange when collapsed. With scrollRange 300 and offset -150:
                // 255 / 300 * -150 = -127.5, abs and cast give 127. Offset 0 gives 0 and offset
                // -300 gives 255.
                int alpha = (int) Math.abs(255 / scrollRange * verticalOffset);
                LogUtils.i(alpha);
                // The same alpha drives the toolbar's fixed dark background and the title's
                // opacity, so both fade in together; 127 gives a title alpha of about 0.5.
                toolbar.setBackgroundColor(Color.argb(alpha, 30, 27, 44));
                tvTitle.setAlpha(alpha / 255f);
            }
        });
        // Back closes the screen. Global debouncing ignores rapid repeat taps on it.
        ClickUtils.applyGlobalDebouncing(ivBack, view -> finish());
    }

    private void initFragments(Intent intent) {
        // Pages keep the order they are added in: index 0 is type "1" and index 1 is type "2",
        // matching the order of titles.
        final ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());

        UserDouPinListFragment userDouPinListFragment = new UserDouPinListFragment();
        Bundle fragmentBundle = new Bundle();
        // Both fragments get the same utype, and only "type" differs. If the extra is absent, null
        // is stored.
        fragmentBundle.putString("utype", intent.getStringExtra("utype"));
        fragmentBundle.putString("type", "1");
        userDouPinListFragment.setArguments(fragmentBundle);
        pagerAdapter.addFragment(titles[0], userDouPinListFragment);

        UserDouPinListFragment userDouPinListFragment2 = new UserDouPinListFragment();
        Bundle fragmentBundle2 = new Bundle();
        fragmentBundle2.putString("utype", intent.getStringExtra("utype"));
        fragmentBundle2.putString("type", "2");
        userDouPinListFragment2.setArguments(fragmentBundle2);
        pagerAdapter.addFragment(titles[1], userDouPinListFragment2);

        viewPager.setAdapter(pagerAdapter);

        final CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs evenly across the strip instead of sizing each one to its
        // text.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count follows the pager adapter, so tabs and pages stay one to one; titles
                // must have an entry for every page.
                return pagerAdapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                // The title is read when the view is built, so a title renamed by setUserInfo
                // appears once notifyDataSetChanged rebuilds the views.
                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(Color.BLACK);
                simplePagerTitleView.setSelectedColor(ColorUtils.getColor(R.color.white));
                // Selected and normal colours both end up white, so the selected tab is marked
                // only by the line indicator below.
                simplePagerTitleView.setNormalColor(ColorUtils.getColor(R.color.white));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a tab switches the page, and the pager listener below then moves
                        // the indicator.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setLineWidth(SizeUtils.dp2px(2));
                linePagerIndicator.setColors(ColorUtils.getColor(R.color.default_theme));
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards each pager callback to the indicator. The indicator is not bound to the pager
        // any other way, so without this the line and tab state would not follow swipes.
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
    }

    /**
     * A null userInfoEntity leaves the header untouched, but the tab count is still updated. Type
     * "1" renames the first tab and any other value, null included, renames the second. For
     * example, type "2" with count "8" sets titles[1] to its base word plus " 8". Each call builds
     * the title from that base word, so repeated calls replace the count instead of appending.
     */
    public void setUserInfo(String type, String count, UserDouPinEntity.UserInfoEntity userInfoEntity) {
        if (userInfoEntity != null) {
            tvUserName.setText(userInfoEntity.getUsername());
            ImageLoader.getInstance().displayImage(this, userInfoEntity.getAvatars(), ivUserAvatar, R.mipmap.avatar_male);
            tvUserPosition.setText(userInfoEntity.getIntention_jobs());
            tvLikeCount.setText(userInfoEntity.getCount());
        }

        if ("1".equals(type)) {
            titles[0] = "作品 " + count;
        } else {
            titles[1] = "喜欢 " + count;
        }
        // Rebuilds the title views, which read the updated titles array.
        magicIndicator.getNavigator().notifyDataSetChanged();
    }

}
