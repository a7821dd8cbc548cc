// Stand-in for WheelView (com.zyyoona7.picker.ex.OtherWheelView):
// a wheel list drawing the visible items around the selected one; dragging it up/down changes the selection,
// which can also be read and set by code.
package com.zyyoona7.picker.ex;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A drag only shifts the drawn rows. On release, the selection moves by the dragged distance
 * rounded to whole items, with no fling and no listener told. Curved only shrinks text away from
 * the middle, down to 70% at the edge, whereas WheelView rotates the rows in 3D.
 */
public class OtherWheelView<T> extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<T> data = new ArrayList<>();
    private int selectedPosition;
    private boolean curved = true;
    private boolean drawSelectedRect;
    private float lineSpacing;
    private int visibleItems = 5;
    private int normalItemTextColor = Color.GRAY;
    private int selectedItemTextColor = Color.BLACK;
    private int selectedRectColor = Color.TRANSPARENT;
    private float downY;
    private float dragOffset;

    public OtherWheelView(Context context) {
        this(context, null);
    }

    public OtherWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics()));
        lineSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
    }

    public void setData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        if (selectedPosition >= this.data.size()) {
            selectedPosition = 0;
        }
        requestLayout();
        invalidate();
    }

    public T getSelectedItemData() {
        return data.isEmpty() ? null : data.get(selectedPosition);
    }

    public int getSelectedItemPosition() {
        return selectedPosition;
    }

    public void setSelectedItemPosition(int position) {
        if (!data.isEmpty()) {
            selectedPosition = Math.max(0, Math.min(position, data.size() - 1));
            invalidate();
        }
    }

    public void setCurved(boolean curved) {
        this.curved = curved;
        invalidate();
    }

    public void setDrawSelectedRect(boolean drawSelectedRect) {
        this.drawSelectedRect = drawSelectedRect;
        invalidate();
    }

    /** Space between two items, in px. */
    public void setLineSpacing(float lineSpacing) {
        this.lineSpacing = lineSpacing;
        requestLayout();
        invalidate();
    }

    public void setNormalItemTextColor(int color) {
        normalItemTextColor = color;
        invalidate();
    }

    public void setSelectedItemTextColor(int color) {
        selectedItemTextColor = color;
        invalidate();
    }

    public void setSelectedRectColor(int color) {
        selectedRectColor = color;
        invalidate();
    }

    public void setTextSize(float textSize, boolean isSp) {
        paint.setTextSize(isSp ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                getResources().getDisplayMetrics()) : textSize);
        requestLayout();
        invalidate();
    }

    /** Number of items shown; made odd so that the selected one is in the middle. */
    public void setVisibleItems(int visibleItems) {
        this.visibleItems = visibleItems % 2 == 0 ? visibleItems + 1 : visibleItems;
        requestLayout();
        invalidate();
    }

    private float itemHeight() {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.descent - fm.ascent + lineSpacing;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0;
        for (T item : data) {
            textWidth = Math.max(textWidth, paint.measureText(String.valueOf(item)));
        }
        int width = (int) textWidth + getPaddingLeft() + getPaddingRight();
        int height = (int) (itemHeight() * visibleItems) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        if (drawSelectedRect) {
            paint.setColor(selectedRectColor);
            canvas.drawRect(0, centerY - itemHeight / 2, getWidth(), centerY + itemHeight / 2, paint);
        }
        float textSize = paint.getTextSize();
        Paint.FontMetrics fm = paint.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2;
        int half = visibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = selectedPosition + i;
            if (index < 0 || index >= data.size()) {
                continue;
            }
            float y = centerY + i * itemHeight + dragOffset;
            float distance = Math.min(Math.abs(y - centerY) / (half * itemHeight), 1f);
            paint.setColor(i == 0 && dragOffset == 0 ? selectedItemTextColor : normalItemTextColor);
            if (curved) {
                paint.setTextSize(textSize * (1f - 0.3f * distance));
            }
            canvas.drawText(String.valueOf(data.get(index)), centerX, y + baselineShift, paint);
            paint.setTextSize(textSize);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset = event.getY() - downY;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int moved = Math.round(-(event.getY() - downY) / itemHeight());
                dragOffset = 0;
                setSelectedItemPosition(selectedPosition + moved);
                invalidate();
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
