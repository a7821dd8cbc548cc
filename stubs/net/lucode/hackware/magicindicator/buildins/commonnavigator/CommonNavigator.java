// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator):
// lays out the adapter's title views in a row (adjust mode: equal widths; else a horizontal scroller) with the
// indicator drawn under them, selects titles and moves the indicator on the pager's events.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Title views and the indicator are rebuilt from the adapter on setAdapter, on attach and on
 * notifyDataSetChanged, so adjust mode and left padding set later take effect only at the next
 * rebuild. During a scroll, onEnter and onLeave always get leftToRight true, whereas
 * MagicIndicator passes the actual drag direction.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private boolean followTouch = true;
    private boolean skimOver;
    private int leftPadding;

    private HorizontalScrollView scrollView;
    private final List<IPagerTitleView> titles = new ArrayList<>();
    private final List<View> titleViews = new ArrayList<>();
    private IPagerIndicator indicator;
    private int currentIndex;
    private int lastIndex;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        rebuild();
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    /** Whether the indicator follows the pager while it is dragged (else it jumps on selection). */
    public void setFollowTouch(boolean followTouch) {
        this.followTouch = followTouch;
    }

    public void setLeftPadding(int leftPadding) {
        this.leftPadding = leftPadding;
    }

    /** Whether titles passed over during a scroll across several pages take part in the colour/scale transition. */
    public void setSkimOver(boolean skimOver) {
        this.skimOver = skimOver;
    }

    @Override
    public void onAttachToMagicIndicator() {
        rebuild();
    }

    @Override
    public void notifyDataSetChanged() {
        rebuild();
    }

    private void rebuild() {
        removeAllViews();
        titles.clear();
        titleViews.clear();
        indicator = null;
        scrollView = null;
        if (adapter == null) {
            return;
        }
        Context context = getContext();
        LinearLayout titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        titleContainer.setPadding(leftPadding, 0, 0, 0);
        FrameLayout host;
        if (adjustMode) {
            host = this;
        } else {
            scrollView = new HorizontalScrollView(context);
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.setFillViewport(true);
            host = new FrameLayout(context);
            scrollView.addView(host, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(context, i);
            View view = (View) title;
            LinearLayout.LayoutParams lp = adjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            titleContainer.addView(view, lp);
            titles.add(title);
            titleViews.add(view);
        }
        indicator = adapter.getIndicator(context);
        if (indicator instanceof View) {
            host.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        host.addView(titleContainer, new LayoutParams(adjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT));
        if (indicator != null) {
            indicator.onTitleViewsProvide(new ArrayList<>(titleViews));
        }
        if (currentIndex >= count) {
            currentIndex = Math.max(count - 1, 0);
        }
        lastIndex = currentIndex;
        if (count > 0) {
            select(currentIndex);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (adapter == null) {
            return;
        }
        // Here followTouch decides whether the indicator sees scroll events, and the title bar
        // scrolls only on selection. In MagicIndicator the indicator always gets these events, and
        // followTouch makes the title bar scroll along with the drag.
        if (followTouch && indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        int count = titles.size();
        if (position < 0 || position >= count) {
            return;
        }
        if (takesPart(position)) {
            titles.get(position).onLeave(position, count, positionOffset, true);
        }
        int next = position + 1;
        if (next < count && takesPart(next)) {
            titles.get(next).onEnter(next, count, positionOffset, true);
        }
    }

    private boolean takesPart(int index) {
        return skimOver || index == currentIndex || index == lastIndex;
    }

    @Override
    public void onPageSelected(int position) {
        if (adapter == null) {
            return;
        }
        lastIndex = currentIndex;
        currentIndex = position;
        select(position);
    }

    private void select(int position) {
        int count = titles.size();
        boolean leftToRight = position >= lastIndex;
        for (int i = 0; i < count; i++) {
            if (i == position) {
                titles.get(i).onSelected(i, count);
                titles.get(i).onEnter(i, count, 1f, leftToRight);
            } else {
                titles.get(i).onDeselected(i, count);
                titles.get(i).onLeave(i, count, 1f, leftToRight);
            }
        }
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
        if (scrollView != null && position < count) {
            final View selected = titleViews.get(position);
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    if (scrollView != null) {
                        int center = (selected.getLeft() + selected.getRight()) / 2;
                        scrollView.smoothScrollTo(Math.max(center - scrollView.getWidth() / 2, 0), 0);
                    }
                }
            });
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (indicator != null) {
            indicator.onPageScrollStateChanged(state);
        }
    }
}
