/*
 * Loads a user's entries page by page and updates the list fragment from each response. A what of
 * 1 marks a refresh and a what of 2 marks a load-more. getUserDynamicList passes that code to
 * HttpApi along with this presenter as the callback, and the same code comes back in onSuccess or
 * onFail to pick the branch. setUType and setType should run before the first request, because
 * their values go into every request and type is also passed to setUserInfo. A page of fewer than
 * 10 entries, or no entries, ends paging.
 */
package com.telvafen.user.doudoulai.ui.doupin.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.telvafen.user.doudoulai.model.DouPinDynamicsEntity;
import com.telvafen.user.doudoulai.model.ResponseEntity;
import com.telvafen.user.doudoulai.model.UserDouPinEntity;
import com.telvafen.user.doudoulai.mvp.BasePresenter;
import com.telvafen.user.doudoulai.network.HttpApi;
import com.telvafen.user.doudoulai.network.http.HttpExceptionHandler;
import com.telvafen.user.doudoulai.network.http.ResponseCallback;
import com.telvafen.user.doudoulai.ui.doupin.UserDouPinListFragment;

import java.util.List;

public class UserDouPinListPresenter extends BasePresenter<UserDouPinListFragment> implements ResponseCallback {

    /**
     * Filters sent with every request; they stay null until the setters run.
     */
    private String uType, type;

    public void setUType(String uType) {
        this.uType = uType;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * what is 1 for a refresh or 2 for a load-more; page is the page number sent to the server.
     */
    public void getUserDynamicList(int what, int page) {
        HttpApi.getUserDynamicList(this, what, uType, type, page, this);
    }

    @Override
    public void onSuccess(int what, Object data) {
        if (what == 1) {
            // The refresh indicator is stopped before the status check, so it stops even when the
            // status is non-zero.
            getV().finishRefresh();
            ResponseEntity<UserDouPinEntity> responseEntity = (ResponseEntity<UserDouPinEntity>) data;
            if (responseEntity.getStatus() == 0) {
                UserDouPinEntity douPinEntity = responseEntity.getData();
                getV().setUserInfo(type, douPinEntity.getCount(), douPinEntity.getUserInfo());
                List<DouPinDynamicsEntity> listData = douPinEntity.getList();
                // setListData is called even when the list is null or empty.
                getV().setListData(listData);
                if (listData != null && !listData.isEmpty()) {
                    // Fewer than 10 entries marks the last page, so 7 entries end load-more. A
                    // page of 10 or more keeps load-more open and runs resetPageNumber and then
                    // addPageNumber, so the next load-more starts after the first page.
                    if (listData.size() < 10) {
                        getV().setLoadMoreFinish(false);
                    } else {
                        getV().setLoadMoreFinish(true);
                        getV().resetPageNumber();
                        getV().addPageNumber();
                    }
                    return;
                }
            }
            // Reached when the status is non-zero or the list is null or empty.
            getV().setLoadMoreFinish(false);
        } else if (what == 2) {
            ResponseEntity<UserDouPinEntity> responseEntity = (ResponseEntity<UserDouPinEntity>) data;
            if (responseEntity.getStatus() == 0) {
                UserDouPinEntity douPinEntity = responseEntity.getData();
                List<DouPinDynamicsEntity> listData = douPinEntity.getList();
                // Only a non-empty page is appended, and the page number advances only for a full
                // page of 10 or more.
                if (listData != null && !listData.isEmpty()) {
                    getV().addListData(listData);
                    if (listData.size() < 10) {
                        getV().setLoadMoreFinish(false);
                    } else {
                        getV().setLoadMoreFinish(true);
                        getV().addPageNumber();
                    }
                    return;
                }
            }
            // Reached when the status is non-zero or the page is null or empty.
            getV().setLoadMoreFinish(false);
        }
    }

    @Override
    public void onFail(int what, HttpExceptionHandler.ResponseThrowable error) {
        // Every failure shows the error message. A failed refresh stops the indicator, and a
        // failed load-more passes true to setLoadMoreFinish, the same value a full page passes.
        ToastUtils.showShort(error.message);
        if (what == 1) {
            getV().finishRefresh();
        } else if (what == 2) {
            getV().setLoadMoreFinish(true);
        }
    }
}
