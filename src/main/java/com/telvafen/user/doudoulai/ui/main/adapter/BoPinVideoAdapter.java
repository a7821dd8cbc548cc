/*
 * Binds a vertical list of short-video posts. Each row shows a cover video player, the poster's
 * avatar and text, a like count and like icon, and then either a job-seeker name line or company
 * details, depending on the poster's type. Data enters through setListData, which replaces the
 * list, or addListData, which appends to it. A like tap is debounced and reported through
 * OnHandleBoPinItemListener; the host then calls updateBoPinItem to flip the local liked flag and
 * redraw that row. Each row's video is set up lazily, and only when the row has a URL and its
 * player is not already playing.
 */
package com.telvafen.user.doudoulai.ui.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.StringUtils;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.model.DouPinDynamicsEntity;
import com.telvafen.user.doudoulai.network.imageloader.ImageLoader;
import com.telvafen.user.doudoulai.ui.doupin.UserDouPinDetailActivity;
import com.telvafen.user.doudoulai.widget.SampleCoverVideo;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:视频页面的适配器
 **/
public class BoPinVideoAdapter extends RecyclerView.Adapter<BoPinVideoAdapter.BoPinVideoViewHolder> {

    /**
     * Owned by the adapter; callers' items are added into it with addAll, so a later change to the
     * caller's list is not shown until it is passed in again.
     */
    private List<DouPinDynamicsEntity> list = new ArrayList<>();

