/*
 * Drives a keyword search screen that switches between a suggestion panel of hot and history
 * keywords and a paged result list of either positions or resumes. A keyword arrives by the
 * keyboard search action, by tapping a hot or history chip, or through the edit text's
 * onSelectItem callback. Each path hands it to SearchKeyPresenter, switches to the searching view
 * and calls autoRefresh, whose onRefresh listener calls requestSearch(true). The presenter answers
 * through the public setters here, which fill the adapters, move the page counter and end refresh
 * or load-more. City and filter choices come back through onActivityResult, update presenter state
 * and usually trigger another refresh.
 */
package com.telvafen.user.doudoulai.ui.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.app.AppCacheInfo;
import com.telvafen.user.doudoulai.base.BaseActivity;
import com.telvafen.user.doudoulai.model.CompanyAreaEntity;
import com.telvafen.user.doudoulai.model.EnterpriseInterstResumeEntity;
import com.telvafen.user.doudoulai.model.HomePositionListEntity;
import com.telvafen.user.doudoulai.ui.main.ActivityScreenPosition;
import com.telvafen.user.doudoulai.ui.main.adapter.EnterpriseHomeResumeAdapter;
import com.telvafen.user.doudoulai.ui.main.adapter.HomePositionAdapter;
import com.telvafen.user.doudoulai.ui.search.adapter.SearchHistoryKeyAdapter;
import com.telvafen.user.doudoulai.ui.search.presenter.SearchKeyPresenter;
import com.telvafen.user.doudoulai.widget.RefreshRecyclerView;
import com.telvafen.user.doudoulai.widget.SearchEditText;
import com.telvafen.user.doudoulai.widget.SpacesItemDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SearchKeyActivity extends BaseActivity<SearchKeyPresenter> implements View.OnClickListener, SearchEditText.OnSearchEditTextListener {


    @BindView(R.id.layout_search)
    LinearLayout layoutSearch;
    @BindView(R.id.cancel_tv)
    TextView mCancelTv;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.city_bt)
    LinearLayout mCityBt;
    @BindView(R.id.et_search)
    SearchEditText mEtSearch;
    @BindView(R.id.hot_position_tv)
    TextView mHotPositionTv;
    @BindView(R.id.change_tv)
    TextView mChangeTv;
    @BindView(R.id.hot_rv)
    RecyclerView mHotRv;
    @BindView(R.id.no_data_tv)
    TextView mNoDataTv;
    @BindView(R.id.history_search)
    TextView mHistorySearch;
    @BindView(R.id.clear_tv)
    TextView mClearTv;
    @BindView(R.id.history_rv)
    RecyclerView mHistoryRv;
    @BindView(R.id.hot_search_ly)
    LinearLayout mHotSearchLy;
    @BindView(R.id.hot_company)
    TextView mHotCompany;
    @BindView(R.id.hot_company_flex1)
    RecyclerView mHotCompanyFlex1;
    @BindView(R.id.refresh_recycler_view)
    RefreshRecyclerView refreshRecyclerView;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.layout_job_filter)
    LinearLayout layoutJobFilter;
    @BindView(R.id.tv_filter_01)
    TextView tvFilter01;
    @BindView(R.id.tv_filter_02)
    TextView tvFilter02;
    @BindView(R.id.line)
    View line;

    private List<String> mStringList = new ArrayList<>();
    private SearchHistoryKeyAdapter historyKeyAdapter;
    /**
     * The hot-key grid reuses the history adapter class, so both grids render plain string chips
     * the same way.
     */
    private SearchHistoryKeyAdapter hotKeyAdapter;
    /**
     * Only one of positionAdapter and resumeAdapter is created, chosen in initRefreshRecyclerView
     * by the search_type extra; the other stays null, so only the setters for the active type may
     * be called.
     */
    private HomePositionAdapter positionAdapter;
    private EnterpriseHomeResumeAdapter resumeAdapter;


    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {
        mTvCity.setText(AppCacheInfo.getLocationCity());

        // Both keyword grids lay out three chips per row and use the same spacing value of 11 from
        // SpacesItemDecoration.
        mHotRv.setLayoutManager(new GridLayoutManager(this, 3));
        mHistoryRv.setLayoutManager(new GridLayoutManager(this, 3));

        mHotRv.addItemDecoration(new SpacesItemDecoration(11));
        mHistoryRv.addItemDecoration(new SpacesItemDecoration(11));

        hotKeyAdapter = new SearchHistoryKeyAdapter();
        hotKeyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String key = hotKeyAdapter.getItem(position);
                // Hot keys pass true here while history keys pass false below; the two chip paths
                // differ only in this flag, and its effect lies in the presenter.
                presenter.setSearchKey(key, true);

                mEtSearch.setStrText(key);
                setSearchViewState(true);
                // The key is stored in the presenter and the result list is made visible before
                // autoRefresh fires onRefresh, so requestSearch(true) runs with the new key in
                // place.
                refreshRecyclerView.autoRefresh();
            }
        });
        mHotRv.setAdapter(hotKeyAdapter);


        historyKeyAdapter = new SearchHistoryKeyAdapter();
        historyKeyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String key = historyKeyAdapter.getItem(position);
                presenter.setSearchKey(key, false);

                mEtSearch.setStrText(key);
                setSearchViewState(true);
                refreshRecyclerView.autoRefresh();
            }
        });
        mHistoryRv.setAdapter(historyKeyAdapter);

        initSearchEditText();
        // search_type defaults to 1, the position list, when the extra is absent; any value other
        // than 1 or 2 leaves both result adapters null.
        initRefreshRecyclerView(intent.getIntExtra("search_type", 1));

        // The presenter receives the launching intent only after every adapter exists, so any
        // callback it makes into setHotKeyData or setSearchHistoryData finds its adapter ready.
        presenter.getData(intent);
    }

    private void initSearchEditText() {
        mEtSearch.setOnSearchEditTextListener(this);
        mEtSearch.setAttachView(layoutSearch);
        mEtSearch.setPresenter(presenter);
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search action is consumed. A blank or whitespace-only key still returns
                // true, so the key press is swallowed without searching; other actions return
                // false and get default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchKey = mEtSearch.getText().toString().trim();
                    if (!StringUtils.isTrimEmpty(searchKey)) {
                        mEtSearch.canCancel();
                        KeyboardUtils.hideSoftInput(mEtSearch);
                        presenter.setSearchKey(searchKey, true);
                        setSearchViewState(true);
                        refreshRecyclerView.autoRefresh();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    private void initRefreshRecyclerView(int searchType) {
        refreshRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 1: position search, 2: resume search
        if (searchType == 1) {
            positionAdapter = new HomePositionAdapter();
            refreshRecyclerView.setAdapter(positionAdapter);
        } else if (searchType == 2) {
            resumeAdapter = new EnterpriseHomeResumeAdapter();
            refreshRecyclerView.setAdapter(resumeAdapter);
        }
        refreshRecyclerView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The flag tells the presenter whether this is a load-more (false) or a fresh
                // search from the top (true).
                presenter.requestSearch(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.requestSearch(true);
            }
        });

    }

    /**
     * These wrappers let the presenter end a refresh and drive the page counter, which is kept
     * inside RefreshRecyclerView rather than in this activity.
     */
    public void finishRefresh() {
        refreshRecyclerView.finishRefresh();
    }

    public void setLoadMoreFinish(boolean enableLoadMore) {
        refreshRecyclerView.setLoadMoreFinish(enableLoadMore);
    }

    public void addPageNumber() {
        refreshRecyclerView.addPageNumber();
    }

    public void setPageNumber(int pageNumber) {
        refreshRecyclerView.setPageNumber(pageNumber);
    }

    public int getPageNumber() {
        return refreshRecyclerView.getPageNumber();
    }

    /**
     * setPositionListData replaces the whole list after a refresh, while addPositionListData
     * appends a page after load-more; both need search_type 1.
     */
    public void setPositionListData(List<HomePositionListEntity> positionList) {
        positionAdapter.setNewData(positionList);
    }

    public void addPositionListData(List<HomePositionListEntity> positionList) {
        positionAdapter.addData(positionList);
    }


    /**
     * Resume counterparts of the position setters; they need search_type 2, or resumeAdapter is
     * null.
     */
    public void setResumeList(List<EnterpriseInterstResumeEntity> resumeList) {
        resumeAdapter.setNewData(resumeList);
    }

    public void addResumeList(List<EnterpriseInterstResumeEntity> resumeList) {
        resumeAdapter.addData(resumeList);
    }

    @Override
    public void setEventListener() {
        // All six buttons share one debounced listener, so a rapid double tap produces a single
        // onClick.
        ClickUtils.applySingleDebouncing(new View[]{mCancelTv, mClearTv, mChangeTv, mCityBt, tvFilter01, tvFilter02}, this);
    }

    @Override
    public SearchKeyPresenter newPresenter() {
        return new SearchKeyPresenter();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_search_key;
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_tv:
                // Cancel works in stages: when canCancel reports true or the box holds non-blank
                // text, it only clears the text, and only an already empty box closes the screen.
                if (mEtSearch.canCancel()) {
                    mEtSearch.setText("");
                } else if (!StringUtils.isTrimEmpty(mEtSearch.getText().toString())) {
                    mEtSearch.setText("");
                } else {
                    finish();
                }
                break;
            case R.id.city_bt:
                Bundle bundle = new Bundle();
                bundle.putString("key_city", mTvCity.getText().toString());
                // The current label goes out as key_city, and request code 1 brings the picked
                // area back to the city branch of onActivityResult.
                ActivityUtils.startActivityForResult(bundle, this, SearchSelectCityActivity.class, 1);
                break;
            case R.id.clear_tv:
                presenter.clearSearchRecord();
                break;
            case R.id.tv_filter_01:
            case R.id.tv_filter_02: {
                // Job type 62 opens the filter screen as type 0 with sex and experience; any other
                // job type, including 63 from setJobFilter, opens it as type 1 with period and
                // settlement.
                int type = presenter.getJobType() == 62 ? 0 : 1;

                Intent intent = new Intent(this, ActivityScreenPosition.class);
                intent.putExtra("position_type", type);
                if (type == 0) {
                    intent.putExtra("select_sex", presenter.getSexStr());
                    // The experience label is forwarded only when the presenter holds an
                    // experience id; otherwise an empty string is sent in place of the default
                    // label.
                    intent.putExtra("select_experience", TextUtils.isEmpty(presenter.getExperienceId()) ? "" : tvFilter02.getText().toString());
                    ActivityUtils.startActivityForResult(this, intent, 2);
                } else {
                    intent.putExtra("select_period", tvFilter01.getText().toString());
                    intent.putExtra("select_settlement", tvFilter02.getText().toString());
                    ActivityUtils.startActivityForResult(this, intent, 3);
                }
            }
            break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only RESULT_OK is handled, so a cancelled picker leaves the city and the filters as they
        // were.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                if (intent != null) {
                    CompanyAreaEntity areaEntity = (CompanyAreaEntity) intent.getSerializableExtra("CompanyAreaEntity");
                    if (areaEntity != null) {
                        mTvCity.setText(areaEntity.getCategoryname());
                        presenter.setCity(areaEntity.getCategoryname());
                        // Results are reloaded only while the list is showing; in the suggestion
                        // view the new city is just stored for the next search.
                        if (refreshRecyclerView.getVisibility() == View.VISIBLE) {
                            refreshRecyclerView.autoRefresh();
                        }
                    }
                }
            } else if (requestCode == 2) {
                if (intent != null) {
                    String sex = intent.getStringExtra("sex");
                    // The label maps to a presenter code: 女 gives "2", 男 gives "1", and anything
                    // else, including a missing extra, passes an empty string.
                    if ("女".equals(sex)) {
                        presenter.setSex("2");
                    } else if ("男".equals(sex)) {
                        presenter.setSex("1");
                    } else {
                        presenter.setSex("");
                    }
                    LogUtils.i(sex);
                    // A null or empty sex puts back the same default label that setJobFilter uses.
                    tvFilter01.setText(TextUtils.isEmpty(sex) ? "性别不限" : sex);
                    tvFilter02.setText(intent.getStringExtra("experience"));
                    String experienceId = intent.getStringExtra("experience_id");
                    LogUtils.i(experienceId);
                    presenter.setExperienceId(experienceId);
                    LogUtils.i("experience_id:" + experienceId);
                    presenter.setExperienceId(experienceId);
                    refreshRecyclerView.autoRefresh();
                }
            } else if (requestCode == 3) {
                if (intent != null) {
                    String jobTime = intent.getStringExtra("job_time");
                    // An empty period hides tvFilter01 instead of showing a blank label; a
                    // non-empty one makes it visible again even after setJobFilter hid it.
                    if (StringUtils.isEmpty(jobTime)) {
                        tvFilter01.setVisibility(View.GONE);
                    } else {
                        tvFilter01.setVisibility(View.VISIBLE);
                    }
                    String jobPayMain = intent.getStringExtra("job_pay_main");
                    tvFilter01.setText(jobTime);
                    tvFilter02.setText(jobPayMain);
                    presenter.setPeriod(jobTime);
                    presenter.setSettlement(jobPayMain);
                    refreshRecyclerView.autoRefresh();
                }
            }
        }
    }

    public void setHotKeyData(List<String> hotKeyList) {
        hotKeyAdapter.setNewData(hotKeyList);
    }

    /**
     * Each view is changed only when its visibility differs from the target, so repeated calls
     * with the same state do nothing. The suggestion scroll view is shown exactly when the result
     * list, filter bar and divider are hidden.
     */
    public void setSearchViewState(boolean isSearching) {
        if (isSearching) {
            if (scrollView.getVisibility() != View.GONE) {
                scrollView.setVisibility(View.GONE);
            }
            if (refreshRecyclerView.getVisibility() != View.VISIBLE) {
                refreshRecyclerView.setVisibility(View.VISIBLE);
            }
            if (layoutJobFilter.getVisibility() != View.VISIBLE) {
                layoutJobFilter.setVisibility(View.VISIBLE);
            }
            if (line.getVisibility() != View.VISIBLE) {
                line.setVisibility(View.VISIBLE);
            }
        } else {
            if (scrollView.getVisibility() != View.VISIBLE) {
                scrollView.setVisibility(View.VISIBLE);
            }
            if (refreshRecyclerView.getVisibility() != View.GONE) {
                refreshRecyclerView.setVisibility(View.GONE);
            }
            if (layoutJobFilter.getVisibility() != View.GONE) {
                layoutJobFilter.setVisibility(View.GONE);
            }
            if (line.getVisibility() != View.GONE) {
                line.setVisibility(View.GONE);
            }
        }

    }

    /**
     * For job type 63 the first filter is hidden and the second shows a single 筛选 entry, which
     * onClick opens as type-1 filters. Other types get the default sex and experience labels, and
     * neither branch makes tvFilter01 visible again.
     */
    public void setJobFilter(int jobType) {
        if (jobType == 63) {
            tvFilter01.setVisibility(View.GONE);
            tvFilter02.setText("筛选");
        } else {
            tvFilter01.setText("性别不限");
            tvFilter02.setText("经验不限");
        }
    }

    public void setSearchHistoryData(List<String> keyList) {
        historyKeyAdapter.setNewData(keyList);
    }

    @Override
    public void onSelectItem(String searchKey) {
        presenter.setSearchKey(searchKey, true);
        mEtSearch.setStrText(searchKey);
        setSearchViewState(true);
        KeyboardUtils.hideSoftInput(mEtSearch);
        refreshRecyclerView.autoRefresh();
    }

    @Override
    public void onClear() {
        setSearchViewState(false);
        presenter.setSearchKey("", false);
    }
}
