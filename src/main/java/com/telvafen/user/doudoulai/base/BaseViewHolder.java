/*
 * Wraps one RecyclerView row, caching child views by id and passing row clicks and focus changes
 * to listeners supplied by the adapter, along with the row's layout position. The constructor
 * registers the holder on itemView, so onClick and onFocusChange fire only for the row root and
 * not for its children. The typed getters and setTag all go through findViewById, which fills the
 * SparseArray on first lookup. Focus can also trigger a scale animation, controlled by
 * setNeedScale and setFocusScale.
 */
package com.telvafen.user.doudoulai.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 数据存储方法:SparseArray代替HashMap<Integer,View>
 */

public class BaseViewHolder extends RecyclerView.ViewHolder implements
        View.OnClickListener, View.OnFocusChangeListener {
    /**
     * Cache keyed by view id and filled lazily, so a second lookup of the same id skips the tree
     * search.
     */
    private SparseArray<View> views;
    private BaseAdapter.OnItemClickListener mOnItemClickListener;
    private BaseAdapter.OnItemFocusChangeListener onItemFocusChangeListener;

    public BaseViewHolder(View itemView,
                          BaseAdapter.OnItemClickListener onItemClickListener, BaseAdapter.OnItemFocusChangeListener onItemFocusChangeListener) {
        super(itemView);
        itemView.setOnClickListener(this);
        itemView.setOnFocusChangeListener(this);
        this.mOnItemClickListener = onItemClickListener;
        this.onItemFocusChangeListener = onItemFocusChangeListener;
        views = new SparseArray<View>();
    }

    public TextView getTextView(int id) {
        return findViewById(id);
    }

    public CheckBox getCheckBox(int id) {
        return findViewById(id);
    }

    /**
     * 获得按钮
     */
    public Button getButton(int id) {
        return findViewById(id);
    }

    public ImageView getImageView(int id) {
        return findViewById(id);
    }

    public View getView(int id) {
        return findViewById(id);
    }

    /**
     * On a miss it searches itemView and stores the result. A null result is stored too, but it
     * still counts as a miss on the next call, so an absent id is searched again each time. The
     * cast is unchecked, so asking getTextView for an id that holds an ImageView throws
     * ClassCastException in the typed getter.
     */
    protected <T extends View> T findViewById(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }

    @Override
    public void onClick(View view) {
        if (null != mOnItemClickListener) {
            // getLayoutPosition is RecyclerView.NO_POSITION (-1) if the holder is not currently
            // laid out, so listeners should check for it.
            mOnItemClickListener.onListItemClick(view, getLayoutPosition());
        }
    }

    /**
     * needScale is false and focusScale is 0f by default, so call setFocusScale before enabling
     * needScale or the focused view animates down to zero size.
     */
    private boolean needScale;
    private float focusScale;

    public void setNeedScale(boolean needScale) {
        this.needScale = needScale;
    }

    public void setFocusScale(float focusScale) {
        this.focusScale = focusScale;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (onItemFocusChangeListener != null) {
            onItemFocusChangeListener.onListItemFocusChange(v, getLayoutPosition(), hasFocus);
        }
        if (needScale) {
            if (hasFocus) {
                // Example: focusScale 1.1f grows the row to 110% over 300 ms, and losing focus
                // animates it back to scale 1.
                v.animate().scaleX(focusScale).scaleY(focusScale).setDuration(300).start();
            } else {
                v.animate().scaleX(1).scaleY(1).setDuration(300).start();
            }
        }
    }

    /**
     * Returns this so calls can be chained; if id is not in the row, getView returns null and
     * setTag throws NullPointerException.
     */
    public BaseViewHolder setTag(@IdRes int id, Object object) {
        getView(id).setTag(object);
        return this;
    }
}
