/*
 * Renders one section of a resume detail screen inside a vlayout DelegateAdapter. Each instance is
 * fixed to one view type: 1 is the user header, 2 a section title, 3 work or project experience,
 * and 4 education. It reports that type for every position. The owner builds an instance with a
 * type and count, or with a title, then calls setData or one of the list setters, which store the
 * data and reset the row count. onCreateViewHolder inflates the layout for the type, the holder
 * looks up that layout's views, and onBindViewHolder sends each row to the matching fill method.
 */
package com.telvafen.user.doudoulai.ui.mine.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.blankj.utilcode.util.StringUtils;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.model.ResumeDetailEntity;
import com.telvafen.user.doudoulai.network.imageloader.ImageLoader;
import com.telvafen.user.doudoulai.util.ListUtils;

import java.util.List;

public class ResumeDetailAdapter extends DelegateAdapter.Adapter<ResumeDetailAdapter.ResumeDetailViewHolder> {

    /**
     * Single view type for every row of this instance; getItemViewType returns it, so it also
     * picks the layout and the bind path.
     */
    private int viewType;
    /**
     * Row count returned by getItemCount; setData sets it to 1, and each list setter sets it to
     * the list size, or to 0 for a null or empty list.
     */
    private int viewCount;

    private List<ResumeDetailEntity.EducationListBean> mEducationList;
    private List<ResumeDetailEntity.WorkListBean> mWorkList;
    private List<ResumeDetailEntity.ProjectListBean> mProjectList;
    private String title;
    /**
     * Source for the type 1 user header, set by setData.
     */
    ResumeDetailEntity mDetailEntity;

    public ResumeDetailAdapter(int type, int count) {

        this.viewType = type;
        this.viewCount = count;
    }

