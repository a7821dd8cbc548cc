// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.FragmentContainerHelper):
// drives attached MagicIndicators when there is no ViewPager (page switched by code).
package net.lucode.hackware.magicindicator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Replays a ViewPager's events to every attached indicator in order: settling, then the selected
 * index, then scrolled positions, then idle. The scrolled positions are animated over 150 ms from
 * the old index when smooth, and sent as one jump otherwise.
 */
public class FragmentContainerHelper {
    private final List<MagicIndicator> indicators = new ArrayList<>();
    private int lastSelectedIndex;

    public void attachMagicIndicator(MagicIndicator magicIndicator) {
        indicators.add(magicIndicator);
    }

    public void handlePageSelected(final int selectedIndex, boolean smooth) {
        if (selectedIndex == lastSelectedIndex) {
            return;
        }
        int from = lastSelectedIndex;
        lastSelectedIndex = selectedIndex;
        if (!smooth) {
            scrollStateChanged(ViewPager.SCROLL_STATE_SETTLING);
            for (MagicIndicator indicator : indicators) {
                indicator.onPageSelected(selectedIndex);
            }
            scrolled(selectedIndex);
            scrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
            return;
        }
        scrollStateChanged(ViewPager.SCROLL_STATE_SETTLING);
        for (MagicIndicator indicator : indicators) {
            indicator.onPageSelected(selectedIndex);
        }
        ValueAnimator animator = ValueAnimator.ofFloat(from, selectedIndex);
        animator.setDuration(150);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrolled((Float) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                scrolled(selectedIndex);
                scrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
            }
        });
        animator.start();
    }

    private void scrolled(float value) {
        int position = (int) Math.floor(value);
        for (MagicIndicator indicator : indicators) {
            indicator.onPageScrolled(position, value - position, 0);
        }
    }

    private void scrollStateChanged(int state) {
        for (MagicIndicator indicator : indicators) {
            indicator.onPageScrollStateChanged(state);
        }
    }
}
