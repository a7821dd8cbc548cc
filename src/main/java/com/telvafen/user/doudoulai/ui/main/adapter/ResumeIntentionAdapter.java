/*
 * Creates rows from the job-intention layout, each holding a job title and a short description
 * view. The item count is zero and binding sets nothing, so the list shows no rows.
 */
package com.telvafen.user.doudoulai.ui.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvafen.user.doudoulai.R;

/**
 * @Description: 简历求职意向
 */
public class ResumeIntentionAdapter extends RecyclerView.Adapter<ResumeIntentionAdapter.ResumeIntentionViewHolder> {
    @NonNull
    @Override
    public ResumeIntentionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_resume_job_intention_item,parent,false);
        return new ResumeIntentionViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ResumeIntentionViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }


    /**
     * Holds the title and description views, which are looked up once per inflated row.
     */
    public static final class ResumeIntentionViewHolder extends RecyclerView.ViewHolder {

        TextView tvJobTitle,tvJobBrief;

        public ResumeIntentionViewHolder(@NonNull View itemView) {
            super(itemView);
            tvJobTitle = itemView.findViewById(R.id.tv_job_title);
            tvJobBrief = itemView.findViewById(R.id.tv_job_brief);
        }
    }
}
