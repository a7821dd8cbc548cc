/*
 * Loads a paged list of coupon shops for HomeCouponListFragment and lets the user claim a coupon.
 * For type "1", getBusinessList also sends the latitude and longitude cached at construction or at
 * the last updateLocation call. Replies arrive by request id: 1 is refresh, 2 is load more and 3
 * is claim. A page of fewer than 10 items ends paging. isLoadData records that a refresh succeeded
 * and is cleared when the city or keyword changes; it is exposed so a caller can decide whether to
 * reload.
 */
package com.telvafen.user.doudoulai.ui.main.presenter;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telvafen.user.doudoulai.app.AppCacheInfo;
import com.telvafen.user.doudoulai.model.ResponseEntity;
import com.telvafen.user.doudoulai.mvp.BasePresenter;
import com.telvafen.user.doudoulai.network.HttpApi;
import com.telvafen.user.doudoulai.network.http.HttpExceptionHandler;
import com.telvafen.user.doudoulai.network.http.ResponseCallback;
import com.telvafen.user.doudoulai.ui.main.fragment.HomeCouponListFragment;

import java.util.HashMap;
import java.util.List;

// 优惠卷列表
public class HomeCouponListPresenter extends BasePresenter<HomeCouponListFragment> implements ResponseCallback {

    /**
     * When type is "1", lat and lng are added to the query. Each claim overwrites cid so that the
     * reply can mark that coupon.
     */
    private String type="1",cid,key;  // 附近 = 1，此时带上经纬度
    private String longitude,latitude,city;
    /**
     * This is the next page to request on load more. It is set to 2 after a full refresh and goes
     * up by one after each full load more.
     */
    private int pageNumber = 1;
    private boolean isLoadData=false,isLoadMore=true;

    public HomeCouponListPresenter(){
        this.longitude = AppCacheInfo.getLocationLongitude();
        this.latitude = AppCacheInfo.getLocationLatitude();
        this.city =AppCacheInfo.getLocationCity();
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setCity(String city) {
        // Only a different city clears isLoadData; passing the same city keeps the current data
        // marked as loaded.
        if(!this.city.equals(city)){
            this.city = city;
            this.isLoadData = false;
        }
    }

    public void setKeyWord(String key){
        this.key = key;
        this.isLoadData = false;
    }

    public boolean isLoadData(){
        return this.isLoadData;
    }
    public boolean isLoadMore(){return isLoadMore;}

    /**
     * 用户领取商家优惠券
     * @param cid
     */
    public void businessGetCoupon(String cid){
        getV().showLoadingDialog("请稍等...");
        // The assignment stores cid before the request is sent, so the rId 3 reply can pass it to
        // updateCouponState.
        HttpApi.businessGetCoupon(this,3,this.cid=cid,this);
    }

    /**
     * 获取商家优惠卷列表
     * @param rId 1 刷新，2加载更多，
     */
    public void getBusinessList(int rId){
        HashMap<String,String> map = new HashMap<>();
        // A refresh always asks for page 1 whatever pageNumber holds. For example, after page 3
        // has loaded, a refresh sends "1" and, if that page is full, sets pageNumber back to 2.
        map.put("page",rId == 1 ? "1":String.valueOf(pageNumber));
        map.put("type",type);
        map.put("city",city);
        if("1".equals(type)){
            map.put("lat",latitude);
            map.put("lng",longitude);
        }
        if (!StringUtils.isEmpty(key)){
            map.put("keyword",key);
        }
        HttpApi.getBusinessList(this,rId,map,this);
    }

    public void updateLocation(){
        this.longitude = AppCacheInfo.getLocationLongitude();
        this.latitude = AppCacheInfo.getLocationLatitude();
    }

    @Override
    public void onSuccess(int rId, Object obj) {
        if(rId == 1){
            getV().finishRefresh();
            ResponseEntity baseBean = (ResponseEntity) obj;
            if(baseBean.getStatus() == 0){
                List data = (List) baseBean.getData();
                // This is set on any refresh with status 0, even an empty one, so an empty result
                // still counts as loaded.
                isLoadData =true;
                getV().setCouponShopList(data);
                if(data==null || data.isEmpty()){
                    isLoadMore = false;
                    getV().setLoadMoreFinish(false);
                }else{
                    if(data.size() < 10){
                        isLoadMore = false;
                        getV().setLoadMoreFinish(false);
                    }else{
                        isLoadMore = true;
                        getV().setLoadMoreFinish(true);
                        pageNumber = 2;
                    }
                }
            }else{
                isLoadMore = false;
                getV().setLoadMoreFinish(false);
            }

        }else if(rId == 2) {
            ResponseEntity baseBean = (ResponseEntity) obj;
            if(baseBean.getStatus() == 0){
                List data = (List) baseBean.getData();
                if(data==null || data.isEmpty()){
                    isLoadMore = false;
                    getV().setLoadMoreFinish(false);
                }else{
                    getV().addCouponShopList(data);
                    if(data.size()<10){
                        isLoadMore = false;
                        getV().setLoadMoreFinish(false);
                    }else{
                        isLoadMore = true;
                        getV().setLoadMoreFinish(true);
                        pageNumber+=1;
                    }
                }
            }else{
                isLoadMore = false;
                getV().setLoadMoreFinish(false);
            }
        }else if(rId == 3){
            // The dialog opened by businessGetCoupon is closed on success here and on failure in
            // onFail.
            getV().dismissLoadingDialog();
            ResponseEntity baseBean = (ResponseEntity) obj;
            ToastUtils.showShort(baseBean.getMsg());
            if(baseBean.getStatus() == 0){
                getV().updateCouponState(cid);
            }
        }
    }

    @Override
    public void onFail(int rId, HttpExceptionHandler.ResponseThrowable responseThrowable) {
        ToastUtils.showShort(responseThrowable.message);
        if(rId == 1){
            getV().finishRefresh();
        }else if(rId == 2){
            getV().setLoadMoreFinish(true);
        }else if(rId == 3){
            getV().dismissLoadingDialog();
        }

    }

}
