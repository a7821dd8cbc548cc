/*
 * An ItemDecoration that reserves dividerSize pixels after each item, below it in vertical lists
 * and to its right otherwise, and paints a filled rectangle of the given color into that gap.
 * Drawing covers the children currently laid out except the last one, and the line is inset at
 * both ends by margin plus the parent's padding.
 */
package com.telvafen.user.doudoulai.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割线：在每项之后画一条线（最后一项除外），两端可留边距
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int dividerSize;
    private final int margin;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * @param orientation 列表方向，LinearLayout.VERTICAL / HORIZONTAL
     * @param dividerSize 线宽（px）
     * @param color       线的颜色
     * @param margin      线两端的边距（px）
     */
    public RecyclerViewDivider(int orientation, int dividerSize, int color, int margin) {
        this.orientation = orientation;
        this.dividerSize = dividerSize;
        this.margin = margin;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Any orientation other than VERTICAL is treated as horizontal; space is reserved after
        // every item, the last included, although no line is drawn there.
        if (orientation == LinearLayout.VERTICAL) {
            outRect.set(0, 0, 0, dividerSize);
        } else {
            outRect.set(0, 0, dividerSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        // Children are the views currently laid out, not adapter positions, so the last laid-out
        // child gets no line even when more items follow.
        for (int i = 0; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayout.VERTICAL) {
                // Example: a child bottom of 200 with bottomMargin 8 and dividerSize 2 fills y
                // from 208 to 210.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(parent.getPaddingLeft() + margin, top,
                        parent.getWidth() - parent.getPaddingRight() - margin, top + dividerSize, paint);
            } else {
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, parent.getPaddingTop() + margin,
                        left + dividerSize, parent.getHeight() - parent.getPaddingBottom() - margin, paint);
            }
        }
    }
}
