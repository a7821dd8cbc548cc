/*
 * A FrameLayout that inflates a layout holding a SmartRefreshLayout and a RecyclerView and
 * forwards refresh, load-more, adapter and layout-manager calls to them. It also keeps a page
 * counter that starts at 1. Only the four page methods change the counter, so callers drive it
 * from their refresh and load-more callbacks.
 */
package com.telvafen.user.doudoulai.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telvafen.user.doudoulai.R;

/**
 * 下拉刷新 / 上拉加载的列表：SmartRefreshLayout 包着 RecyclerView，并记录下一次要加载的页码（从 1 开始）
 */
public class RefreshRecyclerView extends FrameLayout {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private int pageNumber = 1;

    public RefreshRecyclerView(Context context) {
        this(context, null);
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation must come before the lookups, and the inflated layout must contain both ids
        // for the fields to be set.
        LayoutInflater.from(context).inflate(R.layout.widget_refresh_recycler_view, this, true);
        refreshLayout = findViewById(R.id.widget_refresh_layout);
        recyclerView = findViewById(R.id.widget_recycler_view);
    }

    public void autoRefresh() {
        refreshLayout.autoRefresh();
    }

    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    public void setEnableLoadMore(boolean enable) {
        refreshLayout.setEnableLoadMore(enable);
    }

    /**
     * 结束上拉加载
     *
     * @param hasMore 还有下一页时为 true，否则之后不再触发加载（下次刷新后恢复）
     */
    public void setLoadMoreFinish(boolean hasMore) {
        // Call this after each load-more completes to end the footer's loading state.
        if (hasMore) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    public RefreshState getState() {
        return refreshLayout.getState();
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshLayout.setOnRefreshLoadMoreListener(listener);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public int getPageNumber() {
        return pageNumber;
    }

    /**
     * Example: resetPageNumber on refresh gives 1, and two addPageNumber calls after successful
     * loads give 3 as the next page to request.
     */
    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void addPageNumber() {
        pageNumber++;
    }

    public void resetPageNumber() {
        pageNumber = 1;
    }
}
