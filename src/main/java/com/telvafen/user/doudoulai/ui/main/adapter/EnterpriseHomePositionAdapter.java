/*
 * A vlayout section that shows either a single title row (type 1) or a list of an enterprise's job
 * postings (type 2); every row in one section shares one view type. The host gives the type and
 * count at construction, then calls setTitle for a title section, or setOperationList or
 * setCloseList for a posting list. Each of these overwrites viewCount and triggers a refresh. Open
 * postings are drawn in normal colors and open the job detail screen, while closed postings are
 * drawn grey and also pass job_type 1. nature chooses between the wage text and a money, type and
 * settlement string.
 */
package com.telvafen.user.doudoulai.ui.main.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.Utils;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.model.EnterprisePositionListEntity;
import com.telvafen.user.doudoulai.ui.enterprise.EnterpriseJobDetailActivity;
import com.telvafen.user.doudoulai.util.ListUtils;

import java.util.List;

public class EnterpriseHomePositionAdapter extends DelegateAdapter.Adapter<EnterpriseHomePositionAdapter.EnterpriseHomePositionViewHolder> {

    /**
     * 1 means the title row and 2 a posting row; the same value is returned for every position.
     */
    private int viewType;
    /**
     * Overwritten by setTitle (1) and by the list setters (the list size, or 0 when the list is
     * empty).
     */
    private int viewCount;
    /**
     * 62 selects the wage_cn text; any other value builds the salary from money, type and
     * settlement.
     */
    private int nature = 62;
    private String title;

    //企业端的数据
    private EnterprisePositionListEntity mEntity;
    private List<EnterprisePositionListEntity.ListBean> mOperationList; //开放的岗位列表
    private List<EnterprisePositionListEntity.ListBean> mCloseList; //关闭的岗位列表

