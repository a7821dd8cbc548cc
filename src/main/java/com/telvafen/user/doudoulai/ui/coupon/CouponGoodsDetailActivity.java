/*
 * Shows a coupon-goods detail page as one RecyclerView whose sections are stacked by a vlayout
 * DelegateAdapter: header, group title, coupons, second title, recommended shops, then web
 * content. initViewData sizes the title bar, builds the sections and asks the presenter to load
 * using the launching intent. setCouponGoodsDetailInfo, updateCollectIcon and updateCouponState
 * apply results to the views. Scrolling adds each dy into scrollY. Over the first 250dp minus the
 * bar height, that value fades the title bar to white and fades the light back and collect icons
 * out. Past that point it swaps them for solid ones, and updateCollectIcon reads the same scrollY
 * to pick the matching icon style.
 */
package com.telvafen.user.doudoulai.ui.coupon;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseActivity;
import com.telvafen.user.doudoulai.model.CouponEntity;
import com.telvafen.user.doudoulai.model.CouponGoodsDetailEntity;
import com.telvafen.user.doudoulai.model.CouponShopEntity;
import com.telvafen.user.doudoulai.ui.coupon.adapter.CouponGoodsDetailAdapter;
import com.telvafen.user.doudoulai.ui.coupon.presenter.CouponGoodsDetailPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click handler for back and collect and as the coupon-receive listener for both the
 * coupon and shop sections.
 */
public class CouponGoodsDetailActivity extends BaseActivity<CouponGoodsDetailPresenter> implements View.OnClickListener, CouponGoodsDetailAdapter.OnHandleCouponListener {


