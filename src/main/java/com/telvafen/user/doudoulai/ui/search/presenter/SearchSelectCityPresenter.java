/*
 * Loads the area list for the city picker. companyArea shows a loading dialog and sends request
 * code 1; onSuccess and onFail close that dialog, then either fill the view's list or show a
 * toast.
 */
package com.telvafen.user.doudoulai.ui.search.presenter;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.ToastUtils;
import com.telvafen.user.doudoulai.model.ResponseEntity;
import com.telvafen.user.doudoulai.mvp.BasePresenter;
import com.telvafen.user.doudoulai.network.HttpApi;
import com.telvafen.user.doudoulai.network.http.HttpExceptionHandler;
import com.telvafen.user.doudoulai.network.http.ResponseCallback;
import com.telvafen.user.doudoulai.ui.search.SearchSelectCityActivity;
import com.telvafen.user.doudoulai.util.ListUtils;

import java.util.List;

public class SearchSelectCityPresenter extends BasePresenter<SearchSelectCityActivity> implements ResponseCallback, AMapLocationListener {

    @Override
    public void onLocationChanged(AMapLocation location) {

    }

    public void companyArea() {
        getV().showLoadingDialog("");
        HttpApi.companyArea(this, 1, this);
    }

    @Override
    public void onSuccess(int requestCode, Object data) {
        if (requestCode == 1) {
            getV().dismissLoadingDialog();
            ResponseEntity res = (ResponseEntity) data;
            if (res.getStatus() == 0) {
                List companyAreas = (List) res.getData();
                // A non-empty list replaces the view data; an empty one leaves the current list as
                // it is, with no message.
                if (ListUtils.getSize(companyAreas) > 0) {
                    getV().setListData(companyAreas);
                }
            } else {
                // A non-zero status shows the server's own message.
                ToastUtils.showShort(res.getMsg());
            }
        }
    }

    @Override
    public void onFail(int requestCode, HttpExceptionHandler.ResponseThrowable responseThrowable) {
        ToastUtils.showShort(responseThrowable.message);
        // Code 1 is the only request this presenter sends, so it is the one case that closes the
        // dialog.
        if (requestCode == 1) {
            getV().dismissLoadingDialog();
        }
    }
}
