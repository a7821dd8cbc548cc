/*
 * Drives the keyword search screen in two modes chosen by the "search_type" extra: 1 lists job
 * postings and 2 lists resumes. getData sets the mode, pushes the job filter to the view, asks for
 * hot keywords and shows the stored history. requestSearch builds parameters from the filter
 * fields the view has set and sends them with request codes 3/4 (jobs) or 5/6 (resumes), for
 * refresh or load-more. Replies come back through onSuccess/onFail keyed by those codes and update
 * the list, refresh state and page number held by the view. Search history is kept per mode as a
 * string set through SPUtils.
 */
package com.telvafen.user.doudoulai.ui.search.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telvafen.user.doudoulai.app.AppCacheInfo;
import com.telvafen.user.doudoulai.model.HotPositionEntity;
import com.telvafen.user.doudoulai.model.ResponseEntity;
import com.telvafen.user.doudoulai.mvp.BasePresenter;
import com.telvafen.user.doudoulai.network.HttpApi;
import com.telvafen.user.doudoulai.network.http.HttpExceptionHandler;
import com.telvafen.user.doudoulai.network.http.ResponseCallback;
import com.telvafen.user.doudoulai.ui.search.SearchKeyActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SearchKeyPresenter extends BasePresenter<SearchKeyActivity> implements ResponseCallback {

    /**
     * Only 1 and 2 trigger any request or history action; any other value makes requestSearch and
     * the record methods do nothing.
     */
    private int searchType = 1;
    /**
     * Sent as "nature" in job searches; the value 62 also picks the sex/experience filter pair in
     * getJobList instead of period/settlement.
     */
    private int jobType = 62;
    /**
     * Filters start empty; resume requests leave out empty sex and experience, but job requests
     * send them as empty strings.
     */
    private String sex = "";
    private String experienceId = "";
    private String period = "";
    private String settlement = "";
    private String searchKey = "";

    /**
     * Location is read from AppCacheInfo once, when the presenter is created, and is not refreshed
     * later.
     */
    private String longitude = AppCacheInfo.getLocationLongitude();
    private String latitude = AppCacheInfo.getLocationLatitude();

    /**
     * 城市名称
     */
    private String city = AppCacheInfo.getLocationCity();

    /**
     * Page counter for the hot keyword request only; list paging uses the page number kept by the
     * view.
     */
    private int page = 1;

    public void getData(Intent intent) {
        // Only mode 1 reads "job_type"; mode 2 keeps the default 62 when it pushes the filter to
        // the view.
        searchType = intent.getIntExtra("search_type", 1);
        if (searchType == 1) {
            jobType = intent.getIntExtra("job_type", 62);
            getV().setJobFilter(jobType);
            getHotPosition();
        } else if (searchType == 2) {
            getV().setJobFilter(jobType);
            getHotPosition();
        }
        // Runs for every mode, but loadSearchRecord shows nothing unless the mode is 1 or 2.
        loadSearchRecord();
    }

    /**
     * 获取搜索类型
     *
     * @return 搜索类型， 1:找工作 2:招聘
     */
    public int getSearchType() {
        return searchType;
    }

    public void getHotPosition() {
        // Request code 1 sends the reply to the hot keyword branch of onSuccess.
        HttpApi.getHotPosition(this, 1, page, this);
    }

    /**
     * isRefresh picks the first-page code. Example: mode 2 with isRefresh false sends code 6, so
     * onSuccess appends resumes rather than replacing them.
     */
    public void requestSearch(boolean isRefresh) {
        if (searchType == 1) {
            getJobList(isRefresh ? 3 : 4);
        } else if (searchType == 2) {
            getResumeList(isRefresh ? 5 : 6);
        }
    }

    private void getJobList(int requestCode) {
        HashMap<String, String> params = new HashMap<>();
        params.put("nature", String.valueOf(jobType));
        params.put("lat", latitude);
        params.put("lng", longitude);
        params.put("city", city);

        // With 62 the server gets sex and experience; with any other job type it gets period and
        // settlement, never both pairs.
        if (jobType == 62) {
            params.put("sex", sex);
            params.put("experience", experienceId);
        } else {
            params.put("period", period);
            params.put("settlement", settlement);
        }
        params.put("keyword", searchKey);
        // A refresh (code 3) always asks for page "1"; load-more sends the view's page number,
        // which onSuccess advances after each full page.
        params.put("page", requestCode == 3 ? "1" : String.valueOf(getV().getPageNumber()));
        HttpApi.getJobList(SearchKeyPresenter.this, requestCode, params, SearchKeyPresenter.this);
    }

    private void getResumeList(int requestCode) {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", requestCode == 5 ? "1" : String.valueOf(getV().getPageNumber()));
        params.put("key", searchKey);
        params.put("citycategory", city);
        // Unlike job requests, empty filters are left out here rather than sent as empty strings.
        if (!TextUtils.isEmpty(sex)) {
            params.put("sex", sex);
        }
        if (!TextUtils.isEmpty(experienceId)) {
            params.put("experience", experienceId);
        }
        HttpApi.getResumeList(this, requestCode, params, this);
    }

    /**
     * The keyword is stored whether or not it is recorded. Example: "  " with isRecord true
     * becomes the search term, but no history entry is added because it trims to empty.
     */
    public void setSearchKey(String searchKey, boolean isRecord) {
        this.searchKey = searchKey;
        if (!StringUtils.isTrimEmpty(searchKey) && isRecord) {
            addSearchRecord(searchKey);
        }

    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getJobType() {
        return jobType;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * Turns the stored sex code into a label: "1" male, "2" female, and any other value, including
     * empty, the unlimited label.
     */
    public String getSexStr() {
        String sexStr = "不限";
        if ("1".equals(sex)) {
            sexStr = "男";
        } else if ("2".equals(sex)) {
            sexStr = "女";
        }
        return sexStr;
    }

    public void setExperienceId(String experienceId) {
        this.experienceId = experienceId;
    }

    public String getExperienceId() {
        return experienceId;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setSettlement(String settlement) {
        this.settlement = settlement;
    }

    /**
     * Add, clear and load all dispatch on the mode, so job and resume histories stay under
     * separate keys.
     */
    public void addSearchRecord(String keyword) {
        if (searchType == 1) {
            addJobSearchRecord(keyword);
        } else if (searchType == 2) {
            addResumeSearchRecord(keyword);
        }
    }

    public void clearSearchRecord() {
        if (searchType == 1) {
            clearJobSearchRecord();
        } else if (searchType == 2) {
            clearResumeSearchRecord();
        }
    }

    public void loadSearchRecord() {
        if (searchType == 1) {
            loadJobSearchRecord();
        } else if (searchType == 2) {
            loadResumeSearchRecord();
        }
    }

    private void addJobSearchRecord(String keyword) {
        SPUtils spUtils = SPUtils.getInstance();
        // copy, since the set returned by SharedPreferences must not be modified
        Set<String> searchKeyHistory = new HashSet<>(spUtils.getStringSet("job_search_record", new HashSet<>()));
        // A repeated keyword adds nothing, and the list handed to the view follows HashSet order,
        // not search order.
        searchKeyHistory.add(keyword);
        spUtils.put("job_search_record", searchKeyHistory);
        getV().setSearchHistoryData(new ArrayList<>(searchKeyHistory));
    }

    private void clearJobSearchRecord() {
        SPUtils.getInstance().remove("job_search_record");
        // The view gets null rather than an empty list once the stored key is removed.
        getV().setSearchHistoryData(null);
    }

    private void loadJobSearchRecord() {
        SPUtils spUtils = SPUtils.getInstance();
        // The set is only read here, so it is copied straight into a list without first copying
        // the set.
        Set<String> searchKeyHistory = spUtils.getStringSet("job_search_record", new HashSet<>());
        getV().setSearchHistoryData(new ArrayList<>(searchKeyHistory));
    }

    private void addResumeSearchRecord(String keyword) {
        SPUtils spUtils = SPUtils.getInstance();
        // copy, since the set returned by SharedPreferences must not be modified
        Set<String> searchKeyHistory = new HashSet<>(spUtils.getStringSet("resume_search_record", new HashSet<>()));
        searchKeyHistory.add(keyword);
        spUtils.put("resume_search_record", searchKeyHistory);
        getV().setSearchHistoryData(new ArrayList<>(searchKeyHistory));
    }

    private void clearResumeSearchRecord() {
        SPUtils.getInstance().remove("resume_search_record");
        getV().setSearchHistoryData(null);
    }

    private void loadResumeSearchRecord() {
        SPUtils spUtils = SPUtils.getInstance();
        Set<String> searchKeyHistory = spUtils.getStringSet("resume_search_record", new HashSet<>());
        getV().setSearchHistoryData(new ArrayList<>(searchKeyHistory));
    }

    @Override
    public void onSuccess(int requestCode, Object data) {
        // Each branch casts the reply to ResponseEntity and treats status 0 as success.
        if (requestCode == 1) {
            ResponseEntity res = (ResponseEntity) data;
            if (res.getStatus() == 0) {
                List<HotPositionEntity> hotKeyDataList = (List<HotPositionEntity>) res.getData();
                if (hotKeyDataList != null && !hotKeyDataList.isEmpty()) {
                    List<String> hotKeyList = new ArrayList<>(hotKeyDataList.size());
                    for (HotPositionEntity entity : hotKeyDataList) {
                        // Each entity adds its w_word to the keyword list shown on screen.
                        hotKeyList.add(entity.getW_word());
                    }
                    getV().setHotKeyData(hotKeyList);
                    if (hotKeyDataList.size() < 10) {
                        page++;
                    }
                }
            }
        } else if (requestCode == 3) {
            // The refresh indicator stops before the status check, so it stops on a server error
            // as well.
            getV().finishRefresh();
            ResponseEntity res = (ResponseEntity) data;
            if (res.getStatus() == 0) {
                List positionListData = (List) res.getData();
                // The list is set even when null or empty, which replaces earlier results.
                // Example: 10 items set the page number to 2 and enable load-more; 7 items mark
                // the last page.
                getV().setPositionListData(positionListData);
                if (positionListData != null && !positionListData.isEmpty()) {
                    if (positionListData.size() < 10) {
                        getV().setLoadMoreFinish(false);
                    } else {
                        getV().setPageNumber(2);
                        getV().setLoadMoreFinish(true);
                    }
                    return;
                }
            }
            // A non-zero status or an empty result also passes false to setLoadMoreFinish.
            getV().setLoadMoreFinish(false);
        } else if (requestCode == 4) {
            ResponseEntity res = (ResponseEntity) data;
            if (res.getStatus() == 0) {
                List positionListData = (List) res.getData();
                if (positionListData != null && !positionListData.isEmpty()) {
                    // Only a non-empty page is appended; a full page of 10 moves the view's page
                    // number on by one.
                    getV().addPositionListData(positionListData);
                    if (positionListData.size() < 10) {
                        getV().setLoadMoreFinish(false);
                    } else {
                        getV().addPageNumber();
                        getV().setLoadMoreFinish(true);
                    }
                    return;
                }
            }
            getV().setLoadMoreFinish(false);
        } else if (requestCode == 5) {
            // Same handling as code 3, applied to the resume list.
            getV().finishRefresh();
            ResponseEntity res = (ResponseEntity) data;
            if (res.getStatus() == 0) {
                List resumeList = (List) res.getData();
                getV().setResumeList(resumeList);
                if (resumeList != null && !resumeList.isEmpty()) {
                    if (resumeList.size() < 10) {
                        getV().setLoadMoreFinish(false);
                    } else {
                        getV().setLoadMoreFinish(true);
                        getV().setPageNumber(2);
                    }
                    return;
                }
            }
            getV().setLoadMoreFinish(false);
        } else if (requestCode == 6) {
            ResponseEntity res = (ResponseEntity) data;
            if (res.getStatus() == 0) {
                List resumeList = (List) res.getData();
                if (resumeList != null && !resumeList.isEmpty()) {
                    // Resume load-more mirrors code 4: append, then advance the page only after a
                    // full page of 10.
                    getV().addResumeList(resumeList);
                    if (resumeList.size() < 10) {
                        getV().setLoadMoreFinish(false);
                    } else {
                        getV().setLoadMoreFinish(true);
                        getV().addPageNumber();
                    }
                    return;
                }
            }
            getV().setLoadMoreFinish(false);
        }
    }

    @Override
    public void onFail(int requestCode, HttpExceptionHandler.ResponseThrowable responseThrowable) {
        // Every failure shows its message; refresh codes stop the indicator, load-more codes pass
        // true to setLoadMoreFinish, and code 1 failures only show the toast.
        ToastUtils.showShort(responseThrowable.message);
        if (requestCode == 3 || requestCode == 5) {
            getV().finishRefresh();
        } else if (requestCode == 4 || requestCode == 6) {
            getV().setLoadMoreFinish(true);
        }
    }
}