    public EnterpriseHomePositionAdapter(int viewType, int viewCount) {
        this.viewType = viewType;
        this.viewCount = viewCount;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    /**
     * Chooses the layout by viewType: 1 inflates the title layout and 2 the posting layout, and
     * the holder looks up only that layout's views.
     */
    @NonNull
    @Override
    public EnterpriseHomePositionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_enterprise_home_position_title_item, parent, false);
        } else if (viewType == 2) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_enterprise_home_position_item, parent, false);
        }
        if (view != null) {
            return new EnterpriseHomePositionViewHolder(view, viewType);
        }
       return null;
    }

    @Override
    public void onBindViewHolder(@NonNull EnterpriseHomePositionViewHolder holder, int position) {
        // Branches on the adapter's viewType field rather than on the holder, which agrees because
        // every row reports that same type. An empty title leaves the text that was there before.
        if (viewType == 1) {
            if (!TextUtils.isEmpty(title)) {
                holder.tvTitle.setText(title);
            }
        } else if (viewType == 2) {
            setPostitionItemData(holder, position);
        }
    }

    /**
     * Fills a posting row from mOperationList and then from mCloseList. When both lists are
     * non-empty, the closed entry at the same position overwrites the open one's text, colors and
     * click handler.
     */
    @SuppressLint("NewApi")
    private void setPostitionItemData(EnterpriseHomePositionViewHolder holder, final  int position) {
        if (ListUtils.getSize(mOperationList) > 0) {
            // Colors are set on every bind because a recycled row may last have shown a grey
            // closed posting; Context.getColor(int) needs API 23, which is why the NewApi lint
            // check is suppressed.
            holder.tvPositionName.setTextColor(Utils.getApp().getColor(R.color.text_color));
            holder.tvPositionSalary.setTextColor(Utils.getApp().getColor(R.color.color_FDBF10));

            holder.tvPositionName.setText(mOperationList.get(position).getJobs_name());
            // For example, nature 62 shows wage_cn as it is; otherwise money "M", type "T" and
            // settlement "S" become "M T  S", with one space and then two.
            if (nature == 62) {
                holder.tvPositionSalary.setText(mOperationList.get(position).getWage_cn());
            } else {
                holder.tvPositionSalary.setText(mOperationList.get(position).getMoney() + " " + mOperationList.get(position).getType() + "  " + mOperationList.get(position).getSettlement());
            }
            holder.tvPositionAddress.setText(mOperationList.get(position).getDistrict_cn());
            holder.tvPositionEducation.setText(mOperationList.get(position).getEducation_cn());
            holder.tvPositionExperience.setText(mOperationList.get(position).getExperience_cn());

            // The click reads the list at the captured position when it fires, so the list must
            // still hold that index then.
            ClickUtils.applySingleDebouncing(holder.itemView, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(view.getContext(), EnterpriseJobDetailActivity.class);
                    intent.putExtra("job_id", mOperationList.get(position).getId());
                    ActivityUtils.startActivity(intent);
                }
            });

        }
        if (ListUtils.getSize(mCloseList) > 0) {
            holder.tvPositionName.setTextColor(Utils.getApp().getColor(R.color.color_9198A8));
            holder.tvPositionSalary.setTextColor(Utils.getApp().getColor(R.color.color_9198A8));

            holder.tvPositionName.setText(mCloseList.get(position).getJobs_name());
            if (nature == 62) {
                holder.tvPositionSalary.setText(mCloseList.get(position).getWage_cn());
            } else {
                holder.tvPositionSalary.setText(mCloseList.get(position).getMoney() + " " + mCloseList.get(position).getType() + "  " + mCloseList.get(position).getSettlement());
            }
            holder.tvPositionAddress.setText(mCloseList.get(position).getDistrict_cn());
            holder.tvPositionEducation.setText(mCloseList.get(position).getEducation_cn());
            holder.tvPositionExperience.setText(mCloseList.get(position).getExperience_cn());

            ClickUtils.applySingleDebouncing(holder.itemView, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(view.getContext(), EnterpriseJobDetailActivity.class);
                    intent.putExtra("job_id", mCloseList.get(position).getId());
                    // Only closed postings send job_type 1; open ones leave it out.
                    intent.putExtra("job_type", 1); //跳转职位详情的标记
                    ActivityUtils.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Ignores position; every row in the section has the same type.
        return viewType;
    }

    @Override
    public int getItemCount() {
        return viewCount;
    }

    /**
     * Takes effect on the next bind; no refresh is triggered here.
     */
    public void setNature(int nature) {
        this.nature = nature;
    }

    /**
     * Turns the section into one title row and redraws position 0, overriding the type and count
     * given at construction.
     */
    public void setTitle(String title) {
        this.title = title;
        this.viewCount = 1;
        this.viewType = 1;
        notifyItemChanged(0);
    }

    public void setPositionData(EnterprisePositionListEntity mEntity) {
        this.mEntity = mEntity;
    }

    /**
     * A non-empty list replaces the stored one and sets the row count to its size. Null or empty
     * input sets the count to 0 but keeps the previous list. A full refresh follows in both cases.
     * viewType is left as it was, so it must already be 2 for posting rows.
     */
    public void setOperationList(List<EnterprisePositionListEntity.ListBean> operationList) {
        if (ListUtils.getSize(operationList) > 0) {
            this.mOperationList = operationList;
            this.viewCount = this.mOperationList.size();
        } else {
            this.viewCount = 0;
        }
        notifyDataSetChanged();
    }

    /**
     * Same rules as setOperationList, for closed postings; for example, 3 closed entries give
     * viewCount 3.
     */
    public void setCloseList(List<EnterprisePositionListEntity.ListBean> closeList) {
        if (ListUtils.getSize(closeList) > 0) {
            this.mCloseList = closeList;
            this.viewCount = this.mCloseList.size();
        } else {
            this.viewCount = 0;
        }
        notifyDataSetChanged();
    }

    /**
     * Declares fields for both layouts, but only those of the holder's view type are looked up;
     * the others stay null.
     */
    public static final class EnterpriseHomePositionViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle;

        TextView tvPositionName;
        TextView tvPositionSalary;
        TextView tvPositionAddress;
        TextView tvPositionEducation;
        TextView tvPositionExperience;

        public EnterpriseHomePositionViewHolder(@NonNull View itemView, int viewType) {
            super(itemView);
            if (viewType == 1) {
                tvTitle = itemView.findViewById(R.id.tv_title);
            } else if (viewType == 2) {
                tvPositionName = itemView.findViewById(R.id.tv_position_name);
                tvPositionSalary = itemView.findViewById(R.id.tv_position_salary);
                tvPositionAddress = itemView.findViewById(R.id.tv_position_address);
                tvPositionEducation = itemView.findViewById(R.id.tv_position_education);
                tvPositionExperience = itemView.findViewById(R.id.tv_position_experience);
            }
        }
    }
}
