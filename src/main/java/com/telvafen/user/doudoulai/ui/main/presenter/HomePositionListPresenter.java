/*
 * Builds paged job-list queries from the cached location and the current filters, and tracks
 * paging state for the list fragment. Request key 1 refreshes from page 1, and key 2 loads the
 * page held in page. onSuccess advances page only when a full page of at least 10 items arrives.
 * isLoadMore and isLoadData expose this state to the fragment. The setters only change the filters
 * used by the next getJobList call.
 */
package com.telvafen.user.doudoulai.ui.main.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.telvafen.user.doudoulai.app.AppCacheInfo;
import com.telvafen.user.doudoulai.model.ResponseEntity;
import com.telvafen.user.doudoulai.mvp.BasePresenter;
import com.telvafen.user.doudoulai.network.HttpApi;
import com.telvafen.user.doudoulai.network.http.HttpExceptionHandler;
import com.telvafen.user.doudoulai.network.http.ResponseCallback;
import com.telvafen.user.doudoulai.ui.main.fragment.HomePositionListFragment;

import java.util.HashMap;
import java.util.List;

public class HomePositionListPresenter extends BasePresenter<HomePositionListFragment> implements ResponseCallback {

    /**
     * Location is read from AppCacheInfo when the presenter is created. updateLocation refreshes
     * longitude and latitude, but city keeps this first value.
     */
    private String longitude = AppCacheInfo.getLocationLongitude();
    private String latitude = AppCacheInfo.getLocationLatitude();
    private String city = AppCacheInfo.getLocationCity();   //定位城市

    /**
     * The default nature 62 selects the sex and experience filters in getJobList; any other value
     * sends period and settlement instead.
     */
    private int nature = 62;
    /**
     * Holds the page that the next load-more requests. A full first page sets it to 2.
     */
    private int page = 1;
    private String sex = "";
    private String experienceId = "";
    private String period = "";
    private String settlement = "";
    private boolean isLoadMore = true;
    /**
     * Set to true once a refresh returns items; nothing in this class sets it back to false.
     */
    private boolean isLoadData = false;

    public void setNature(int nature) {
        this.nature = nature;
    }

    public boolean isLoadMore() {
        return isLoadMore;
    }

    public boolean isLoadData() {
        return isLoadData;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * Maps the sex code to its label: "1" gives 男, "2" gives 女, and anything else, including the
     * empty default, gives 不限.
     */
    public String getSexStr() {
        if ("1".equals(sex)) {
            return "男";
        } else if ("2".equals(sex)) {
            return "女";
        } else {
            return "不限";
        }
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

    public void updateLocation() {
        this.longitude = AppCacheInfo.getLocationLongitude();
        this.latitude = AppCacheInfo.getLocationLatitude();
    }

    public void getJobList(int requestKey) {
        HashMap<String,String> params = new HashMap<>();
        params.put("nature",String .valueOf(nature));
        params.put("lat",latitude);
        params.put("lng",longitude);
        params.put("city",city);
        // Sex and experience are sent only when set, while period and settlement are always sent,
        // even as empty strings.
        if (nature == 62) {
            if (!TextUtils.isEmpty(sex)) {
                params.put("sex",sex);
            }
            if (!TextUtils.isEmpty(experienceId)) {
                params.put("experience",experienceId);
            }
        } else {
            params.put("period",period);
            params.put("settlement",settlement);
        }
        // A refresh always asks for page 1 without touching page; page is reset only when the
        // response arrives.
        params.put("page",requestKey == 1 ? "1":String.valueOf(page));
        HttpApi.getJobList(this, requestKey, params, this);
    }

    @Override
    public void onSuccess(int requestKey, Object result) {
        if (requestKey == 1) {
            getV().finishRefresh();
            ResponseEntity responseEntity = (ResponseEntity) result;
            if (responseEntity.getStatus() == 0) {
                List dataList = (List) responseEntity.getData();
                getV().setListData(dataList);
                if (dataList != null && !dataList.isEmpty()) {
                    isLoadData = true;
                    // Fewer than 10 items marks the last page. Example: a refresh gets 10 items,
                    // so page becomes 2. A load-more then gets 10, so page becomes 3. The next one
                    // gets 4, so isLoadMore turns false.
                    if (dataList.size() < 10) {
                        isLoadMore = false;
                        getV().setLoadMoreFinish(false);
                    } else {
                        page = 2;
                        isLoadMore = true;
                        getV().setLoadMoreFinish(true);
                    }
                    return;
                }
            }
            // Reached on an error status or an empty list; no further pages are offered.
            isLoadMore = false;
            getV().setLoadMoreFinish(false);
        } else if (requestKey == 2) {
            ResponseEntity responseEntity = (ResponseEntity) result;
            if (responseEntity.getStatus() == 0) {
                List dataList = (List) responseEntity.getData();
                if (dataList != null && !dataList.isEmpty()) {
                    getV().addListData(dataList);
                    if (dataList.size() < 10) {
                        isLoadMore = false;
                        getV().setLoadMoreFinish(false);
                    } else {
                        page++;
                        isLoadMore = true;
                        getV().setLoadMoreFinish(true);
                    }
                    return;
                }
            }
            isLoadMore = false;
            getV().setLoadMoreFinish(false);
        }
    }

    @Override
    public void onFail(int requestKey, HttpExceptionHandler.ResponseThrowable throwable) {
        ToastUtils.showShort(throwable.message);

        if (requestKey == 1) {
            getV().finishRefresh();
        } else if (requestKey == 2) {
            // A failed load-more keeps page unchanged and leaves loading open, so the next attempt
            // asks for the same page.
            getV().setLoadMoreFinish(true);
        }
    }
}
