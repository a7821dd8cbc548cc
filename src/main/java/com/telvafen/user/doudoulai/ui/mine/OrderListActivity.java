/*
 * Shows the user's order list in a pull-to-refresh RecyclerView that loads results page by page.
 * The page field is shared by the first request, the refresh and load-more handlers, and
 * setListData. The handlers change page before asking the presenter for that page. setListData
 * reads page when a list is passed in, to decide whether to replace or append.
 */
package com.telvafen.user.doudoulai.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseActivity;
import com.telvafen.user.doudoulai.base.BaseTitleBar;
import com.telvafen.user.doudoulai.model.OrderListEntity;
import com.telvafen.user.doudoulai.ui.mine.adapter.OrderListAdapter;
import com.telvafen.user.doudoulai.ui.mine.presenter.OrderListPresenter;
import com.telvafen.user.doudoulai.widget.RecyclerViewDivider;
import com.telvafen.user.doudoulai.widget.RefreshRecyclerView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 我的订单列表
 *
 */
public class OrderListActivity extends BaseActivity<OrderListPresenter> {


    @BindView(R.id.tool_bar)
    BaseTitleBar mToolBar;
    @BindView(R.id.order_rv)
    RefreshRecyclerView mOrderRv;
    /**
     * Page number of the most recent request; starts at 1 for the first load.
     */
    private int page = 1;
    private OrderListAdapter orderListAdapter;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {
        mToolBar.setTitle("订单");
        mOrderRv.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        // Divider between rows; its two size arguments are 16 dp converted to pixels for the
        // device.
        mOrderRv.getRecyclerView().addItemDecoration(new RecyclerViewDivider(LinearLayout.VERTICAL,
                SizeUtils.dp2px(16),
                ColorUtils.getColor(R.color.fff5f6fa),
                SizeUtils.dp2px(16)));
        orderListAdapter = new OrderListAdapter();
        mOrderRv.setAdapter(orderListAdapter);
        presenter.partnerOrder(page);


        mOrderRv.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {


            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                // A Handler made on this thread runs the work on the same thread 1500 ms later. It
                // closes the indicator and then requests the next page; for example, with page 2
                // loaded, load more asks for page 3.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadMore();
                        page++;
                       presenter.partnerOrder(page);


                    }
                }, 1500);
            }

            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                // Refresh goes back to page 1, so setListData replaces the list instead of
                // appending to it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefresh();
                        page = 1;
                        presenter.partnerOrder(page);

                    }
                }, 1500);

            }
        });
    }


    /**
     * Page 1 replaces the adapter's data and any other page appends to it; for example, after two
     * load-more calls page is 3, so the list is added to the end.
     */
    public void setListData( List<OrderListEntity> list){
        if (page==1){
            orderListAdapter.setNewData(list);
        }else{
            orderListAdapter.addData(list);
        }
    }

    @Override
    public OrderListPresenter newPresenter() {
        return new OrderListPresenter();
    }
}
