/*
 * Shows a company a paged, filterable list of resumes, with a search button and filters for sex
 * and experience. Setup sizes the status bar spacer, hides three sort tabs, builds the list,
 * starts a refresh and then asks the presenter to start locating. Refresh and load-more requests
 * go to the presenter, which holds the filter values, and the public setters pass results and
 * paging state back to the adapter and the list widget. Picking a filter opens a screen for a
 * result, and the returned choice updates the presenter and the labels, then reloads from page
 * one.
 */
package com.telvafen.user.doudoulai.ui.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.LogUtils;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseFragment;
import com.telvafen.user.doudoulai.model.EnterpriseInterstResumeEntity;
import com.telvafen.user.doudoulai.ui.main.ActivityScreenPosition;
import com.telvafen.user.doudoulai.ui.main.adapter.EnterpriseHomeResumeAdapter;
import com.telvafen.user.doudoulai.ui.main.presenter.EnterpriseResumePresenter;
import com.telvafen.user.doudoulai.ui.search.SearchKeyActivity;
import com.telvafen.user.doudoulai.widget.RefreshRecyclerView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class EnterpriseResumeFragment extends BaseFragment<EnterpriseResumePresenter> implements View.OnClickListener {
    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.resume_title_search_iv)
    ImageView mResumeTitleSearchIv;
    @BindView(R.id.newest)
    TextView mNewest;
    @BindView(R.id.lately)
    TextView mLately;
    @BindView(R.id.recommend_tv)
    TextView mRecommendTv;
    @BindView(R.id.sex_tv)
    TextView mSexTv;
    @BindView(R.id.experience_tv)
    TextView mExperienceTv;
    @BindView(R.id.resume_rv)
    RefreshRecyclerView mResumeRv;

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_enterprise_home_resume;
    }

    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {
        initStatusBar();
        initRefreshRecyclerView();
        // autoRefresh depends on the listener set in initRefreshRecyclerView, so it must come
        // after that call.
        mResumeRv.autoRefresh();
        presenter.startLocation();
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public void setEventListener() {
        // The sex and experience labels both open the same filter screen; the title and the hidden
        // sort tabs get no click handling.
        ClickUtils.applySingleDebouncing(new View[]{mResumeTitleSearchIv, mSexTv, mExperienceTv}, this);
    }

    @Override
    public EnterpriseResumePresenter newPresenter() {
        return new EnterpriseResumePresenter();
    }

    private void initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) statusBar.getLayoutParams();
            linearParams.height = BarUtils.getStatusBarHeight();
            statusBar.requestLayout();
        }
    }

    private EnterpriseHomeResumeAdapter adapter;

    /**
     * 初始化RecyclerView
     */
    private void initRefreshRecyclerView() {
        // Hides the three sort options, leaving only the sex and experience filters visible.
        mNewest.setVisibility(View.GONE);
        mLately.setVisibility(View.GONE);
        mRecommendTv.setVisibility(View.GONE);
        mResumeRv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new EnterpriseHomeResumeAdapter();
        mResumeRv.setAdapter(adapter);
        mResumeRv.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more passes 2 with the widget's current page counter, and refresh passes 1
                // with page 1; the counter changes only through setPageNumber and addPageNumber.
                presenter.getResumeList(2, mResumeRv.getPageNumber());
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.getResumeList(1, 1);
            }
        });
    }

    public void finishRefresh() {
        mResumeRv.finishRefresh();
    }

    public void setLoadMoreFinish(boolean finish) {
        mResumeRv.setLoadMoreFinish(finish);
    }

    public void setPageNumber(int page) {
        mResumeRv.setPageNumber(page);
    }

    public void addPageNumber() {
        mResumeRv.addPageNumber();
    }

    /**
     * Replaces every row, as after a refresh.
     */
    public void setResumeList(List<EnterpriseInterstResumeEntity> list) {
        adapter.setNewData(list);
    }

    /**
     * Appends rows after the current ones, as for a later page.
     */
    public void addResumeList(List<EnterpriseInterstResumeEntity> list) {
        adapter.addData(list);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.resume_title_search_iv:
                Intent intent = new Intent(getActivity(), SearchKeyActivity.class);
                intent.putExtra("search_type", 2);
                ActivityUtils.startActivity(intent);
                break;
            case R.id.sex_tv:
            case R.id.experience_tv:
                Intent intent1 = new Intent(getActivity(), ActivityScreenPosition.class);
                intent1.putExtra("position_type", 0);
                // Sends the presenter's current sex and, only when the presenter has an experience
                // id, the experience label as shown; with no id an empty string is sent instead.
                intent1.putExtra("select_sex", presenter.getSexStr());
                intent1.putExtra("select_experience", TextUtils.isEmpty(presenter.getExperienceId()) ? "" : mExperienceTv.getText().toString());
                // Request code 2 is the one onActivityResult checks, so the two values must stay
                // the same.
                ActivityUtils.startActivityForResult(this, intent1, 2);
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result, another request code or a null intent leaves the filters and labels
        // unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 2 && data != null) {
            String sexStr = data.getStringExtra("sex");
            // Turns the returned label into the presenter's code: 女 becomes "2", 男 becomes "1",
            // and anything else, including null, becomes an empty string.
            if ("女".equals(sexStr)) {
                presenter.setSex("2");
            } else if ("男".equals(sexStr)) {
                presenter.setSex("1");
            } else {
                presenter.setSex("");
            }
            LogUtils.i(sexStr);
            // An empty or null choice shows 性别不限 instead of a blank label.
            mSexTv.setText(TextUtils.isEmpty(sexStr) ? "性别不限" : sexStr);
            // The label is shown as it is returned, while the presenter keeps the id; onClick uses
            // that id to decide whether to send the label back.
            mExperienceTv.setText(data.getStringExtra("experience"));
            String experienceId = data.getStringExtra("experience_id");
            LogUtils.i(experienceId);
            presenter.setExperienceId(experienceId);
            LogUtils.i("experience_id:" + experienceId);
            presenter.setExperienceId(experienceId);
            // Reloads from page one with the new filters.
            mResumeRv.autoRefresh();
        }

    }
}
