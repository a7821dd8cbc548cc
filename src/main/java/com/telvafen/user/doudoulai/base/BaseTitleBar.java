/*
 * Builds a vertical title bar in code. It has a 48dp row with a back label on the left, a one-line
 * centered title and a horizontal container on the right, and a 1dp divider below the row.
 * initView creates all child views once, from every constructor. The public methods then set the
 * title, swap the back icon, or append and clear buttons in the right container. The back label
 * finishes whichever Activity the view's context resolves to.
 */
package com.telvafen.user.doudoulai.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.telvafen.user.doudoulai.R;

/**
 * 通用标题栏：返回按钮、标题、右侧按钮区、底部分割线
 */
public class BaseTitleBar extends LinearLayout {
    private static final int TEXT_COLOR = Color.parseColor("#333333");

    private TextView backTv;
    private TextView titleTv;
    private LinearLayout rightLayout;
    private View bottomDivider;

    public BaseTitleBar(Context context) {
        this(context, null);
    }

    public BaseTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every constructor reaches this one, so the child views exist before any setter runs; the
        // setters use them without null checks.
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        // The superclass constructor has already applied any XML background from attrs, so white
        // is only a fallback when none was given.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        RelativeLayout bar = new RelativeLayout(context);
        // The bar row is 48dp tall; with the 1dp divider below, the whole view is 49dp, or 48dp
        // after hideBottomDivider.
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, SizeUtils.dp2px(48)));

        backTv = new TextView(context);
        backTv.setText("返回");
        backTv.setTextColor(TEXT_COLOR);
        backTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        backTv.setGravity(Gravity.CENTER_VERTICAL);
        backTv.setPadding(SizeUtils.dp2px(10), 0, SizeUtils.dp2px(10), 0);
        backTv.setCompoundDrawablePadding(SizeUtils.dp2px(4));
        // Default icon, drawn left of the text with a 4dp gap; setBackButton replaces it.
        backTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_black_back, 0, 0, 0);
        backTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the context does not resolve to an Activity the lookup gives null and the
                // tap does nothing.
                Activity activity = ActivityUtils.getActivityByContext(getContext());
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        RelativeLayout.LayoutParams backLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        backLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        bar.addView(backTv, backLp);

        titleTv = new TextView(context);
        titleTv.setTextColor(TEXT_COLOR);
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleTv.setSingleLine(true);
        titleTv.setEllipsize(TextUtils.TruncateAt.END);
        // Titles wider than 220dp are cut to one line ending in an ellipsis.
        titleTv.setMaxWidth(SizeUtils.dp2px(220));
        RelativeLayout.LayoutParams titleLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        bar.addView(titleTv, titleLp);

        rightLayout = new LinearLayout(context);
        rightLayout.setOrientation(HORIZONTAL);
        rightLayout.setGravity(Gravity.CENTER_VERTICAL);
        rightLayout.setPadding(0, 0, SizeUtils.dp2px(5), 0);
        RelativeLayout.LayoutParams rightLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Pinned to the right edge; children are laid out left to right in the order they are
        // added, so the last added button sits nearest the edge.
        rightLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        bar.addView(rightLayout, rightLp);

        bottomDivider = new View(context);
        bottomDivider.setBackgroundColor(Color.rgb(245, 246, 250));
        addView(bottomDivider, new LayoutParams(LayoutParams.MATCH_PARENT, SizeUtils.dp2px(1)));
    }

    public void setTitle(String title) {
        titleTv.setText(title);
    }

    public void setBackButton(Drawable drawable) {
        // Passing null removes the icon and leaves only the text.
        backTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    /** 图标按钮，其后跟着说明它的文字 */
    public void addRightImage(int resId, String text, OnClickListener listener) {
        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(resId);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        // Left padding only, because the text added next brings its own 10dp on both sides.
        imageView.setPadding(SizeUtils.dp2px(10), 0, 0, 0);
        imageView.setOnClickListener(listener);
        rightLayout.addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addRightText(text, listener);
    }

    public void addRightText(String text, OnClickListener listener) {
        // Uses the bar's dark grey at 14sp.
        addRightText(text, TEXT_COLOR, 14, listener);
    }

    public void addRightText(String text, int color, int sizeSp, OnClickListener listener) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextColor(color);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        textView.setGravity(Gravity.CENTER);
        int padding = SizeUtils.dp2px(10);
        textView.setPadding(padding, 0, padding, 0);
        textView.setOnClickListener(listener);
        rightLayout.addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void removeAllRightView() {
        // Clears every view added by addRightImage and addRightText.
        rightLayout.removeAllViews();
    }

    public LinearLayout getRightLayout() {
        return rightLayout;
    }

    public View getBottomDivider() {
        return bottomDivider;
    }

    public void hideBottomDivider() {
        // GONE rather than INVISIBLE, so the divider's 1dp is removed from the layout.
        bottomDivider.setVisibility(GONE);
    }
}
