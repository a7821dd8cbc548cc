/*
 * Fixes BaseAdapter's holder type to BaseViewHolder and forwards each constructor unchanged, so
 * subclasses only supply the item type.
 */
package com.telvafen.user.doudoulai.base;

import android.content.Context;

import java.util.List;

public abstract class SimpleBaseAdapter<T> extends BaseAdapter<T, BaseViewHolder> {
    public SimpleBaseAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    public SimpleBaseAdapter(Context context, int layoutId, List<T> data) {
        super(context, layoutId, data);
    }

    public SimpleBaseAdapter(Context context) {
        super(context);
    }

    public SimpleBaseAdapter(Context context, List<T> data) {
        super(context, data);
    }



}
