/*
 * Creates rows from the job-experience layout, each holding a title and a short description view.
 * The item count is zero and binding sets nothing, so the list shows no rows.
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
 * @Description: 简历工作经历
 */
public class ResumeExperienceAdapter extends RecyclerView.Adapter<ResumeExperienceAdapter.ResumeExperienceViewHolder> {
    @NonNull
    @Override
    public ResumeExperienceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_resume_job_experience,parent,false);
        return new ResumeExperienceViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ResumeExperienceViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }

    /**
     * Holds the title and description views, which are looked up once per inflated row.
     */
    public static final class ResumeExperienceViewHolder extends RecyclerView.ViewHolder {

        TextView tvExperienceTitle,tvExperienceBrief;

        public ResumeExperienceViewHolder(@NonNull View itemView) {
            super(itemView);
            tvExperienceTitle = itemView.findViewById(R.id.tv_experience_title);
            tvExperienceBrief = itemView.findViewById(R.id.tv_experience_brief);
        }
    }
}
