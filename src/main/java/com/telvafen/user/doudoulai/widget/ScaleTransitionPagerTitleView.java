/*
 * A MagicIndicator title that scales along with its color transition: a selected title sits at
 * mMaxScale and a deselected one at 1, and during a swipe the scale moves linearly with the enter
 * or leave percentage.
 */
package com.telvafen.user.doudoulai.widget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 指示器标题：颜色渐变之外，选中时放大到 maxScale，未选中时为原大小
 */
public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {
    private float mMaxScale = 1.2f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setScale(mMaxScale);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setScale(1.0f);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // Example with a max scale of 1.2: enterPercent 0.5 gives 1 + 0.2*0.5 = 1.1.
        setScale(1.0f + (mMaxScale - 1.0f) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // Mirror of onEnter: leavePercent 0.25 gives 1.2 - 0.2*0.25 = 1.15.
        setScale(mMaxScale + (1.0f - mMaxScale) * leavePercent);
    }

    private void setScale(float scale) {
        setScaleX(scale);
        setScaleY(scale);
    }

    /**
     * Takes effect on the next selection or swipe callback; the current scale is left as it is.
     */
    public void setMaxScale(float maxScale) {
        mMaxScale = maxScale;
    }
}
