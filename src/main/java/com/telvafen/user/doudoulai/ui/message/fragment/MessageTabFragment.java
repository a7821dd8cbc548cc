/*
 * Shows one of four lists in a single refreshable recycler view, chosen by the integer "tab_type"
 * argument. setArguments stores the type, then initViewData passes it to the presenter, attaches
 * the matching adapter and starts an automatic refresh. A refresh on type 0 reloads chat
 * conversations, while other types ask the presenter for page 1, and load-more asks for the page
 * number the recycler tracks. The presenter answers through the paging methods and the list
 * setters, and each setter works only for the type whose adapter was created.
 */
package com.telvafen.user.doudoulai.ui.message.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseFragment;
import com.telvafen.user.doudoulai.model.CompanyResumesApplyEntity;
import com.telvafen.user.doudoulai.model.EnterpriseInterstResumeEntity;
import com.telvafen.user.doudoulai.model.JobsFavoryEntity;
import com.telvafen.user.doudoulai.ui.main.adapter.EnterpriseHomeResumeAdapter;
import com.telvafen.user.doudoulai.ui.main.adapter.EnterpriseMessageTabAdapter;
import com.telvafen.user.doudoulai.ui.main.presenter.MessageTabPresenter;
import com.telvafen.user.doudoulai.ui.mine.adapter.EnterpriseOrderResumeAdapter;
import com.telvafen.user.doudoulai.ui.mine.adapter.PersonalCollectPositionAdapter;
import com.telvafen.user.doudoulai.widget.RefreshRecyclerView;
import com.hyphenate.chat.EMConversation;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class MessageTabFragment extends BaseFragment<MessageTabPresenter> {


    @BindView(R.id.rv_message_tab)
    RefreshRecyclerView mRvMessageTab;
    /**
     * List selector: 0 conversations, 1 EnterpriseOrderResumeAdapter, 2
     * PersonalCollectPositionAdapter, 3 EnterpriseHomeResumeAdapter; it stays 0 unless
     * setArguments is called.
     */
    private int type = 0;
    private PersonalCollectPositionAdapter personalCollectPositionAdapter;
    private EnterpriseHomeResumeAdapter mInterstAdapter;
    private EnterpriseOrderResumeAdapter resumeAdapter;

    private EnterpriseMessageTabAdapter msgAdapter;

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        // Bundle.getInt returns 0 when "tab_type" is absent, so a missing key gives the
        // conversation tab.
        type = args.getInt("tab_type");
    }

    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {
        // The presenter gets the type before autoRefresh, because the refresh callback calls
        // presenter methods straight away.
        presenter.setType(type);
        initRefreshRecyclerView();
        mRvMessageTab.autoRefresh();
    }

    private void initRefreshRecyclerView() {
        mRvMessageTab.setLayoutManager(new LinearLayoutManager(getContext()));
        // A type outside 0..3 matches no case, so no adapter is attached.
        switch (type) {
            case 0:
                msgAdapter = new EnterpriseMessageTabAdapter();
                mRvMessageTab.setAdapter(msgAdapter);
                // Conversations arrive as one whole list through setChatMsgList, so paging is
                // turned off for this tab.
                mRvMessageTab.setEnableLoadMore(false);
                break;
            case 1:
                resumeAdapter = new EnterpriseOrderResumeAdapter();
                mRvMessageTab.setAdapter(resumeAdapter);
                break;
            case 2:
                personalCollectPositionAdapter = new PersonalCollectPositionAdapter();
                mRvMessageTab.setAdapter(personalCollectPositionAdapter);
                break;
            case 3:
                mInterstAdapter = new EnterpriseHomeResumeAdapter();
                mRvMessageTab.setAdapter(mInterstAdapter);
                break;
        }
        mRvMessageTab.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number lives in the recycler view and is moved forward by the presenter
                // through addPageNumber or setPageNumber.
                presenter.getData(mRvMessageTab.getPageNumber());
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull or auto refresh on tab 0 reloads conversations; the other tabs restart
                // from page 1.
                if (type == 0) {
                    presenter.loadConversationList();
                } else {
                    presenter.getData(1);
                }
            }
        });
    }

    /**
     * Passes the presenter's "no more pages" result to the recycler so it stops or resumes
     * load-more.
     */
    public void setLoadMoreFinish(boolean isFinish) {
        mRvMessageTab.setLoadMoreFinish(isFinish);
    }

    public void setPageNumber(int pageNumber) {
        mRvMessageTab.setPageNumber(pageNumber);
    }

    public void addPageNumber() {
        mRvMessageTab.addPageNumber();
    }

    public void finishRefresh() {
        mRvMessageTab.finishRefresh();
    }


    /**
     * True only while the view is in the Refreshing state, for example during the autoRefresh
     * started in initViewData.
     */
    public boolean isRefresh() {
        return mRvMessageTab.getState() == RefreshState.Refreshing;
    }


    /**
     * With isNew the list is replaced by the first page; otherwise the rows are appended after the
     * current ones. This needs type 1, because only then does resumeAdapter exist.
     */
    public void setResumeApply(List<CompanyResumesApplyEntity> resumeApply, boolean isNew) {
        if (isNew) {
            resumeAdapter.setNewData(resumeApply);
        } else {
            resumeAdapter.addData(resumeApply);
        }
    }

    /**
     * Same replace-or-append rule as setResumeApply, for type 2.
     */
    public void setPersionCollectListData(List<JobsFavoryEntity> JobsFavory, boolean isNew) {
        if (isNew) {
            personalCollectPositionAdapter.setNewData(JobsFavory);
        } else {
            personalCollectPositionAdapter.addData(JobsFavory);
        }
    }

    /**
     * Same replace-or-append rule, for type 3.
     */
    public void setInterestListData(List<EnterpriseInterstResumeEntity> resume, boolean isNew) {
        if (isNew) {
            mInterstAdapter.setNewData(resume);
        } else {
            mInterstAdapter.addData(resume);
        }
    }

    /**
     * Always replaces the whole list, since conversations are not paged; this needs type 0.
     */
    public void setChatMsgList(List<EMConversation> conversations) {
        msgAdapter.setNewData(conversations);
    }

    @Override
    public MessageTabPresenter newPresenter() {
        return new MessageTabPresenter();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_message_tab;
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }
}
