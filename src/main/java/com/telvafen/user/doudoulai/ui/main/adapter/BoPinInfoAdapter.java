/*
 * Deprecated vlayout section adapter. Every one of its viewCount items reports the single view
 * type given at construction. The items are laid out in a staggered grid with a 10 dp horizontal
 * gap.
 */
package com.telvafen.user.doudoulai.ui.main.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;
import com.blankj.utilcode.util.SizeUtils;

@Deprecated
public class BoPinInfoAdapter extends DelegateAdapter.Adapter<BoPinInfoAdapter.BoPinInfoViewHolder> {

    /**
     * Returned for every position, so the whole section is one kind of row.
     */
    private int viewType;
    /**
     * Fixed row count; for example, new BoPinInfoAdapter(3, 4) reports four rows, all of type 3.
     */
    private int viewCount;

    public BoPinInfoAdapter(int viewType, int viewCount) {
        this.viewType = viewType;
        this.viewCount = viewCount;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        StaggeredGridLayoutHelper staggeredGridLayoutHelper = new StaggeredGridLayoutHelper();
        // SizeUtils converts 10 dp to pixels for the current screen density, so the gap between
        // columns scales with the display.
        staggeredGridLayoutHelper.setHGap(SizeUtils.dp2px(10));
        return staggeredGridLayoutHelper;
    }

    @NonNull
    @Override
    public BoPinInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull BoPinInfoViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return viewCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Ignores position; all rows share the constructor's type.
        return viewType;
    }

    public static final class BoPinInfoViewHolder extends RecyclerView.ViewHolder {

        public BoPinInfoViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
