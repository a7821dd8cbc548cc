/*
 * Shows one tab of the home job list, either full-time (type 0) or part-time (type 1), read from
 * the fragment arguments. The type sets the presenter's nature code, 62 or 63, and decides which
 * filter labels appear and what the filter screen receives. Refresh and load-more UI belong to the
 * parent HomePositionFragment, so finishRefresh, setLoadMoreFinish and autoRefresh just forward to
 * it. Tapping a filter label opens ActivityScreenPosition for a result. onActivityResult copies
 * the chosen values into the presenter and the labels, then triggers a refresh.
 */
package com.telvafen.user.doudoulai.ui.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseFragment;
import com.telvafen.user.doudoulai.model.HomePositionListEntity;
import com.telvafen.user.doudoulai.ui.main.ActivityScreenPosition;
import com.telvafen.user.doudoulai.ui.main.adapter.HomePositionAdapter;
import com.telvafen.user.doudoulai.ui.main.presenter.HomePositionListPresenter;

import java.util.List;

public class HomePositionListFragment extends BaseFragment<HomePositionListPresenter> implements View.OnClickListener {

    @BindView(R.id.newest)
    TextView tvNewest;
    @BindView(R.id.lately)
    TextView tvLately;
    @BindView(R.id.recommend_tv)
    TextView tvSearchRecommend;
    @BindView(R.id.sex_tv)
    TextView tvSearchSex;
    @BindView(R.id.experience_tv)
    TextView tvSearchExperience;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    HomePositionAdapter adapter;

    /**
     * Any value other than 1 takes the full-time branch in initViewData.
     */
    private int type = 0;//兼职 / 全职; 兼职枚举为 1; 全职枚举为 0

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_home_position_list;
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    /**
     * Stores the type in the arguments bundle, which the framework restores when it recreates the
     * fragment.
     */
    public static HomePositionListFragment newInstance(int type) {
        HomePositionListFragment fragment = new HomePositionListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position_type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViewData(Intent intent, Bundle bundle) {
        // Expects the fragment to have been made by newInstance; Bundle.getInt yields 0, meaning
        // full-time, if the key is absent.
        type = getArguments().getInt("position_type");
        tvNewest.setVisibility(View.GONE);//最新发布
        tvLately.setVisibility(View.GONE);//最近浏览
        tvSearchRecommend.setVisibility(View.GONE);
        // Part-time hides the second label and renames the third to filter; the nature codes 63
        // and 62 match the job_type values the parent passes to search.
        if (type == 1) {
            tvSearchSex.setVisibility(View.GONE);//周期
            tvSearchRecommend.setVisibility(View.GONE);
            tvSearchExperience.setText("筛选");//结算类型
            presenter.setNature(63);
        } else {
            presenter.setNature(62);
        }
        initRecyclerView();
        // The refresh runs through the parent, which hands it to the page currently shown.
        autoRefresh();
    }

    @Override
    public void setEventListener() {
        // All three labels are debounced and routed to onClick, where only the sex and experience
        // ids open the filter screen.
        ClickUtils.applySingleDebouncing(new View[]{tvSearchRecommend, tvSearchSex, tvSearchExperience}, this);
    }

    @Override
    public HomePositionListPresenter newPresenter() {
        return new HomePositionListPresenter();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new HomePositionAdapter();
        recyclerView.setAdapter(adapter);
    }

    public void setListData(List<HomePositionListEntity> list) {
        adapter.setNewData(list);
    }

    public void addListData(List<HomePositionListEntity> list) {
        adapter.addData(list);
    }

    /**
     * 刷新完毕
     */
    public void finishRefresh() {
        // Does nothing when the parent is not a HomePositionFragment.
        Fragment fragment = getParentFragment();
        if (fragment instanceof HomePositionFragment) {
            ((HomePositionFragment) fragment).finishRefresh();
        }
    }

    /**
     * 结束加载更多
     */
    public void setLoadMoreFinish(boolean isLoadMore) {
        Fragment fragment = getParentFragment();
        if (fragment instanceof HomePositionFragment) {
            ((HomePositionFragment) fragment).setLoadMoreFinish(isLoadMore);
        }
    }

    public void autoRefresh() {
        Fragment fragment = getParentFragment();
        if (fragment instanceof HomePositionFragment) {
            ((HomePositionFragment) fragment).autoRefresh();
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(getActivity(), ActivityScreenPosition.class);
        switch (v.getId()) {
            case R.id.experience_tv://筛选
            case R.id.sex_tv://周期
                // The filter screen gets the type plus the current choices; full-time sends the
                // sex string and the experience label, which is replaced by an empty string while
                // no experience id is set, and part-time sends the two label texts.
                intent.putExtra("position_type", type);
                if (type == 0) {
                    //性别
                    intent.putExtra("select_sex", presenter.getSexStr());
                    //经验串
                    intent.putExtra("select_experience", TextUtils.isEmpty(presenter.getExperienceId()) ? "" : tvSearchExperience.getText().toString());
                } else {
                    intent.putExtra("select_period", tvSearchSex.getText().toString());
                    intent.putExtra("select_settlement", tvSearchExperience.getText().toString());
                }
                // Request code 2 means full-time and 3 means part-time, and onActivityResult
                // branches on the same codes.
                ActivityUtils.startActivityForResult(HomePositionListFragment.this, intent, type == 0 ? 2 : 3);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Cancelled or failed results change nothing.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case 2: //筛选 全职
                //2是女， 1是男
                if (data == null) return;
                String sex = data.getStringExtra("sex");
                // Any value other than the two recognised ones, null included, clears the sex
                // filter.
                if ("女".equals(sex)) {
                    presenter.setSex("2");
                } else if ("男".equals(sex)) {
                    presenter.setSex("1");
                } else {
                    presenter.setSex("");
                }
                LogUtils.i(sex);
                // An empty or null choice shows the label for no sex restriction.
                tvSearchSex.setText(TextUtils.isEmpty(sex) ? "性别不限" : sex);
                // The label shows the chosen experience text while the presenter keeps its id.
                tvSearchExperience.setText(data.getStringExtra("experience"));
                String experienceId = data.getStringExtra("experience_id");
                LogUtils.i(experienceId);
                presenter.setExperienceId(experienceId);
                LogUtils.i("experience_id:" + experienceId);
                presenter.setExperienceId(experienceId);
                // Reloads the list with the new filters.
                autoRefresh();
                break;
            case 3://筛选  兼职
                if (data == null) return;
                String jobTime = data.getStringExtra("job_time");
                // An empty period hides the period label; otherwise it is shown with the chosen
                // text.
                if (StringUtils.isEmpty(jobTime)) {
                    tvSearchSex.setVisibility(View.GONE);
                } else {
                    tvSearchSex.setVisibility(View.VISIBLE);
                }
                String jobPayMain = data.getStringExtra("job_pay_main");
                tvSearchSex.setText(jobTime);
                tvSearchExperience.setText(jobPayMain);
                // Both raw strings go to the presenter as the period and settlement filters before
                // the refresh.
                presenter.setPeriod(jobTime);
                presenter.setSettlement(jobPayMain);
                autoRefresh();
                break;
        }
    }
}
