/*
 * Drives a resume list for EnterpriseResumeFragment, with optional sex and experience filters and
 * the user's city taken from AppCacheInfo. startLocation asks for coarse location permission and,
 * once it is granted, starts locating. onLocationChanged writes the resulting longitude, latitude
 * and city into AppCacheInfo, and getResumeList later reads the city from there. List replies use
 * request id 1 for refresh and 2 for load more, and a page of fewer than 10 items counts as the
 * last one.
 */
package com.telvafen.user.doudoulai.ui.main.presenter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.text.TextUtils;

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
import com.telvafen.user.doudoulai.ui.main.fragment.EnterpriseResumeFragment;
import com.telvafen.user.doudoulai.util.GaoDeLocationUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 简历列表
 */
public class EnterpriseResumePresenter extends BasePresenter<EnterpriseResumeFragment> implements ResponseCallback, AMapLocationListener {

    private String sex ="";  // 性别(1=男，2=女，其他空)
    /**
     * An empty value means no filter, and getResumeList then leaves the key out of the query.
     */
    private String experienceId = ""; //工作经验

    public EnterpriseResumePresenter(){
    }

    /**
     * 开启定位
     */
    @SuppressLint("WrongConstant")
    public void startLocation(){
        // Only coarse location is requested. If it is denied, nothing runs and the cached location
        // stays as it was.
        String []permisions = new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,};
        PermissionUtils.permission(permisions).callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                GaoDeLocationUtil.startLocation(EnterpriseResumePresenter.this);
            }

            @Override
            public void onDenied() {

            }
        }).request();
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * Turns the stored code into a display label. Any value other than "1" or "2", including an
     * empty one, shows 不限.
     */
    public String getSexStr() {
        if("1".equals(this.sex)){
            return "男";
        }else if("2".equals(this.sex)){
            return "女";
        }else{
            return "不限";
        }
    }

    /**
     * 定位监听，定位成功后，获取到城市
     * @param amapLocation
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Only error code 0 updates the cache; any other result leaves the earlier values in
        // place.
        if (amapLocation.getErrorCode() == 0){
            String lon = String.valueOf(amapLocation.getLongitude());
            String lat = String.valueOf(amapLocation.getLatitude());
            AppCacheInfo.setLocationLongitude(lon);
            AppCacheInfo.setLocationLatitude(lat);
            String address = amapLocation.getCity();
            // 去掉城市名末尾的"市"字
            if(address.endsWith("市")){
                // For example, a four-character name ending in 市 is stored as its first three
                // characters.
                address = address.substring(0,address.length()-1);
            }
            AppCacheInfo.setLocationCity(address);
        }
    }

    public void setExperienceId(String experienceId) {
        this.experienceId = experienceId;
    }

    public String getExperienceId() {
        return experienceId;
    }

    public void getResumeList(int rId,int pageNumber) {
        // page is always sent, while sex and experience are added only when they are non-empty.
        HashMap<String,String> map = new HashMap<>();
        map.put("page",String.valueOf(pageNumber));

        // The city is read at call time, so a request made before the first location result uses
        // whatever city was already cached.
        map.put("citycategory",AppCacheInfo.getLocationCity());
        if(!TextUtils.isEmpty(sex)){
            map.put("sex",sex);
        }
        if(!TextUtils.isEmpty(experienceId)){
            map.put("experience",experienceId);
        }
        HttpApi.getResumeList(this,rId,map,this);
    }


    @Override
    public void onSuccess(int rId, Object obj) {
        if(rId ==1){
            getV().finishRefresh();
            ResponseEntity baseBean = (ResponseEntity) obj;
            if(baseBean.getStatus() == 0){
                List data = (List) baseBean.getData();
                // The list is passed on before the null check, so a null or empty reply still
                // replaces what the fragment shows.
                getV().setResumeList(data);
                if(data==null || data.isEmpty()){
                    getV().setLoadMoreFinish(false);
                }else{
                    if(data.size()<10){
                        getV().setLoadMoreFinish(false);
                    }else{
                        getV().setLoadMoreFinish(true);
                        // A full first page sets the next page to 2 outright. A refresh after
                        // several load-mores therefore starts paging again at page 2.
                        getV().setPageNumber(2);
                    }
                }
            }else{
                getV().setLoadMoreFinish(false);
            }

        }else if(rId == 2) {
            ResponseEntity baseBean = (ResponseEntity) obj;
            if(baseBean.getStatus() == 0){
                List data = (List) baseBean.getData();
                if(data==null || data.isEmpty()){
                    getV().setLoadMoreFinish(false);
                }else{
                    getV().addResumeList(data);
                    if(data.size()<10){
                        getV().setLoadMoreFinish(false);
                    }else{
                        getV().setLoadMoreFinish(true);
                        getV().addPageNumber();
                    }
                }
            }else{
                getV().setLoadMoreFinish(false);
            }
        }
    }

    @Override
    public void onFail(int rId, HttpExceptionHandler.ResponseThrowable responseThrowable) {
        // Every failure shows a toast. A failed refresh only stops the spinner, while a failed
        // load more leaves loading enabled.
        ToastUtils.showShort(responseThrowable.message);
        if(rId == 1){
            getV().finishRefresh();
        }else if(rId == 2){
            getV().setLoadMoreFinish(true);
        }

    }
}