    /**
     * Title section: type 2 with exactly one row.
     */
    public ResumeDetailAdapter(String titleStr) {

        this.title = titleStr;
        viewType = 2;
        viewCount = 1;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Each delegate adapter gives vlayout a helper for its own section; a LinearLayoutHelper
        // stacks this section's rows in one column.
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public ResumeDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType ) {
        View view = null;
        if (viewType == 1){
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_resume_detail_user_item, parent, false);
        } else if (viewType == 2){
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_resume_detail_title_item, parent, false);
        } else if (viewType == 3){
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_resume_detail_experience_item, parent, false);
        } else if (viewType == 4){
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_resume_detail_education_item, parent, false);
        }
        // A type outside 1 to 4 leaves view null, so null is returned instead of a holder.
        return view != null ? new ResumeDetailViewHolder(view, viewType) : null;

    }

    @Override
    public void onBindViewHolder(@NonNull ResumeDetailViewHolder holder, int position) {
        // Switches on the field, not on the holder, so it matches the layout inflated for this
        // instance; each fill method touches only views the holder looked up for that type.
        if (viewType == 1){
            setUserInfoData(holder, position);
        } else if (viewType == 2){
            // A null or empty title leaves whatever text the title layout already has.
            if (!TextUtils.isEmpty(title)){
                holder.tvTitle.setText(title);
            }
        } else if (viewType == 3){
            setExperienceData(holder, position);
        } else if (viewType == 4){
            setEducationData(holder, position);
        }
    }

    private void setUserInfoData(ResumeDetailViewHolder holder, int position) {
        // With no entity set, a recycled header keeps its previous contents; position is not used
        // because the header is a single row.
        if (mDetailEntity != null){
            ImageLoader.getInstance().displayImage(holder.itemView.getContext(),mDetailEntity.getPhoto_img() , holder.ivUserAvatar, R.mipmap.icon_avatar);
            holder.tvUserName.setText("" +mDetailEntity.getFullname());
            holder.tvJobEducation.setText("" +mDetailEntity.getEducation_cn());
            holder.tvJobExperience.setText("" +mDetailEntity.getExperience_cn());
            holder.tvUserAge.setText(mDetailEntity.getAge() + "岁");
            // Intention and wage are joined with three spaces, as are district and current status
            // on the next line.
            holder.tvJobInfo.setText(mDetailEntity.getIntention_jobs() +"   "+ mDetailEntity.getWage_cn());
            holder.tvJobStatus.setText(mDetailEntity.getDistrict_cn() + "   " +mDetailEntity.getCurrent_cn());
            holder.tvUserAdvantage.setText("" +mDetailEntity.getSpecialty());
        }
    }

    private void setExperienceData(ResumeDetailViewHolder holder, int position) {
        // Work entries take precedence: project entries are shown only when the work list is null
        // or empty, and the row is hidden when both are. position indexes straight into the chosen
        // list, whose size the setters copy into viewCount.
        if (ListUtils.getSize(mWorkList) > 0){
            // Visibility is set back to VISIBLE because a recycled holder may have been hidden by
            // the GONE branch.
            holder.itemView.setVisibility(View.VISIBLE);
            holder.tvCompanyName.setText("" +mWorkList.get(position).getCompanyname());
            // A todate of "1" ends the range with 至今 instead of an end date; any other value,
            // including empty, prints end year and month, so start Y, M and end E, N give "Y.M -
            // E.N".
            if(!StringUtils.isEmpty(mWorkList.get(position).getTodate())){
                if(mWorkList.get(position).getTodate().equals("1")){
                    holder.tvJobTimes.setText(mWorkList.get(position).getStartyear() + "." + mWorkList.get(position).getStartmonth() +" - "+ "至今");
                }else{
                    holder.tvJobTimes.setText(mWorkList.get(position).getStartyear() + "." + mWorkList.get(position).getStartmonth() +" - "+ mWorkList.get(position).getEndyear() + "." + mWorkList.get(position).getEndmonth());
                }
            }else{
                holder.tvJobTimes.setText(mWorkList.get(position).getStartyear() + "." + mWorkList.get(position).getStartmonth() +" - "+ mWorkList.get(position).getEndyear() + "." + mWorkList.get(position).getEndmonth());
            }

            holder.tvJobName.setText(mWorkList.get(position).getJobs());
            holder.tvJobExperienceInfo.setText(mWorkList.get(position).getAchievements());
        }else if (ListUtils.getSize(mProjectList) > 0){
            holder.itemView.setVisibility(View.VISIBLE);
            holder.tvCompanyName.setText("" +mProjectList.get(position).getProjectname());
            if(!StringUtils.isEmpty(mProjectList.get(position).getTodate())){
                if(mProjectList.get(position).getTodate().equals("1")){
                    holder.tvJobTimes.setText(mProjectList.get(position).getStartyear() + "." + mProjectList.get(position).getStartmonth() +" - "+ "至今");
                }else{
                    holder.tvJobTimes.setText(mProjectList.get(position).getStartyear() + "." + mProjectList.get(position).getStartmonth() +" - "+ mProjectList.get(position).getEndyear() + "." + mProjectList.get(position).getEndmonth());
                }
            }else{
                holder.tvJobTimes.setText(mProjectList.get(position).getStartyear() + "." + mProjectList.get(position).getStartmonth() +" - "+ mProjectList.get(position).getEndyear() + "." + mProjectList.get(position).getEndmonth());
            }

            holder.tvJobName.setText(mProjectList.get(position).getRole());
            holder.tvJobExperienceInfo.setText(mProjectList.get(position).getDescription());
        }else {
            holder.itemView.setVisibility(View.GONE);
        }
    }

    private void setEducationData(ResumeDetailViewHolder holder, int position) {
        // Education rows follow the same visibility and todate rule as experience rows, filling
        // school, speciality and study period.
        if (ListUtils.getSize(mEducationList) > 0){
            holder.itemView.setVisibility(View.VISIBLE);
            holder.tvSchoolName.setText(mEducationList.get(position).getSchool());
            holder.tvSubject.setText("" + mEducationList.get(position).getSpeciality());
            if(!StringUtils.isEmpty(mEducationList.get(position).getTodate())){
                if(mEducationList.get(position).getTodate().equals("1")){
                    holder.tvStudyTimes.setText(mEducationList.get(position).getStartyear() + "." + mEducationList.get(position).getStartmonth() +" - "+ "至今");
                }else{
                    holder.tvStudyTimes.setText(mEducationList.get(position).getStartyear() + "." + mEducationList.get(position).getStartmonth() +" - "+ mEducationList.get(position).getEndyear() + "." + mEducationList.get(position).getEndmonth());
                }
            }else{
                holder.tvStudyTimes.setText(mEducationList.get(position).getStartyear() + "." + mEducationList.get(position).getStartmonth() +" - "+ mEducationList.get(position).getEndyear() + "." + mEducationList.get(position).getEndmonth());
            }
        }else {
            holder.itemView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return viewCount;
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    /**
     * None of the setters calls a notify method, so rows already on screen change only when the
     * owner notifies the adapter.
     */
    public void setData(ResumeDetailEntity detailEntity) {
        // The count is one row even when detailEntity is null.
        mDetailEntity = detailEntity;
        this. viewCount = 1;
    }

    public void setEducationList(List<ResumeDetailEntity.EducationListBean> educationList) {
        // A null or empty list drops the count to 0 but keeps any list stored earlier; the work
        // and project setters below follow the same rule.
        if (ListUtils.getSize(educationList) > 0){
            mEducationList = educationList;
            this. viewCount = mEducationList.size();
        }else {
            this.viewCount = 0;
        }



    }

    public void setWorkList(List<ResumeDetailEntity.WorkListBean> workList) {
        if (ListUtils.getSize(workList) > 0){
            mWorkList = workList;
            this. viewCount = mWorkList.size();
        }else {
            this.viewCount = 0;
        }

    }

    public void setProjectList(List<ResumeDetailEntity.ProjectListBean> projectList) {
        if (ListUtils.getSize(projectList) > 0){
            mProjectList = projectList;
            this. viewCount = mProjectList.size();
        }else {
            this.viewCount = 0;
        }

    }


    /**
     * Holds only the views of the layout for its type; the others stay null, so a holder must be
     * bound with the same type it was built for.
     */
    public static final class ResumeDetailViewHolder extends RecyclerView.ViewHolder {


        TextView tvUserName;
        ImageView ivUserAvatar;
        TextView tvJobExperience;
        TextView tvJobEducation;
        TextView tvUserAge;
        TextView tvJobInfo;
        TextView tvJobStatus;
        TextView tvUserAdvantage;
        TextView tvTitle;
        TextView tvCompanyName;
        TextView tvJobTimes;
        TextView tvJobName;
        TextView tvJobExperienceInfo;

        TextView tvSchoolName;
        TextView tvStudyTimes;
        TextView tvSubject;


        public ResumeDetailViewHolder(@NonNull View itemView, int viewType) {
            super(itemView);
            if (viewType == 1){
                tvUserName = itemView.findViewById(R.id.tv_user_name);
                ivUserAvatar = itemView.findViewById(R.id.iv_user_avatar);
                tvJobExperience = itemView.findViewById(R.id.tv_job_experience);
                tvJobEducation = itemView.findViewById(R.id.tv_job_education);
                tvUserAge = itemView.findViewById(R.id.tv_user_age);
                tvJobInfo = itemView.findViewById(R.id.tv_job_info);
                tvJobStatus = itemView.findViewById(R.id.tv_user_job_status);
                tvUserAdvantage = itemView.findViewById(R.id.tv_user_advantage);
            } else if (viewType == 2){
                tvTitle = itemView.findViewById(R.id.tv_title);
            } else if (viewType == 3){
                tvCompanyName = itemView.findViewById(R.id.tv_job_company_name);
                tvJobTimes = itemView.findViewById(R.id.tv_job_times);
                tvJobName = itemView.findViewById(R.id.tv_job_position_name);
                tvJobExperienceInfo = itemView.findViewById(R.id.tv_job_experience_info);
            } else  if (viewType == 4){
                tvSchoolName = itemView.findViewById(R.id.tv_school_name);
                tvStudyTimes = itemView.findViewById(R.id.tv_study_times);
                tvSubject = itemView.findViewById(R.id.tv_subject);
            }

        }
    }
}
