/*
 * Shows one paged list picked by the "tab_type" argument: type 0 uses the favourite-shop adapter,
 * 1 the favourite-product adapter and 2 the coupon adapter. initViewData creates only the matching
 * adapter and asks the presenter for page 1. The public setters then take a page of rows,
 * replacing the list on page 1 and appending on later pages. Pull-to-refresh resets page to 1 and
 * load-more moves it forward, each after a 1.5 second delay. An EventBus message with what 8 or 9
 * records an id and asks the presenter to toggle that collection, and updataShopList or
 * updataProductList later drops the row with that id.
 */
package com.telvafen.user.doudoulai.ui.coupon.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseFragment;
import com.telvafen.user.doudoulai.model.MyFavorCouponEntity;
import com.telvafen.user.doudoulai.model.MyFavorProductEntity;
import com.telvafen.user.doudoulai.model.MyFavorShopEntity;
import com.telvafen.user.doudoulai.ui.coupon.adapter.MyCollectCouponAdapter;
import com.telvafen.user.doudoulai.ui.coupon.adapter.MyCollectionsAdapter;
import com.telvafen.user.doudoulai.ui.coupon.adapter.MyStoreCollectionAdapter;
import com.telvafen.user.doudoulai.ui.coupon.presenter.MyCouponDetailPresenter;
import com.telvafen.user.doudoulai.util.ListUtils;
import com.telvafen.user.doudoulai.widget.RefreshRecyclerView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCouponFragment extends BaseFragment<MyCouponDetailPresenter> {

    @BindView(R.id.coupon_rv)
    RefreshRecyclerView mCouponRv;


    /**
     * Only the adapter that matches type is created in initViewData; the other two stay null for
     * the life of the fragment.
     */
    private MyStoreCollectionAdapter favorShopAdapter;
    private MyCollectionsAdapter favorProductAdapter;
    private MyCollectCouponAdapter couponAdapter;

    /**
     * 0 = shops, 1 = products, 2 = coupons; any other value sets no adapter and sends no request
     * in initViewData or the refresh handlers.
     */
    private int type = 0;
    //页面
    private int page = 1;
    /**
     * Bid of the shop named by the last what==8 event; updataShopList uses it to find the row to
     * remove.
     */
    private String cancelShopId;
    /**
     * Pid of the product named by the last what==9 event; updataProductList uses it to find the
     * row to remove.
     */
    private String cancelProductId;

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        // initViewData switches on this value, so the arguments must be set before that method
        // runs.
        type = args.getInt("tab_type");
    }

    @Override
    public void initViewData(Intent intent, Bundle bundle) {
        mCouponRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The first request always uses page 1, the field's starting value.
        switch (type) {
            case 0:
                favorShopAdapter = new MyStoreCollectionAdapter();
                mCouponRv.setAdapter(favorShopAdapter);
                presenter.businessFavorShopList(page);
                break;
            case 1:
                favorProductAdapter = new MyCollectionsAdapter();
                mCouponRv.setAdapter(favorProductAdapter);
                presenter.businessFavorProductList(page);
                break;
            case 2:
                couponAdapter = new MyCollectCouponAdapter();
                mCouponRv.setAdapter(couponAdapter);
                presenter.businessCouponList(page);
                break;
        }
    }

    public void setFavorShop(List<MyFavorShopEntity> favorShopList) {
        // For example, after a refresh page is 1 and the rows replace everything; after two
        // load-mores page is 3 and the rows are added after the existing ones.
        if (page == 1) {
            favorShopAdapter.setNewData(favorShopList);
        } else {
            favorShopAdapter.addData(favorShopList);
        }
    }

    public void setProductList(List<MyFavorProductEntity> productList) {
        if (page == 1) {
            favorProductAdapter.setNewData(productList);
        } else {
            favorProductAdapter.addData(productList);
        }
    }

    public void setCouponList(List<MyFavorCouponEntity> couponList) {
        if (page == 1) {
            couponAdapter.setNewData(couponList);
        } else {
            couponAdapter.addData(couponList);
        }

    }

    //收藏店铺后更新
    public void updataShopList() {
        // Does nothing when no shop id has been recorded yet or the adapter holds no rows.
        if (StringUtils.isEmpty(cancelShopId) || ListUtils.getSize(favorShopAdapter.getData()) <= 0)
            return;
        // Linear search by bid; only the first matching row is removed, then the method returns.
        for (int i = 0; i < favorShopAdapter.getData().size(); i++) {
            if (favorShopAdapter.getData().get(i).getBid().equals(cancelShopId)) {
                favorShopAdapter.remove(i);
                // After removal, the same list is set back on the adapter and the whole list is
                // redrawn.
                favorShopAdapter.setNewData(favorShopAdapter.getData());
                favorShopAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

    //收藏商品后更新数据
    public void updataProductList() {
        // Does nothing when no product id has been recorded yet or the adapter holds no rows.
        if (StringUtils.isEmpty(cancelProductId) || ListUtils.getSize(favorProductAdapter.getData()) <= 0)
            return;
        for (int i = 0; i < favorProductAdapter.getData().size(); i++) {
            // Matches on pid; only the first match is removed.
            if (favorProductAdapter.getData().get(i).getPid().equals(cancelProductId)) {
                favorProductAdapter.remove(i);
                favorProductAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public void setEventListener() {
        mCouponRv.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The Handler is created on the thread that delivers the load-more callback, and
                // the posted task runs 1500 ms later on that thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The footer spinner closes before the next page is requested, so the new
                        // rows come in after the spinner has gone.
                        refreshLayout.finishLoadMore();
                        // Moves to the next page before the request, e.g. from 2 to 3, so setters
                        // append page 3.
                        page++;
                        switch (type) {
                            case 0:
                                presenter.businessFavorShopList(page);
                                break;
                            case 1:
                                presenter.businessFavorProductList(page);
                                break;
                            case 2:
                                presenter.businessCouponList(page);
                                break;
                        }
                    }
                }, 1500);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefresh();
                        // Back to 1 so the setters replace the list instead of appending to it.
                        page = 1;
                        switch (type) {
                            case 0:
                                presenter.businessFavorShopList(page);
                                break;
                            case 1:
                                presenter.businessFavorProductList(page);
                                break;
                            case 2:
                                presenter.businessCouponList(page);
                                break;
                        }
                    }
                }, 1500);
            }
        });
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(Message msg) {
        // Each message code is handled only on its own tab: 8 on the shop tab and 9 on the product
        // tab. The coupon tab ignores both, and so does any other code.
        if (msg.what == 8 && type == 0) {
            cancelShopId = (String) msg.obj;
            // The id is kept so the list update after the toggle can find and drop that row.
            presenter.collectShop(cancelShopId);
        } else if (msg.what == 9 && type == 1) {
            cancelProductId = (String) msg.obj;
            presenter.collectCouponGoods(cancelProductId);
        }
    }

    @Override
    public MyCouponDetailPresenter newPresenter() {
        return new MyCouponDetailPresenter();
    }

    @Override
    public boolean isBindEventBus() {
        // onReceiveEvent is a @Subscribe method, so this fragment needs to be registered with
        // EventBus to receive posts.
        return true;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_my_coupon;
    }
}
