/*
 * A ViewFlipper that swaps its children every 3 seconds, sliding the new child up from below while
 * the old one slides up and out, each over 500 ms.
 */
package com.telvafen.user.doudoulai.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * 竖直方向自动轮播的公告条：每 3 秒从下往上换一条
 */
public class RxTextViewVerticalMore extends ViewFlipper {
    private static final int INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;

    public RxTextViewVerticalMore(Context context) {
        this(context, null);
    }

    public RxTextViewVerticalMore(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        // Y runs from 1 to 0 of the view's own height, so the incoming child starts one full
        // height below and ends in place; the outgoing one goes from 0 to -1 and ends one height
        // above.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(ANIM_DURATION);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(ANIM_DURATION);
        setInAnimation(in);
        setOutAnimation(out);
    }

    /**
     * 设置要轮播的各条内容并开始轮播
     */
    public void setViews(List<View> views) {
        // A null or empty list leaves the current children and flipping untouched.
        if (views == null || views.isEmpty()) {
            return;
        }
        stopFlipping();
        removeAllViews();
        for (View view : views) {
            addView(view);
        }
        // Flipping starts only with two or more items; a single item stays still, because flipping
        // was stopped above.
        if (views.size() > 1) {
            startFlipping();
        }
    }
}
