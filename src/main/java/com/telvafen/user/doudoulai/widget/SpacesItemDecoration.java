/*
 * Gives every RecyclerView item the same inset of half the gap on all four sides, so neighbours
 * end up one full gap apart.
 */
package com.telvafen.user.doudoulai.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 列表项之间的间距：每项四周各留一半，相邻两项之间正好是 space（dp）
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int halfSpace;

    public SpacesItemDecoration(int space) {
        // Halves the pixel value with integer division, so an odd count such as 5 px leaves 2 per
        // side and 4 px between items.
        this.halfSpace = SizeUtils.dp2px(space) / 2;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(halfSpace, halfSpace, halfSpace, halfSpace);
    }
}
