/*
 * Binds interview entries still in progress and lets the user answer pending invitations. The
 * access_atatus value sets the action area. "0" shows a grey-outlined accept label and the decline
 * button, "1" shows a yellow "upcoming" label, and any other value leaves both blank. Accept and
 * decline taps do nothing locally; they post an android.os.Message on the default EventBus, with
 * what 17 or 18 and the entry's did as obj, for a subscriber to handle. Row taps open the job
 * detail screen.
 */
package com.telvafen.user.doudoulai.ui.mine.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.model.PersonalInterviewListEntity;
import com.telvafen.user.doudoulai.network.imageloader.ImageLoader;
import com.telvafen.user.doudoulai.ui.enterprise.EnterpriseJobDetailActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import org.greenrobot.eventbus.EventBus;

public class PersonalOrderIngAdapter extends BaseQuickAdapter<PersonalInterviewListEntity.PasslistBean, BaseViewHolder> {


    public PersonalOrderIngAdapter() {
        super(R.layout.layout_personal_mine_order_ing__item, null);
    }

    /**
     * NewApi is suppressed for Context.getDrawable, which exists only from API level 21.
     */
    @SuppressLint("NewApi")
    @Override
    protected void convert(BaseViewHolder helper, PersonalInterviewListEntity.PasslistBean item) {
        TextView tvName = helper.getView(R.id.name_tv);
        TextView tvPost = helper.getView(R.id.post_tv);
        TextView tvSalary = helper.getView(R.id.salary);
        RoundedImageView roundedImageView = helper.getView(R.id.head_img);
        TextView tvTime = helper.getView(R.id.time);
        TextView tvJieshou = helper.getView(R.id.interview_tv);
        TextView tvWujieshou = helper.getView(R.id.un_accept_tv);
        // Reset on every bind so that a recycled row from a "0" entry does not carry its decline
        // button, label or outline over to another status.
        tvWujieshou.setVisibility(View.GONE);
        tvJieshou.setText("");
        tvJieshou.setBackground(null);
        // The isEmpty check keeps equals from being called on a null status. Label text and color
        // are set only in the two branches below, and other statuses keep the blank text from the
        // reset.
        if (!StringUtils.isEmpty(item.getAccess_atatus())){
            if (item.getAccess_atatus().equals("0")){
                // 接受面试 reads "accept interview". It is shown together with the decline button for
                // a pending invitation.
                tvJieshou.setText("接受面试");
                tvWujieshou.setVisibility(View.VISIBLE);
                tvJieshou.setTextColor(mContext.getResources().getColor(R.color.color_gray_deep));
                tvJieshou.setBackground(mContext.getDrawable(R.drawable.shape_stroke_bk_roud_2_6c7280));
            }else if (item.getAccess_atatus().equals("1")){
                // 即将面试 reads "upcoming interview". In this state the decline button stays hidden.
                tvJieshou.setText("即将面试");
                tvJieshou.setTextColor(mContext.getResources().getColor(R.color.color_FDBF10));
                tvJieshou.setBackground(mContext.getDrawable(R.drawable.shape_stroke_bk_roud_2_fdbf10));

            }
        }
        tvName.setText(item.getCompany_name());
        ImageLoader.getInstance().displayImage(mContext, item.getPhoto_img(), roundedImageView, R.mipmap.icon_avatar);
        tvPost.setText(item.getJobs_name());
        tvSalary.setText(item.getWage_cn());
        tvTime.setText(item.getInterview_time()+"");

        // Global debouncing shares one time window across every globally debounced view, so a tap
        // here also briefly blocks the accept label.
        ClickUtils.applyGlobalDebouncing(tvWujieshou, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status is checked again at click time, so a decline tap posts only while the
                // entry is still pending ("0").
                if ("0".equals(item.getAccess_atatus())){
                    Message msg = Message.obtain();
                    // Subscribers tell decline (18) from accept (17) by what alone. obj carries
                    // the entry's did.
                    msg.what = 18;
                    msg.obj = item.getDid();
                    EventBus.getDefault().post(msg);
                }
            }
        });

        ClickUtils.applyGlobalDebouncing(tvJieshou, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label also accepts taps in the "1" state, but it posts nothing then.
                if ("0".equals(item.getAccess_atatus())){
                    Message msg = Message.obtain();
                    msg.what = 17;
                    msg.obj = item.getDid();
                    EventBus.getDefault().post(msg);
                }
            }
        });

        ClickUtils.applySingleDebouncing(helper.itemView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only taps outside the two action views reach this listener. It sends only the
                // job id, under "job_id".
                Intent intent = new Intent(mContext, EnterpriseJobDetailActivity.class);
                intent.putExtra("job_id", item.getJobs_id());
                ActivityUtils.startActivity(intent);
            }
        });
    }
}
