/*
 * Starts the job-seeker home tab. It asks for coarse location permission and then a location fix,
 * and it also requests the banner list (key 1) and the application feed (key 2). A successful fix
 * is written to AppCacheInfo and announced by posting an EventBus Message with what set to 16.
 * Both list results go straight to the fragment when the status is 0.
 */
package com.telvafen.user.doudoulai.ui.main.presenter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Message;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telvafen.user.doudoulai.app.AppCacheInfo;
import com.telvafen.user.doudoulai.model.ResponseEntity;
import com.telvafen.user.doudoulai.mvp.BasePresenter;
import com.telvafen.user.doudoulai.network.HttpApi;
import com.telvafen.user.doudoulai.network.http.HttpExceptionHandler;
import com.telvafen.user.doudoulai.network.http.ResponseCallback;
import com.telvafen.user.doudoulai.ui.main.fragment.HomePositionFragment;
import com.telvafen.user.doudoulai.util.GaoDeLocationUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomePositionPresenter extends BasePresenter<HomePositionFragment> implements ResponseCallback, AMapLocationListener {

    public void startLoadData() {
        startLocation();
        advPersonal();
        indexFocus();
    }

    @SuppressLint("WrongConstant")
    private void startLocation() {
        // Location starts only after the permission is granted. On denial nothing happens, so the
        // cached location keeps its earlier value.
        PermissionUtils.permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        GaoDeLocationUtil.startLocation(HomePositionPresenter.this);
                    }

                    @Override
                    public void onDenied() {

                    }
                })
                .request();
    }

    /**
     * 获取求职端轮播
     */
    private void advPersonal() {
        HttpApi.advPersonal(this,1,this);
    }

    /**
     * 获取应聘动态
     */
    private void indexFocus() {
        HttpApi.indexFocus(this,2,this);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Error code 0 is the success case; any other fix is dropped without posting an event.
        if(aMapLocation.getErrorCode() == 0){
            String longitude = String.valueOf(aMapLocation.getLongitude());   //经度
            String latitude = String.valueOf(aMapLocation.getLatitude());  //纬度
            AppCacheInfo.setLocationLongitude(longitude);
            AppCacheInfo.setLocationLatitude(latitude);
            String city = aMapLocation.getCity();
            // Strips a trailing 市, so 杭州市 is stored as 杭州.
            if (city.endsWith("市")) {
                city = city.substring(0, city.length() - 1);
            }
            AppCacheInfo.setLocationCity(city);

            // Posted after the cache is written, so a receiver of what 16 already sees the new
            // coordinates and city.
            Message msg = Message.obtain();
            msg.what = 16;
            EventBus.getDefault().post(msg);
        }
    }

    @Override
    public void onSuccess(int requestKey, Object result) {
        if (requestKey == 1) {
            ResponseEntity responseEntity = (ResponseEntity) result;
            if (responseEntity.getStatus() == 0) {
                List dataList = (List) responseEntity.getData();
                getV().setGABanner(dataList);
            }
        } else if (requestKey == 2) {
            ResponseEntity responseEntity = (ResponseEntity) result;
            if (responseEntity.getStatus() == 0) {
                List dataList = (List) responseEntity.getData();
                getV().setTvNewPager(dataList);
            }
        }
    }

    @Override
    public void onFail(int requestKey, HttpExceptionHandler.ResponseThrowable throwable) {
        // A failure of either request only shows the message; the fragment is not told.
        ToastUtils.showShort(throwable.message);
    }
}
