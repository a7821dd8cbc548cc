/*
 * Marked deprecated: a RecyclerView adapter that inflates the dynamics item layout but binds
 * nothing and reports zero items, so a list using it shows no rows.
 */
package com.telvafen.user.doudoulai.ui.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvafen.user.doudoulai.R;

@Deprecated
public class BoPinDynamicsAdapter extends RecyclerView.Adapter<BoPinDynamicsAdapter.BoPinDynamicsViewHolder> {

    @NonNull
    @Override
    public BoPinDynamicsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false; RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_bopin_dynamics_item, parent, false);
        return new BoPinDynamicsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BoPinDynamicsViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }

    /**
     * Holds only the item view; no child views are looked up.
     */
    public static final class BoPinDynamicsViewHolder extends RecyclerView.ViewHolder {

        public BoPinDynamicsViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
