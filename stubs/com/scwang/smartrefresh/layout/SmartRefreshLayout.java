// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout):
// a ViewGroup around one content view (plus an optional RefreshHeader child shown at its top).
// Pulling the content down past the header height, or autoRefresh(), starts a refresh (state Refreshing,
// listener.onRefresh); pulling up at the end, or scrolling a RecyclerView inside it to its end, starts a
// load-more (state Loading, listener.onLoadMore) while load-more is enabled and there is more data.
// The finish* calls bring the state back to None. The listener is called on the next main-loop turn
// (like the original after its animation), so one set just after autoRefresh() still gets the call.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * A pull is driven only by touch interception here, with no nested-scroll handling and no footer
 * view, both of which the library provides.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private RefreshState state = RefreshState.None;
    private boolean enableLoadMore = true;
    private boolean pureScrollMode;
    private boolean noMoreData;
    private OnRefreshLoadMoreListener refreshLoadMoreListener;
    private SimpleMultiPurposeListener multiPurposeListener;
    private int startSeq;

    private final int touchSlop;
    private float downY;
    private View dragTarget;
    private final Set<RecyclerView> watchedLists = Collections.newSetFromMap(new WeakHashMap<RecyclerView, Boolean>());

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // ---- API ----

    public boolean autoRefresh() {
        if (state != RefreshState.None || pureScrollMode) {
            return false;
        }
        startRefresh();
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (state == RefreshState.Refreshing) {
            // The state goes back to None at once; the library first animates the header back.
            setState(RefreshState.None);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (state == RefreshState.Loading) {
            setState(RefreshState.None);
        }
        return this;
    }

    /**
     * There is no footer to show the no-more-data state; the flag only blocks further load-mores
     * until startRefresh clears it.
     */
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        noMoreData = true;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    /** Pure scroll mode: the layout only scrolls, it neither refreshes nor loads more. */
    public RefreshLayout setEnablePureScrollMode(boolean enabled) {
        pureScrollMode = enabled;
        return this;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshLoadMoreListener = listener;
        return this;
    }

    public RefreshLayout setOnMultiPurposeListener(SimpleMultiPurposeListener listener) {
        multiPurposeListener = listener;
        return this;
    }

    public RefreshState getState() {
        return state;
    }

    // ---- refresh / load-more ----

    private boolean canLoadMore() {
        return enableLoadMore && !noMoreData && !pureScrollMode;
    }

    private void startRefresh() {
        noMoreData = false;
        setState(RefreshState.Refreshing);
        final int seq = ++startSeq;
        post(new Runnable() {
            @Override
            public void run() {
                if (seq == startSeq && state == RefreshState.Refreshing && refreshLoadMoreListener != null) {
                    refreshLoadMoreListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
    }

    private void startLoadMore() {
        setState(RefreshState.Loading);
        final int seq = ++startSeq;
        post(new Runnable() {
            @Override
            public void run() {
                if (seq == startSeq && state == RefreshState.Loading && refreshLoadMoreListener != null) {
                    refreshLoadMoreListener.onLoadMore(SmartRefreshLayout.this);
                }
            }
        });
    }

    private void setState(RefreshState newState) {
        state = newState;
        boolean headerShown = newState == RefreshState.Refreshing || newState == RefreshState.PullDownToRefresh
                || newState == RefreshState.ReleaseToRefresh;
        View header = header();
        if (header != null) {
            header.setVisibility(headerShown ? VISIBLE : INVISIBLE);
        }
        if (newState == RefreshState.Refreshing) {
            // The header jumps straight to full or empty progress; the library animates it there.
            headerMoving(false, 1f);
        } else if (newState == RefreshState.None) {
            headerMoving(false, 0f);
        }
    }

    private void headerMoving(boolean dragging, float percent) {
        View header = header();
        int height = headerHeight();
        int offset = (int) (percent * height);
        if (header != null) {
            ((RefreshHeader) header).onMoving(dragging, percent, offset, height, 2 * height);
        }
        if (multiPurposeListener != null) {
            multiPurposeListener.onHeaderMoving((RefreshHeader) header, dragging, percent, offset, height, 2 * height);
        }
    }

    // ---- children ----

    private View header() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof RefreshHeader) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (!(getChildAt(i) instanceof RefreshHeader)) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private int headerHeight() {
        View header = header();
        if (header != null && header.getMeasuredHeight() > 0) {
            return header.getMeasuredHeight();
        }
        return (int) (60 * getResources().getDisplayMetrics().density);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RefreshHeader) {
            child.setTranslationZ(1f); // drawn over the content
            child.setVisibility(state == RefreshState.Refreshing ? VISIBLE : INVISIBLE);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = 0;
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            if (child != header()) {
                maxWidth = Math.max(maxWidth, child.getMeasuredWidth());
                maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
            }
        }
        setMeasuredDimension(resolveSize(maxWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(maxHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Every child, the header too, sits at the top-left and nothing moves during a pull,
            // so the header is drawn over the top of the content; the library shifts the header
            // and content by the pulled distance.
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
        watchLists(this);
    }

    /** Hooks the RecyclerViews inside the content: scrolling one to its end starts a load-more. */
    private void watchLists(View view) {
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            if (watchedLists.add(list)) {
                list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        if (dy > 0 && !recyclerView.canScrollVertically(1) && state == RefreshState.None && canLoadMore()) {
                            startLoadMore();
                        }
                    }
                });
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                watchLists(group.getChildAt(i));
            }
        }
    }

    // ---- pulling ----

    /** The scrolling view under the finger, else the content itself. */
    private View scrollTarget(View view, int rawX, int rawY) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                Rect rect = new Rect();
                if (child.isShown() && child.getGlobalVisibleRect(rect) && rect.contains(rawX, rawY)) {
                    View found = scrollTarget(child, rawX, rawY);
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        if (view instanceof RecyclerView || view instanceof AbsListView || view instanceof ScrollView
                || view instanceof NestedScrollView) {
            return view;
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                View content = content();
                dragTarget = scrollTarget(this, (int) ev.getRawX(), (int) ev.getRawY());
                if (dragTarget == null) {
                    dragTarget = content;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                return startPull(ev.getY() - downY);
            default:
                return false;
        }
    }

    private boolean startPull(float dy) {
        if (state != RefreshState.None || pureScrollMode || dragTarget == null) {
            return false;
        }
        if (dy > touchSlop && !dragTarget.canScrollVertically(-1)) {
            setState(RefreshState.PullDownToRefresh);
            return true;
        }
        if (dy < -touchSlop && canLoadMore() && !dragTarget.canScrollVertically(1)) {
            setState(RefreshState.PullUpToLoad);
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (state == RefreshState.None) {
                    startPull(dy);
                }
                pulled(dy);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pulled(dy);
                if (state == RefreshState.ReleaseToRefresh) {
                    startRefresh();
                } else if (state == RefreshState.ReleaseToLoad) {
                    startLoadMore();
                } else if (state == RefreshState.PullDownToRefresh || state == RefreshState.PullUpToLoad) {
                    setState(RefreshState.None);
                }
                return true;
            default:
                return true;
        }
    }

    private void pulled(float dy) {
        int height = headerHeight();
        if (state == RefreshState.PullDownToRefresh || state == RefreshState.ReleaseToRefresh) {
            float percent = Math.max(dy, 0) / height;
            state = percent >= 1 ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh;
            headerMoving(true, percent);
        } else if (state == RefreshState.PullUpToLoad || state == RefreshState.ReleaseToLoad) {
            // A pull up only changes the state and draws nothing, since no footer exists.
            state = -dy >= height ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad;
        }
    }
}