    @NonNull
    @Override
    public BoPinVideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_doupin_video_item, parent, false);
        return new BoPinVideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BoPinVideoViewHolder holder, int position) {
        // position indexes straight into list, so list must hold exactly the items the
        // RecyclerView was last notified about.
        DouPinDynamicsEntity info = list.get(position);
        holder.tvUserBrief.setText(info.getContent());
        ImageLoader.getInstance().displayImage(holder.itemView.getContext(), info.getAvatars(), holder.ivUserAvatar, R.mipmap.avatar_male);
        holder.tvLikeCount.setText(info.getDianzan());
        //是否点赞操作
        if (info.getIs_dianzhan() == 0) {
            //0标识未点赞
            holder.ivLike.setImageResource(R.mipmap.icon_video_like);
            // The selected state is kept in step with the liked flag, so a selector-based style
            // agrees with the icon.
            holder.ivLike.setSelected(false);
        } else {
            holder.ivLike.setImageResource(R.mipmap.icon_video_like_selected);
            holder.ivLike.setSelected(true);
        }
        String utype = info.getUtype();
        // Type "2" takes the job-seeker layout; any other value, including null, takes the company
        // layout. Holders are reused, so each branch resets every view whose visibility the other
        // branch changes.
        if ("2".equals(utype)) {
            //求职者
            //处理工作地点和公司信息
            if (holder.tvCompanyAddress.getVisibility() != View.GONE) {
                holder.tvCompanyAddress.setVisibility(View.GONE);
            }
            if (holder.layoutCompanyInfo.getVisibility() != View.GONE) {
                holder.layoutCompanyInfo.setVisibility(View.GONE);
            }
            if (holder.tvUserName.getVisibility() != View.VISIBLE) {
                holder.tvUserName.setVisibility(View.VISIBLE);
            }
            // For example, username "A" and position "B" show as "A·B".
            holder.tvUserName.setText(info.getUsername() + "·" + info.getPosition());

            holder.tvEnter.setText("进入简历>>");
        } else {
            //企业
            //处理工作地点和公司信息
            if (holder.tvCompanyAddress.getVisibility() != View.VISIBLE) {
                holder.tvCompanyAddress.setVisibility(View.VISIBLE);
            }
            if (holder.layoutCompanyInfo.getVisibility() != View.VISIBLE) {
                holder.layoutCompanyInfo.setVisibility(View.VISIBLE);
            }
            if (holder.tvUserName.getVisibility() != View.GONE) {
                holder.tvUserName.setVisibility(View.GONE);
            }

            holder.tvEnter.setText("进入职位>>");

            holder.tvCompanyPosition.setText(info.getPosition());

        }
        //封面
        holder.coverVideo.loadCoverImage(info.getCover(), R.mipmap.icon_company_img);

        // A row whose player is already playing keeps its current setup, so a rebind (such as
        // after a like toggle) does not restart it; a null or empty URL leaves the player as it
        // was.
        final String url = info.getVideo_url();
        if (!StringUtils.isEmpty(url) && !holder.coverVideo.isInPlayingState()) {
            holder.coverVideo.setUpLazy(url, true, null,null, "");
            // Records the row index on the player, so the playing item can be matched to its row.
            holder.coverVideo.setPlayPosition(position);
        }
        //单击控件事件处理
        ClickUtils.applySingleDebouncing(new View[]{holder.ivUserAvatar, holder.tvEnter, holder.ivLike}, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.iv_user_avatar) {
                    // Passes the poster type, not the post id, to the detail screen.
                    UserDouPinDetailActivity.startUserDouPinDetailActivity(view.getContext(), utype);
                } else if (view.getId() == R.id.tv_enter_resume) {

                } else if (view.getId() == R.id.iv_video_like) {
                    // Only reports the tap; the icon changes only when the host calls
                    // updateBoPinItem.
                    if (onHandleBoPinItemListener != null) {
                        onHandleBoPinItemListener.onLikeItem(info.getId(), info.getUtype());
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Replaces the contents: null or empty input clears the list. A full refresh is signalled in
     * every case.
     */
    public void setListData(List<DouPinDynamicsEntity> data) {
        if (data != null && !data.isEmpty()) {
            if (!this.list.isEmpty()) {
                this.list.clear();
            }
            this.list.addAll(data);
        } else {
            if (!this.list.isEmpty()) {
                this.list.clear();
            }
        }
        this.notifyDataSetChanged();
    }

    /**
     * Appends and notifies only the new range; for example, with 10 rows and 5 new ones, positions
     * 10 to 14 are inserted. Null or empty input does nothing, not even a notify.
     */
    public void addListData(List<DouPinDynamicsEntity> data) {
        if (data != null && !data.isEmpty()) {
            int startPos = this.list.size();
            this.list.addAll(data);
            this.notifyItemRangeInserted(startPos, data.size());
        }
    }

    /**
     * Finds the first row matching both id and poster type, flips its liked flag between 0 and 1,
     * and redraws that row. With no match, nothing changes. The like count text is not changed
     * here.
     */
    public void updateBoPinItem(String id, String type) {
        if (list == null || list.isEmpty()) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            DouPinDynamicsEntity infoEntity = list.get(i);
            if (infoEntity.getId().equals(id) && infoEntity.getUtype().equals(type)) {
                // The rebind runs on a later layout pass, so it sees the flag flipped below even
                // though the notify comes first.
                notifyItemChanged(i);
                //修改本地数据
                if (infoEntity.getIs_dianzhan() == 0) {
                    infoEntity.setIs_dianzhan(1);
                } else {
                    infoEntity.setIs_dianzhan(0);
                }
                break;
            }
        }
    }

    /**
     * Optional; while it is null, like taps are ignored.
     */
    private OnHandleBoPinItemListener onHandleBoPinItemListener;

    public void setOnHandleBoPinItemListener(OnHandleBoPinItemListener onHandleBoPinItemListener) {
        this.onHandleBoPinItemListener = onHandleBoPinItemListener;
    }

    public static final class BoPinVideoViewHolder extends RecyclerView.ViewHolder {

        SampleCoverVideo coverVideo;
        CircleImageView ivUserAvatar;
        ImageView ivLike;
        TextView tvLikeCount;
        ImageView ivComment;
        TextView tvCommentCount;
        TextView tvUserName;
        TextView tvUserBrief;
        TextView tvEnter;
        TextView tvCompanyAddress;
        View layoutCompanyInfo;
        ImageView ivCompanyLogo;
        TextView tvCompanyName;
        TextView tvCompanyPosition;

        public BoPinVideoViewHolder(@NonNull View itemView) {
            super(itemView);
            // Player settings are applied once, when the holder is created, so they carry over to
            // every item this holder later shows.
            coverVideo = itemView.findViewById(R.id.video_player);
            //初始化定制界面图标
            coverVideo.getBackButton().setVisibility(View.GONE);
            //失去焦点是否释放视频资源
            coverVideo.setReleaseWhenLossAudio(false);
            //切换全屏是否使用全屏动画
            coverVideo.setShowFullAnimation(false);
            //切换全屏是否支持滑动调整进度,亮度，音量相关
            coverVideo.setIsTouchWiget(false);

            ivUserAvatar = itemView.findViewById(R.id.iv_user_avatar);
            ivLike = itemView.findViewById(R.id.iv_video_like);
            tvLikeCount = itemView.findViewById(R.id.tv_video_like_count);
            ivComment = itemView.findViewById(R.id.iv_video_comment);
            tvCommentCount = itemView.findViewById(R.id.tv_video_comment_count);
            tvUserName = itemView.findViewById(R.id.tv_user_name);
            tvUserBrief = itemView.findViewById(R.id.tv_user_brief);
            tvEnter = itemView.findViewById(R.id.tv_enter_resume);
            tvCompanyAddress = itemView.findViewById(R.id.tv_company_address);
            layoutCompanyInfo = itemView.findViewById(R.id.layout_company_info);
            ivCompanyLogo = itemView.findViewById(R.id.iv_company_logo);
            tvCompanyName = itemView.findViewById(R.id.tv_company_name);
            tvCompanyPosition = itemView.findViewById(R.id.tv_position_name);
        }
    }

    /**
     * Implemented by the host to send a like toggle; type is the item's poster type string, which
     * updateBoPinItem later needs together with the id.
     */
    public interface OnHandleBoPinItemListener {
        void onLikeItem(String id, String type);
    }

}
