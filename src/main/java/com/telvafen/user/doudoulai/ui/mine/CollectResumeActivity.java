/*
 * One paged list screen that serves four lists. The list is chosen at start from the user type and
 * the "from_type" extra: user type "2" sees applied or favourited positions, and any other type
 * sees received or favourited resumes. Only the adapter for the chosen list is created and
 * attached, and each of the four public setters fills its own adapter with one page of results.
 * The shared page field drives paging: refresh resets it to 1, load-more increments it before
 * requesting, and each setter replaces the data on page 1 and appends it on later pages.
 */
package com.telvafen.user.doudoulai.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.app.AppCacheInfo;
import com.telvafen.user.doudoulai.base.BaseActivity;
import com.telvafen.user.doudoulai.model.CompanyCollectResumeEntity;
import com.telvafen.user.doudoulai.model.CompanyResumesApplyEntity;
import com.telvafen.user.doudoulai.model.JobApplyEntity;
import com.telvafen.user.doudoulai.model.JobsFavoryEntity;
import com.telvafen.user.doudoulai.ui.mine.adapter.EnterpriseCollectOrderResumeAdapter;
import com.telvafen.user.doudoulai.ui.mine.adapter.EnterpriseOrderResumeAdapter;
import com.telvafen.user.doudoulai.ui.mine.adapter.PersonalCollectPositionAdapter;
import com.telvafen.user.doudoulai.ui.mine.adapter.PersonalResumeAdapter;
import com.telvafen.user.doudoulai.ui.mine.presenter.ResumePositionListPresenter;
import com.telvafen.user.doudoulai.widget.RefreshRecyclerView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class CollectResumeActivity extends BaseActivity<ResumePositionListPresenter> {
    @BindView(R.id.resume_rv)
    RefreshRecyclerView mResumeRv;

    /**
     * Shared by all four lists. While it is 1, the next list handed to a setter replaces the
     * adapter's contents.
     */
    private int page = 1;

    private PersonalResumeAdapter mPersonalResumeAdapter;  //已投递
    private PersonalCollectPositionAdapter collectPositionAdapter; //收藏
    private EnterpriseOrderResumeAdapter mEnterpriseOrderResumeAdapter;  //收到简历列表
    private EnterpriseCollectOrderResumeAdapter collectOrderResumeAdapter;  //收藏简历

    private int mType;  //0 简历收到， 1 点击的收藏简历

    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        // A missing bundle leaves mType at 0, and getInt returns 0 for an absent key. In both
        // cases the first list of the user's type is opened.
        if (bundle != null) {
            mType = bundle.getInt("from_type");
        }
        mResumeRv.setLayoutManager(new LinearLayoutManager(this));
        // The user type picks the branch and mType picks one of its two lists. For example, type
        // "2" with from_type 1 attaches PersonalCollectPositionAdapter and requests favourites
        // page 1.
        if (AppCacheInfo.getUType().equals("2")) {
            if (mType == 0) {  //已投递
                mPersonalResumeAdapter = new PersonalResumeAdapter();
                mResumeRv.setAdapter(mPersonalResumeAdapter);
                titleBar.setTitle("已投职位");
                presenter.jobsApply(page);
            } else {   //收藏
                collectPositionAdapter = new PersonalCollectPositionAdapter();
                mResumeRv.setAdapter(collectPositionAdapter);
                titleBar.setTitle("收藏职位");
                presenter.jobsFavorites(page);
            }
        } else {
            if (mType == 0) {  //收到简历
                mEnterpriseOrderResumeAdapter = new EnterpriseOrderResumeAdapter();
                mResumeRv.setAdapter(mEnterpriseOrderResumeAdapter);
                titleBar.setTitle("收到简历");
                presenter.jobsCompanyApply(page);
            } else {
                collectOrderResumeAdapter = new EnterpriseCollectOrderResumeAdapter();
                mResumeRv.setAdapter(collectOrderResumeAdapter);
                titleBar.setTitle("收藏简历");
                presenter.resumeFavorites(page);
            }
        }
    }

    /**
     * mPersonalResumeAdapter exists only for user type "2" with mType 0, so this setter belongs to
     * that mode alone. On page 1 the list is replaced; after two load-mores (page 3) the results
     * are appended below the earlier ones.
     */
    public void setJobApply(List<JobApplyEntity> entityList) {
        if (page == 1) {
            mPersonalResumeAdapter.setNewData(entityList);
        } else {
            mPersonalResumeAdapter.addData(entityList);
        }
    }

    /**
     * collectPositionAdapter exists only for user type "2" with a nonzero mType. It follows the
     * same replace-on-page-1, append-otherwise rule.
     */
    public void setJobFavory(List<JobsFavoryEntity> entityList) {
        if (page == 1) {
            collectPositionAdapter.setNewData(entityList);
        } else {
            collectPositionAdapter.addData(entityList);
        }
    }

    /**
     * collectOrderResumeAdapter is created only for a user type other than "2" with a nonzero
     * mType, so this setter applies only to that list.
     */
    public void setCollectResume(List<CompanyCollectResumeEntity> entityList) {
        if (page == 1) {
            collectOrderResumeAdapter.setNewData(entityList);
        } else {
            collectOrderResumeAdapter.addData(entityList);
        }
    }

    /**
     * mEnterpriseOrderResumeAdapter is created only for a user type other than "2" with mType 0.
     * Page 1 replaces the data and later pages append to it.
     */
    public void setResumeApply(List<CompanyResumesApplyEntity> entityList) {
        if (page == 1) {
            mEnterpriseOrderResumeAdapter.setNewData(entityList);
        } else {
            mEnterpriseOrderResumeAdapter.addData(entityList);
        }
    }

    @Override
    public void setEventListener() {
        mResumeRv.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // After a 1.5 s delay, the load-more spinner is stopped, and page is incremented
                // before the request so it asks for the following page; for example, page 1
                // becomes 2.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadMore();
                        page++;

                        // This repeats the four-way choice from initViewData, so all three copies
                        // must stay in step with each other.
                        if (AppCacheInfo.getUType().equals("2")) {
                            if (mType == 0) {
                                presenter.jobsApply(page);
                            } else {
                                presenter.jobsFavorites(page);
                            }
                        } else {
                            if (mType == 0) {
                                presenter.jobsCompanyApply(page);
                            } else {
                                presenter.resumeFavorites(page);
                            }
                        }
                    }
                }, 1500);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefresh();
                        // Resetting page to 1 makes the next setter call replace the list instead
                        // of appending to it.
                        page = 1;
                        if (AppCacheInfo.getUType().equals("2")) {
                            if (mType == 0) {
                                presenter.jobsApply(page);
                            } else {
                                presenter.jobsFavorites(page);
                            }
                        } else {
                            if (mType == 0) {
                                presenter.jobsCompanyApply(page);
                            } else {
                                presenter.resumeFavorites(page);
                            }
                        }
                    }
                }, 1500);
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public ResumePositionListPresenter newPresenter() {
        return new ResumePositionListPresenter();
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_receive_resume;
    }
}
