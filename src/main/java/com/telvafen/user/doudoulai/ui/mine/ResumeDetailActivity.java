/*
 * Shows one resume to a company user and lets them favourite it, invite the candidate to an
 * interview or start a contact check. The resume id comes from the intent, and each onResume asks
 * the presenter to load it again. The loaded entity arrives through setResumeData, which updates
 * the favourite icon, the invite label and four list adapters. These adapters sit in a vlayout
 * DelegateAdapter in a fixed order. The favourite and invite handlers read mDetailEntity, so they
 * act only after data has been set.
 */
package com.telvafen.user.doudoulai.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseActivity;
import com.telvafen.user.doudoulai.model.ResumeDetailEntity;
import com.telvafen.user.doudoulai.ui.enterprise.EnterpriseInvitationInterviewActivity;
import com.telvafen.user.doudoulai.ui.mine.adapter.ResumeDetailAdapter;
import com.telvafen.user.doudoulai.ui.mine.presenter.ResumeDetailPresenter;
import com.telvafen.user.doudoulai.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 简历详情
 */
public class ResumeDetailActivity extends BaseActivity<ResumeDetailPresenter> implements View.OnClickListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.bt_chat)
    TextView tvChat;

    @BindView(R.id.bt_invite)
    TextView tvInvite;
    /**
     * The last entity passed to setResumeData. It is null until then, and while it is null the
     * invite and favourite taps do nothing.
     */
    private ResumeDetailEntity mDetailEntity;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_resume_detail;
    }

    /**
     * After initRecyclerView, each field refers to the last adapter created for its section, the
     * one setResumeData fills. The heading adapters are held only in the delegate's list.
     */
    private ResumeDetailAdapter userAdapter;
    private ResumeDetailAdapter experienceAdapter;
    private ResumeDetailAdapter projectAdapter;
    private ResumeDetailAdapter educationAdapter;

    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {
        titleBar.setTitle("简历详情");
        if (getIntent() != null) {
            id = getIntent().getStringExtra("id");
        }
        initRecyclerView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume rather than once, so the screen asks for fresh data each time it
        // comes back to the front.
        presenter.companyResumeShow(id);
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public ResumeDetailPresenter newPresenter() {
        return new ResumeDetailPresenter();
    }

    private void initRecyclerView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);

        // The order here is the display order: the user block, then a heading and a list for work,
        // for projects and for education in turn.
        List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
        userAdapter = new ResumeDetailAdapter(1, 1);
        adapters.add(userAdapter);

        experienceAdapter = new ResumeDetailAdapter("工作经历");
        adapters.add(experienceAdapter);

        experienceAdapter = new ResumeDetailAdapter(3, 2);
        adapters.add(experienceAdapter);

        projectAdapter = new ResumeDetailAdapter("项目经验");
        adapters.add(projectAdapter);

        projectAdapter = new ResumeDetailAdapter(3, 2);
        adapters.add(projectAdapter);

        educationAdapter = new ResumeDetailAdapter("教育经历");
        adapters.add(educationAdapter);

        educationAdapter = new ResumeDetailAdapter(4, 1);
        adapters.add(educationAdapter);
        delegateAdapter.addAdapters(adapters);
    }

    @Override
    public void setEventListener() {
        // Global debouncing also ignores a tap on one button that comes shortly after a tap on the
        // other.
        ClickUtils.applyGlobalDebouncing(tvInvite, this);
        ClickUtils.applyGlobalDebouncing(tvChat, this);
    }

    /**
     * 详情
     *
     * @param data
     */
    public void setResumeData(ResumeDetailEntity data) {
        mDetailEntity = data;
        // is_favor "1" means favourited. Any other value shows the un-favourited icon.
        if (data.getIs_favor().equals("1")) {
            setIsCollect(1);
        } else {
            setIsCollect(0);
        }

        // Only the values 0, 1 and 2 change the invite label; any other value keeps the previous
        // text.
        if (data.getIs_inter().equals("0")) {
            tvInvite.setText("邀面试");
        } else if (data.getIs_inter().equals("1")) {
            tvInvite.setText("已邀请");
        } else if (data.getIs_inter().equals("2")) {
            tvInvite.setText("已拒绝");
        }
        userAdapter.setData(data);
        // A section's list is passed on only when ListUtils reports at least one item, yet all
        // four adapters are notified.
        if (ListUtils.getSize(data.getWork_list()) > 0) experienceAdapter.setWorkList(data.getWork_list());
        if (ListUtils.getSize(data.getProject_list()) > 0) projectAdapter.setProjectList(data.getProject_list());
        if (ListUtils.getSize(data.getEducation_list()) > 0)
            educationAdapter.setEducationList(data.getEducation_list());
        userAdapter.notifyDataSetChanged();
        experienceAdapter.notifyDataSetChanged();
        projectAdapter.notifyDataSetChanged();
        educationAdapter.notifyDataSetChanged();
    }

    /**
     * 是否收藏
     *
     * @param is 0：未收藏，1：已收藏
     */
    public void setIsCollect(int is) {
        // Clearing first stops repeated calls from stacking extra icons on the title bar.
        titleBar.removeAllRightView();
        if (is == 1) {
            titleBar.addRightImage(R.mipmap.icon_collect_selected, "已收藏", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDetailEntity != null) {
                        // Removing a favourite uses the entity's y_id, while adding one uses its
                        // id.
                        presenter.delCompanyResumeFavor(mDetailEntity.getY_id());
                    }
                }
            });
        } else {
            titleBar.addRightImage(R.mipmap.icon_collect, "收藏", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDetailEntity != null) {
                        presenter.companyResumeFavor(mDetailEntity.getId());
                    }
                }
            });
        }
    }

    /**
     * The resume id from the intent. It is used for each reload and passed as resume_id to the
     * invitation screen.
     */
    private String id;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.bt_invite:
                if (mDetailEntity == null) return;
                // The invitation screen opens only while is_inter is "0"; for any other value the
                // tap does nothing.
                if (mDetailEntity.getIs_inter().equals("0")) {    //邀请面试
                    Intent intent = new Intent(this, EnterpriseInvitationInterviewActivity.class);
                    intent.putExtra("job_id", mDetailEntity.getJobs_id());
                    intent.putExtra("resume_id", id);
                    ActivityUtils.startActivity(intent);
                }
                break;
            case R.id.bt_chat:
                // Reads the entity from the presenter rather than from mDetailEntity, and passes
                // its uid to companyCheckContact.
                ResumeDetailEntity data = presenter.getResumeDetail();
                if (data != null) {
                    presenter.companyCheckContact(data.getUid());
                }
                break;
        }
    }
}