    @BindView(R.id.layout_title_bar)
    ConstraintLayout layoutTitleBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.line)
    View line;

    /**
     * Running sum of vertical scroll since the list was built; it starts at 0 for the top of the
     * page and drives both the fade and the icon choice.
     */
    private int scrollY = 0;

    /**
     * One adapter per page section; the order they are added to the list below fixes their display
     * order.
     */
    private CouponGoodsDetailAdapter headAdapter;
    private CouponGoodsDetailAdapter couponAdapter;
    private CouponGoodsDetailAdapter shopAdapter;
    private CouponGoodsDetailAdapter webAdapter;
    private CouponGoodsDetailAdapter titleAdapter1;
    private CouponGoodsDetailAdapter titleAdapter2;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_coupon_goods_detail;
    }

    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {
        initTitleBar();
        initRefreshRecyclerView();
        presenter.getData(intent);
    }

    @Override
    public CouponGoodsDetailPresenter newPresenter() {
        return new CouponGoodsDetailPresenter();
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }


    @Override
    protected View createLoadView() {
        return recyclerView;
    }

    @Override
    protected void onTryOnLoad() {
        presenter.getBusinessDetail();
    }


    @Override
    public void setEventListener() {
        ClickUtils.applySingleDebouncing(new View[]{ivBack, ivCollect}, this);
    }



    /**
     * 初始化title
     */
    private void initTitleBar() {
        //修改titlebar高度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The bar is stretched by the status bar height and padded by it at the top. With a
            // 24px status bar and 45dp = 135px at density 3, the bar becomes 159px and its content
            // stays below the status bar.
            ViewGroup.LayoutParams titleBarLayoutParams = layoutTitleBar.getLayoutParams();
            int statusBarHeight = BarUtils.getStatusBarHeight();
            titleBarLayoutParams.height = SizeUtils.dp2px(45) + statusBarHeight;
            layoutTitleBar.setPadding(layoutTitleBar.getPaddingLeft(), statusBarHeight, layoutTitleBar.getPaddingRight(), layoutTitleBar.getPaddingBottom());
            // Needed so the changed height and padding are applied to the already inflated bar.
            layoutTitleBar.requestLayout();
        }
    }

    private void initRefreshRecyclerView() {

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
        List<DelegateAdapter.Adapter> adapters = new ArrayList<>(5);
        headAdapter = new CouponGoodsDetailAdapter(1, 0);
        adapters.add(headAdapter);
        // titleAdapter1 and titleAdapter2 are built with the same first argument and differ only
        // in the group title they are given later.
        titleAdapter1 = new CouponGoodsDetailAdapter(2, 0);
        adapters.add(titleAdapter1);
        couponAdapter = new CouponGoodsDetailAdapter(3, 0);
        // Receive taps from both the coupon section and the shop section come back through
        // onReceiveCoupon.
        couponAdapter.setOnHandleCouponListener(this);
        adapters.add(couponAdapter);

        titleAdapter2 = new CouponGoodsDetailAdapter(2, 0);
        adapters.add(titleAdapter2);
        shopAdapter = new CouponGoodsDetailAdapter(4, 0);
        shopAdapter.setOnHandleCouponListener(this);
        adapters.add(shopAdapter);

        webAdapter = new CouponGoodsDetailAdapter(5, 0);
        adapters.add(webAdapter);
        delegateAdapter.addAdapters(adapters);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollY += dy;
                // Scroll distance over which the bar goes from clear to opaque. At density 3 with
                // a 159px bar: 750 - 159 = 591px, so scrollY 295 gives alphaVal 0.499 and
                // background alpha 127.
                int maxHeight = SizeUtils.dp2px(250) -layoutTitleBar.getHeight();
                float alphaVal = scrollY / (float) maxHeight;
                int alphaRealVal = (int) (255 * alphaVal);
                // Clamped because scrollY keeps growing past maxHeight, which would push the alpha
                // beyond the 0 to 255 range of Color.argb.
                if (alphaRealVal > 255) {
                    alphaRealVal = 255;
                }
                layoutTitleBar.setBackgroundColor(Color.argb(alphaRealVal, 255, 255, 255));
                // Inverted for the icons. They fade out as the bar fills in, and once scrollY
                // passes maxHeight the value turns negative and the solid black icons are shown at
                // full opacity.
                alphaVal = 1 - alphaVal;
                LogUtils.i("alphaVal:" + alphaVal);
                if (alphaVal < 0) {
                    ivBack.setImageResource(R.mipmap.ic_black_back);
                    ivBack.setAlpha(1.0f);
                    ivCollect.setImageResource(ivCollect.isSelected() ? R.mipmap.icon_collect_selected : R.mipmap.icon_collect);
                    ivCollect.setAlpha(1.0f);
                } else {
                    ivBack.setImageResource(R.mipmap.icon_back_bg);
                    ivBack.setAlpha(alphaVal);

                    ivCollect.setImageResource(ivCollect.isSelected() ? R.mipmap.icon_collect_bg_selected : R.mipmap.icon_collect_bg);
                    ivCollect.setAlpha(alphaVal);
                }
                // Title and divider fade the opposite way, appearing as the bar turns white.
                tvTitle.setAlpha(1- alphaVal);
                line.setAlpha(1- alphaVal);
            }
        });


    }


    /**
     * Toggles the collect icon locally and picks the solid style once scrollY has reached
     * maxHeight, otherwise the variant meant for the transparent bar.
     */
    public void updateCollectIcon() {
        int maxHeight = SizeUtils.dp2px(250) - layoutTitleBar.getHeight();
        boolean isSelected = ivCollect.isSelected();
        if (isSelected) {
            ivCollect.setSelected(false);
            ivCollect.setImageResource(scrollY >= maxHeight ? R.mipmap.icon_collect : R.mipmap.icon_collect_bg);
        } else {
            ivCollect.setSelected(true);
            ivCollect.setImageResource(scrollY >= maxHeight ? R.mipmap.icon_collect_selected : R.mipmap.icon_collect_bg_selected);
        }
    }

    public void setCouponGoodsDetailInfo(CouponGoodsDetailEntity entity) {
        // A null entity leaves the page unchanged.
        if (entity != null) {

            // is_favor 1 marks the item as collected; the transparent-bar icon variants are set
            // here whatever the current scrollY.
            if (entity.getIs_favor()==1) {
                ivCollect.setImageResource(R.mipmap.icon_collect_bg_selected);
                ivCollect.setSelected(true);
            } else {
                ivCollect.setImageResource(R.mipmap.icon_collect_bg);
                ivCollect.setSelected(false);
            }


            headAdapter.setData(entity);
            List<CouponEntity> couponList = entity.getCouponList();
            // With a null or empty list, the title and coupon sections are left without data.
            if (couponList != null && !couponList.isEmpty()) {
                titleAdapter1.setGroupTitle("商品优惠券");
                couponAdapter.setCouponList(couponList);

            }

            List<CouponShopEntity> recommendShopList = entity.getRecommendShop();
            if(recommendShopList != null && !recommendShopList.isEmpty()) {
                titleAdapter2.setGroupTitle("优惠券推荐");
                shopAdapter.setCouponShopList(recommendShopList);
            }

            webAdapter.setData(entity);
            headAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_collect:
                presenter.collectCouponGoods();
                break;
        }
    }

    /**
     * The coupon section is tried first; the shop section is updated only when the coupon section
     * reports it did not hold that id.
     */
    public void updateCouponState(String couponId) {
        boolean isUpdateCouponLs = couponAdapter.updateCouponState(couponId, true);
        if (!isUpdateCouponLs) shopAdapter.updateCouponShopState(couponId, true);
    }

    @Override
    public void onReceiveCoupon(String couponId, int position) {
        // Only the coupon id is passed on; the tapped position is not used.
        presenter.businessGetCoupon(couponId);

    }


}
