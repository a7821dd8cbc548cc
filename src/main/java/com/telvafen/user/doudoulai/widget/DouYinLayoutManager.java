/*
 * A LinearLayoutManager that makes its RecyclerView move one full item at a time with a
 * PagerSnapHelper and reports paging events to OnViewPagerListener. When attached to a
 * RecyclerView it binds the snap helper and a child attach listener, and it removes both on
 * detach. Vertical scroll deltas are remembered, so a child leaving the window is reported with
 * the direction of travel. Each time scrolling goes idle, the snapped item is reported together
 * with whether it is the adapter's last.
 */
package com.telvafen.user.doudoulai.widget;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 抖音式整页滑动的列表：每次停在一整项上，并通知选中的页和滑出的页
 */
public class DouYinLayoutManager extends LinearLayoutManager {
    private final PagerSnapHelper mPagerSnapHelper = new PagerSnapHelper();
    private OnViewPagerListener mOnViewPagerListener;
    /**
     * 最近一次滑动的方向，>= 0 为向下一页
     */
    private int mDrift;

    private final RecyclerView.OnChildAttachStateChangeListener mChildAttachStateChangeListener =
            new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(View view) {
                    // Fires only when this attach leaves exactly one child laid out, as when the
                    // first page appears; while paging, two pages are attached, so it stays
                    // silent.
                    if (mOnViewPagerListener != null && getChildCount() == 1) {
                        mOnViewPagerListener.onInitComplete();
                    }
                }

                @Override
                public void onChildViewDetachedFromWindow(View view) {
                    if (mOnViewPagerListener != null) {
                        // Direction comes from the most recent vertical scroll delta, with 0
                        // counted as next.
                        mOnViewPagerListener.onPageRelease(mDrift >= 0, view);
                    }
                }
            };

    public DouYinLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // Binding here ties the snap helper to this manager's time on the view;
        // onDetachedFromWindow passes null to unbind it.
        mPagerSnapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(mChildAttachStateChangeListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeOnChildAttachStateChangeListener(mChildAttachStateChangeListener);
        mPagerSnapHelper.attachToRecyclerView(null);
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            // findSnapView returns the child the snap helper aligns to, so the reported page is
            // the one the user settled on.
            View snapView = mPagerSnapHelper.findSnapView(this);
            if (snapView != null && mOnViewPagerListener != null) {
                int position = getPosition(snapView);
                // isBottom is true only for the adapter's last position, for example position 9 of
                // 10 items.
                mOnViewPagerListener.onPageSelected(snapView, position == getItemCount() - 1);
            }
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // A positive dy moves toward later items and a negative one toward earlier items.
        mDrift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        mOnViewPagerListener = listener;
    }

    public interface OnViewPagerListener {
        /**
         * 第一项已显示
         */
        void onInitComplete();

        /**
         * 一页滑出屏幕
         *
         * @param isNext   是否是向下一页滑动时滑出的
         * @param itemView 滑出的那一页
         */
        void onPageRelease(boolean isNext, View itemView);

        /**
         * 停在一页上
         *
         * @param itemView 选中的那一页
         * @param isBottom 是否是最后一页
         */
        void onPageSelected(View itemView, boolean isBottom);
    }
}
