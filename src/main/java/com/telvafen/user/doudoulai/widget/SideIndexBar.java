/*
 * Draws a vertical bar of 28 labels ("定位", A to Z, "#") in equal-height slots and turns a finger's
 * vertical position into a slot index. onTouchEvent acts only when the touch enters a new slot. It
 * then stores the slot in currentIndex, shows its label on the optional overlay TextView, calls
 * the listener and redraws, and onDraw paints that slot in the touched colour. Lifting or
 * cancelling the touch resets currentIndex to -1, hides the overlay and redraws.
 */
package com.telvafen.user.doudoulai.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.telvafen.user.doudoulai.R;

/**
 * 城市列表右侧的字母索引条："定位"、A-Z、"#"；手指按到某项时回调并在浮层 TextView 中显示该项
 */
public class SideIndexBar extends View {
    private static final String[] INDEX_ITEMS = {"定位", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int textColor;
    private final int textTouchedColor;
    /**
     * -1 means no slot is touched, so onDraw highlights none, and the first ACTION_DOWN counts as
     * a change even when it lands on slot 0.
     */
    private int currentIndex = -1;
    private TextView overlayTextView;
    private OnIndexTouchedChangedListener onIndexChangedListener;

    public SideIndexBar(Context context) {
        this(context, null);
    }

    public SideIndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideIndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textColor = ColorUtils.getColor(R.color.color_9198A8);
        textTouchedColor = ColorUtils.getColor(R.color.text_color);
        paint.setTextSize(SizeUtils.sp2px(11));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Divides the height inside the padding evenly among the labels. For example, a 580 px view
     * with 10 px padding top and bottom gives 560 / 28 = 20 px per slot. Before layout getHeight()
     * is 0, so the result can be zero or negative.
     */
    private float itemHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) INDEX_ITEMS.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Centres each label vertically in its slot. FontMetrics top is negative and bottom is
        // positive, so a baseline at slot top + (itemHeight - bottom - top) / 2 puts the middle of
        // the glyph box at the middle of the slot.
        float baselineOffset = (itemHeight - fm.bottom - fm.top) / 2;
        for (int i = 0; i < INDEX_ITEMS.length; i++) {
            paint.setColor(i == currentIndex ? textTouchedColor : textColor);
            // The x position is the view's centre because the paint was set to centre-aligned text
            // in the constructor.
            canvas.drawText(INDEX_ITEMS[i], getWidth() / 2f, getPaddingTop() + itemHeight * i + baselineOffset, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float itemHeight = itemHeight();
                // Divides the touch's distance below the top padding by the slot height and
                // truncates it. For example, y = 75 with 10 px padding and 20 px slots gives 65 /
                // 20 = 3, which is "C". A slot height of zero or less falls back to 0 instead of
                // dividing by it.
                int index = itemHeight > 0 ? (int) ((event.getY() - getPaddingTop()) / itemHeight) : 0;
                // Clamps touches dragged above or below the bar to the first or last slot, so
                // INDEX_ITEMS[index] stays in range.
                index = Math.max(0, Math.min(INDEX_ITEMS.length - 1, index));
                // Because repeats are skipped, the overlay and listener update once per slot
                // entered, not on every move event.
                if (index != currentIndex) {
                    currentIndex = index;
                    if (overlayTextView != null) {
                        overlayTextView.setVisibility(VISIBLE);
                        overlayTextView.setText(INDEX_ITEMS[index]);
                    }
                    if (onIndexChangedListener != null) {
                        onIndexChangedListener.onIndexChanged(INDEX_ITEMS[index], index);
                    }
                    invalidate();
                }
                // Returning true for DOWN keeps the following MOVE, UP and CANCEL events coming to
                // this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                currentIndex = -1;
                if (overlayTextView != null) {
                    overlayTextView.setVisibility(GONE);
                }
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 按下时显示当前索引的浮层
     */
    public void setOverlayTextView(TextView overlayTextView) {
        this.overlayTextView = overlayTextView;
    }

    public void setOnIndexChangedListener(OnIndexTouchedChangedListener listener) {
        this.onIndexChangedListener = listener;
    }

    public interface OnIndexTouchedChangedListener {
        /**
         * Receives the label text and its position in INDEX_ITEMS, where 0 is "定位" and 27 is "#".
         */
        void onIndexChanged(String index, int position);
    }
}
