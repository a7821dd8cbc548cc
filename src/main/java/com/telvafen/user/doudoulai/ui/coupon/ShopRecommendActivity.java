/*
 * Lists recommended shop coupons and lets the user claim one. initViewData sets the title, builds
 * the list and asks ShopRecommendPresenter for shops. setDataList and updateCouponState feed
 * results back into the adapter. A claim tap reaches onReceiveCoupon through the adapter's
 * listener and is forwarded to the presenter by coupon id.
 */
package com.telvafen.user.doudoulai.ui.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseActivity;
import com.telvafen.user.doudoulai.model.CouponShopEntity;
import com.telvafen.user.doudoulai.ui.coupon.adapter.CouponGoodsDetailAdapter;
import com.telvafen.user.doudoulai.ui.coupon.presenter.ShopRecommendPresenter;

import java.util.List;

public class ShopRecommendActivity extends BaseActivity<ShopRecommendPresenter> implements CouponGoodsDetailAdapter.OnHandleCouponListener {

    @BindView(R.id.shop_rec_rv)
    RecyclerView recyclerView;

    private CouponGoodsDetailAdapter adapter;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_shop_recommend;
    }

    @Override
    public void initViewData(Intent data, Bundle savedInstanceState) {
        titleBar.setTitle("优惠券推荐");

        initRecyclerView();

        presenter.getRecommendShops();
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public ShopRecommendPresenter newPresenter() {
        return new ShopRecommendPresenter();
    }

    @Override
    protected View createLoadView() {
        return recyclerView;
    }

    /**
     * Hands the whole list to the adapter and redraws every row, since notifyDataSetChanged gives
     * no finer change information.
     */
    public void setDataList(List<CouponShopEntity> couponShopEntityList) {
        adapter.setCouponShopList(couponShopEntityList);
        adapter.notifyDataSetChanged();
    }

    /**
     * The VirtualLayoutManager and DelegateAdapter are attached before the coupon adapter is added
     * as a section of the delegate.
     */
    private void initRecyclerView() {
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(virtualLayoutManager);

        DelegateAdapter delegateAdapter = new DelegateAdapter(virtualLayoutManager, true);
        recyclerView.setAdapter(delegateAdapter);

        adapter = new CouponGoodsDetailAdapter(4, 0);
        // Registering this activity routes claim taps to onReceiveCoupon.
        adapter.setOnHandleCouponListener(this);
        delegateAdapter.addAdapter(adapter);
    }

    @Override
    public void onReceiveCoupon(String id, int position) {
        // Only the coupon id reaches the presenter; the row position is not used.
        presenter.businessGetCoupon(id);

    }

    public void updateCouponState(String coupon_id) {
        // An empty or null id is ignored; otherwise the matching coupon's state is set to false in
        // the adapter.
        if(!TextUtils.isEmpty(coupon_id)){
            adapter.updateCouponShopState(coupon_id,false);
        }
    }
}
