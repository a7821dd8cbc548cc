/*
 * Shows a shop's detail page: a title bar that fades from transparent to white as the page
 * scrolls, an image banner with a page counter, the shop's text fields, a favourite toggle and a
 * tap-to-dial phone number. initViewData sizes the title bar and attaches the scroll listener,
 * then hands the launch intent to the presenter. setCouponShopDetailInfo fills the views from a
 * loaded entity, and updateCollectIcon flips the favourite state. That state lives only in
 * ivCollect's selected flag, which these methods and the scroll listener read or write to pick one
 * of four heart icons. The scroll listener and updateCollectIcon share the same fade distance.
 */
package com.telvafen.user.doudoulai.ui.coupon;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseActivity;
import com.telvafen.user.doudoulai.model.CouponShopDetailEntity;
import com.telvafen.user.doudoulai.network.imageloader.ImageLoader;
import com.telvafen.user.doudoulai.ui.coupon.presenter.CouponShopDetailPresenter;
import com.telvafen.user.doudoulai.widget.dialog.DialogUtil;

import java.util.List;

/**
 * 商家详情
 */
public class CouponShopDetailActivity extends BaseActivity<CouponShopDetailPresenter> implements View.OnClickListener {

    @BindView(R.id.layout_title_bar)
    ConstraintLayout layoutTitleBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Its selected flag is the only record here of whether the shop is a favourite; every icon
     * choice for this view reads it.
     */
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.layout_shop_content)
    LinearLayout layoutShopContent;
    @BindView(R.id.layout_shop_title)
    ConstraintLayout layoutShopTitle;
    @BindView(R.id.banner)
    BGABanner banner;
    @BindView(R.id.tv_indicator)
    TextView tvIndicator;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.iv_shop_logo)
    ImageView ivShopLogo;
    @BindView(R.id.tv_shop_distance)
    TextView tvShopDistance;
    @BindView(R.id.tv_shop_work_time)
    TextView tvShopWorkTime;
    /**
     * Bound to the tv_shop_link_phone view; its displayed text is the number offered in the dial
     * dialog.
     */
    @BindView(R.id.tv_shop_link_phone)
    TextView tvShopPhone;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;
    @BindView(R.id.tv_shop_brief)
    TextView tvShopBrief;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_coupon_shop_detail;
    }

    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {
        initTitleBar();
        initNestedScrollView();
        // Runs after the title bar and scroll listener are configured, so the presenter starts
        // work with those views already set up.
        presenter.getData(intent);
    }

    @Override
    public CouponShopDetailPresenter newPresenter() {
        return new CouponShopDetailPresenter();
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    protected View createLoadView() {
        return scrollView;
    }

    @Override
    protected void onTryOnLoad() {
        // Retry calls getShopDetail rather than getData, so it does not reread the launch intent.
        presenter.getShopDetail();
    }

    @Override
    public void setEventListener() {
        // Debounces taps on the back, favourite and phone views so rapid repeats do not fire
        // onClick several times; all three route to onClick below.
        ClickUtils.applySingleDebouncing(new View[]{ivBack, ivCollect, tvShopPhone}, this);
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        // contentH starts as the 45dp bar height and gains the status-bar height on KITKAT and
        // newer, where the bar is stretched and padded down so its content sits below the status
        // bar.
        int contentH = SizeUtils.dp2px(45);
        //状态栏透明和间距处理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams layoutParams = layoutTitleBar.getLayoutParams();
            int statusBarHeight = BarUtils.getStatusBarHeight();
            layoutParams.height = SizeUtils.dp2px(45) + statusBarHeight;
            layoutTitleBar.setPadding(layoutTitleBar.getPaddingLeft(), statusBarHeight, layoutTitleBar.getPaddingRight(), layoutTitleBar.getPaddingBottom());
            layoutTitleBar.requestLayout();
            contentH = contentH + statusBarHeight;
        }
        // Minimum height is screen height + 250dp − bar height; e.g. at density 3 with a 1920px
        // screen and a 72px status bar: 1920 + 750 − (135 + 72) = 2463px, so the content is taller
        // than the space below the bar and can scroll.
        layoutShopContent.setMinimumHeight(ScreenUtils.getScreenHeight() + SizeUtils.dp2px(250) - contentH);
    }

    private void initNestedScrollView() {
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                LogUtils.i("scrollY:" + scrollY);
                // scrollPercent is 0 at the top and reaches 1 after scrolling 244dp minus the
                // bar's measured height; e.g. density 3 with a 207px bar gives 732 − 207 = 525px,
                // so scrollY 262 gives about 0.5. It keeps growing past 1.
                float scrollPercent = scrollY / (float) (SizeUtils.dp2px(244) - layoutTitleBar.getHeight());
                float alphaVal = scrollPercent * 255;
                // Capping at 255 keeps the background fully opaque white past the fade distance;
                // at 0.5 the alpha is 127.
                if (alphaVal > 255) {
                    alphaVal = 255;
                }
                layoutTitleBar.setBackgroundColor(Color.argb((int) alphaVal, 255, 255, 255));
                //随着滑动距离改变图标透明度
                float alphaResult = 1 - scrollPercent;
                LogUtils.i("alphaVal:" + alphaResult);
                // alphaResult is negative only past the full fade distance, which switches to dark
                // icons at full opacity over a white shop header; otherwise light icons fade out
                // with alphaResult, reaching alpha 0 exactly at the limit.
                if (alphaResult < 0) {
                    ivBack.setImageResource(R.mipmap.ic_black_back);
                    ivBack.setAlpha(1f);
                    // The selected flag picks the filled or outline heart in either colour set, so
                    // the favourite state survives the icon swap.
                    ivCollect.setImageResource(ivCollect.isSelected() ? R.mipmap.icon_like_shop_black_selected : R.mipmap.icon_like_shop_black);
                    ivCollect.setAlpha(1f);
                    layoutShopTitle.setBackgroundResource(R.color.white);
                } else {
                    ivBack.setImageResource(R.mipmap.icon_back_bg);
                    ivBack.setAlpha(alphaResult);
                    ivCollect.setImageResource(ivCollect.isSelected() ? R.mipmap.icon_like_shop_selected : R.mipmap.icon_like_shop);
                    ivCollect.setAlpha(alphaResult);
                    layoutShopTitle.setBackgroundResource(R.drawable.ic_enterprise_bg);
                }
                // Title and divider fade in as the icons fade out, so their alpha is the inverse
                // of alphaResult.
                tvTitle.setAlpha(scrollPercent);
                line.setAlpha(scrollPercent);
            }
        });
    }

    /**
     * 更新收藏图标
     */
    public void updateCollectIcon() {
        // Same fade distance as the scroll listener; the dark icon set is chosen once the page has
        // scrolled at least that far, otherwise the light set.
        int maxHeight = SizeUtils.dp2px(244) - layoutTitleBar.getHeight();
        int top = scrollView.getScrollY();
        // Flips the favourite flag and swaps in the matching icon; the request itself is made by
        // presenter.collectShop from onClick.
        if (ivCollect.isSelected()) {
            ivCollect.setSelected(false);
            ivCollect.setImageResource(top >= maxHeight ? R.mipmap.icon_like_shop_black : R.mipmap.icon_like_shop);
        } else {
            ivCollect.setSelected(true);
            ivCollect.setImageResource(top >= maxHeight ? R.mipmap.icon_like_shop_black_selected : R.mipmap.icon_like_shop_selected);
        }
    }

    public void setCouponShopDetailInfo(final CouponShopDetailEntity couponShopDetailEntity) {
        // A null entity leaves every view unchanged.
        if (couponShopDetailEntity != null) {
            tvShopName.setText(couponShopDetailEntity.getBusiness_name());
            tvShopWorkTime.setText(couponShopDetailEntity.getBusiness_time());
            tvShopPhone.setText(couponShopDetailEntity.getTelephone());
            tvShopDistance.setText("距您" + couponShopDetailEntity.getDistance());
            tvShopAddress.setText(couponShopDetailEntity.getAddress());
            tvShopBrief.setText(couponShopDetailEntity.getDesc());
            // Appending "" turns is_favor into a string whatever its type, so 1 and "1" both count
            // as a favourite, while null becomes "null" and does not.
            if ("1".equals(couponShopDetailEntity.getIs_favor() + "")) {
                ivCollect.setSelected(true);    //是收藏
                // Sets the light icon set regardless of the current scroll position.
                ivCollect.setImageResource(R.mipmap.icon_like_shop_selected);
            } else {
                ivCollect.setImageResource(R.mipmap.icon_like_shop);
                ivCollect.setSelected(false);
            }
            ImageLoader.getInstance().displayImage(this, couponShopDetailEntity.getLogo(), ivShopLogo, R.mipmap.icon_company_img);
            banner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
                @Override
                public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                    // Each banner item loads its image URL with a placeholder shown until it
                    // arrives, cropped to fill the view.
                    Glide.with(banner)
                            .load(model)
                            .apply(RequestOptions.placeholderOf(R.mipmap.default_job_bg))
                            .centerCrop()
                            .dontAnimate()
                            .into(itemView);
                }
            });
            // The posted runnable runs on a later pass of the UI thread's queue, after this method
            // returns and setData below has given the banner its items.
            banner.post(new Runnable() {
                @Override
                public void run() {
                    banner.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                        @Override
                        public void onPageScrollStateChanged(int state) {
                        }

                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        }

                        @Override
                        public void onPageSelected(int position) {
                            // The counter is 1-based, so the first page reads 图片1/N.
                            tvIndicator.setText("图片" + (banner.getCurrentItem() + 1) + "/" + banner.getItemCount());
                        }
                    });
                }
            });
            List<String> thumbList = couponShopDetailEntity.getThumb();
            // The listener only updates the counter on page changes, so the first value is set
            // here; with no images the indicator keeps its previous text.
            if (thumbList != null && !thumbList.isEmpty()) {
                tvIndicator.setText("图片1/" + thumbList.size());
            }
            banner.setData(couponShopDetailEntity.getThumb(), null);
        }
    }

    /**
     * 弹出拨号对话框
     */
    private void showCallPhoneDialog(String phoneNumber) {
        // Null, empty or whitespace-only numbers show no dialog.
        if (StringUtils.isTrimEmpty(phoneNumber)) return;
        DialogUtil.showKefuMobile(this, phoneNumber, new DialogUtil.IUpgradeDailog() {
            @Override
            public void okSucceed() {
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Each case matches one of the three views registered in setEventListener.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_collect:
                presenter.collectShop();
                break;
            case R.id.tv_shop_link_phone:
                // The number is read back from the text view, so it is whatever
                // setCouponShopDetailInfo last put there.
                showCallPhoneDialog(tvShopPhone.getText().toString());
                break;
        }
    }
}
