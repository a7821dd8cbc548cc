/*
 * Supplies a three-column grid section for a vlayout DelegateAdapter, where each cell shows an
 * entry's cover image and like count. The adapter owns the list it draws from. setListData
 * replaces the whole list and redraws every cell, so callers use it for a refresh. addListData
 * appends a page and reports only the inserted range, so callers use it for further pages.
 * onCreateLayoutHelper sets the grid spacing, onCreateViewHolder inflates one cell, and
 * onBindViewHolder fills that cell from the entry at its position.
 */
package com.telvafen.user.doudoulai.ui.doupin.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.blankj.utilcode.util.SizeUtils;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.model.DouPinDynamicsEntity;
import com.telvafen.user.doudoulai.network.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class UserDouPinAdapter extends DelegateAdapter.Adapter<UserDouPinAdapter.UserDouPinViewHolder> {
    /**
     * Backing list, created once in the constructor and never reassigned; callers' lists are
     * copied into it with addAll rather than kept.
     */
    private List<DouPinDynamicsEntity> dataList;

    public UserDouPinAdapter() {
        dataList = new ArrayList<>();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Three columns with 5dp between cells and 5dp above and below the block; auto-expand is
        // off, so cells in a short last row are not widened to fill it.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(3);
        int dp5 = SizeUtils.dp2px(5);
        gridLayoutHelper.setHGap(dp5);
        gridLayoutHelper.setVGap(dp5);
        gridLayoutHelper.setAutoExpand(false);
        gridLayoutHelper.setMarginTop(dp5);
        gridLayoutHelper.setMarginBottom(dp5);
        return gridLayoutHelper;
    }

    @NonNull
    @Override
    public UserDouPinViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_user_doupin_item, parent, false);
        UserDouPinViewHolder holder = new UserDouPinViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull UserDouPinViewHolder holder, int position) {
        DouPinDynamicsEntity douPinDynamicsEntity = dataList.get(position);
        holder.tvLikeCount.setText(douPinDynamicsEntity.getDianzan());
        ImageLoader.getInstance().displayImage(holder.itemView.getContext(), douPinDynamicsEntity.getCover(), holder.ivCover, R.mipmap.icon_company_img);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setListData(List<DouPinDynamicsEntity> listData) {
        // A null list and an empty list both just clear the grid, so a refresh with no results
        // empties it; notifyDataSetChanged runs in every case.
        if (listData == null || listData.isEmpty()) {
            if (!dataList.isEmpty()) {
                dataList.clear();
            }
        } else {
            if (!dataList.isEmpty()) {
                dataList.clear();
            }
            dataList.addAll(listData);
        }
        notifyDataSetChanged();
    }

    public void addListData(List<DouPinDynamicsEntity> listData) {
        // A null or empty page changes nothing and sends no notification.
        if (listData == null || listData.isEmpty()) {
            return;
        }
        // The old size is the first inserted index: with 10 items held and a page of 10 added,
        // positions 10 to 19 are reported as inserted.
        int size = dataList.size();
        dataList.addAll(listData);
        notifyItemRangeInserted(size, listData.size());
    }

    /**
     * Holds a cell's two views, found once when the cell is created so that binding does not
     * search the view tree again.
     */
    public static final class UserDouPinViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCover;
        TextView tvLikeCount;

        public UserDouPinViewHolder(@NonNull View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.iv_cover);
            tvLikeCount = itemView.findViewById(R.id.tv_like_count);
        }
    }
}
