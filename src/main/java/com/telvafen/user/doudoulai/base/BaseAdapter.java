/*
 * Generic RecyclerView adapter that uses each position's layout resource id as its view type, so
 * onCreateViewHolder can inflate the type directly. Subclasses fill rows in bindData and get
 * clicks and focus changes through two abstract callbacks; two listener fields, handed to every
 * holder, forward into them. The data list is held by reference and swapped as a whole by setData.
 */
package com.telvafen.user.doudoulai.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView 适配器基类，条目布局由 getLayoutResId(position) 决定
 */
public abstract class BaseAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    public Context mContext;
    /**
     * May be null; the item count is then zero, so no row is ever bound.
     */
    public List<T> datas;
    /**
     * Stays 0 after the context-only and the context-plus-list constructors, so subclasses built
     * that way must override getLayoutResId, or inflation gets an invalid id.
     */
    private int layoutId;

    /**
     * Shared by every holder; forwarding into the abstract method lets subclasses handle rows
     * without touching the holder class.
     */
    private final OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onListItemClick(View itemView, int position) {
            onItemClick(itemView, position);
        }
    };

    private final OnItemFocusChangeListener itemFocusChangeListener = new OnItemFocusChangeListener() {
        @Override
        public void onListItemFocusChange(View itemView, int position, boolean hasFocus) {
            OnItemFocusChange(itemView, position, hasFocus);
        }
    };

    public BaseAdapter(Context context) {
        this.mContext = context;
    }

    public BaseAdapter(Context context, int layoutId) {
        this(context, layoutId, null);
    }

    public BaseAdapter(Context context, List<T> data) {
        this(context, 0, data);
    }

    public BaseAdapter(Context context, int layoutId, List<T> data) {
        this.mContext = context;
        this.layoutId = layoutId;
        this.datas = data;
    }

    public void setData(List<T> data) {
        this.datas = data;
        // Redraws every row because no diff is computed; the caller's list is kept rather than
        // copied, so later changes to it need another notify.
        notifyDataSetChanged();
    }

    protected int getLayoutResId(int position) {
        return layoutId;
    }

    protected abstract void bindData(VH holder, T item, int position);

    public abstract void onItemClick(View itemView, int position);

    public abstract void OnItemFocusChange(View itemView, int position, boolean hasFocus);

    @Override
    public int getItemViewType(int position) {
        // Because the layout id is the view type, two positions share recycled holders only when
        // they use the same layout.
        return getLayoutResId(position);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(viewType, parent, false);
        // The holder created is always a plain BaseViewHolder, so the cast to VH only holds when
        // VH is BaseViewHolder itself.
        return (VH) new BaseViewHolder(itemView, itemClickListener, itemFocusChangeListener);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        bindData(holder, datas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public interface OnItemClickListener {
        void onListItemClick(View itemView, int position);
    }

    public interface OnItemFocusChangeListener {
        void onListItemFocusChange(View itemView, int position, boolean hasFocus);
    }
}
