/*
 * Loads a paged list for BoPinVideoListFragment, filtered by a type string, and sends collect
 * requests. Each reply reaches onSuccess or onFail with its request id: 1 is refresh, 2 is load
 * more and 3 is collect. A page of fewer than 10 items is treated as the last one. The fragment
 * owns the page counter, which this presenter resets and advances. collectBopPinVideo stores the
 * item id and state so the reply can update that item.
 */
package com.telvafen.user.doudoulai.ui.main.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.telvafen.user.doudoulai.model.ResponseEntity;
import com.telvafen.user.doudoulai.mvp.BasePresenter;
import com.telvafen.user.doudoulai.network.HttpApi;
import com.telvafen.user.doudoulai.network.http.HttpExceptionHandler;
import com.telvafen.user.doudoulai.network.http.ResponseCallback;
import com.telvafen.user.doudoulai.ui.main.fragment.BoPinVideoListFragment;

import java.util.List;

// 播频列表
public class BoPinVideoListPresenter extends BasePresenter<BoPinVideoListFragment> implements ResponseCallback {

    private String type;
    /**
     * These are kept from the last collect call so the rId 3 reply knows which item to change. A
     * second collect before the first reply arrives overwrites them.
     */
    private String collectId, collectType; //收藏请求的Id和收藏状态

    public void setType(String type){
        this.type = type;
    }

    public String getType(){
        return type;
    }

    /**
     *  获取动态列表
     * @param rId 1刷新，2加载更多
     */
    public void getBoPinDynamicList(int rId,int pageNumber){
        // rId is passed through as the request id, so only 1 or 2 get their reply handled. type is
        // sent as it was last set and is null if setType was never called.
        HttpApi.getDouPinDynamicList(this,rId,type,pageNumber,this);
    }

    /**
     * 收藏逗聘
     */
    public void collectBopPinVideo(String fid,String state){
        collectId = fid;
        collectType = state;
        HttpApi.collectDouPin(this,3,fid,state,this);
    }

    @Override
    public void onSuccess(int rId, Object obj) {
        if(rId == 1){
            getV().finishRefresh();
            ResponseEntity baseBean = (ResponseEntity) obj;
            if(baseBean.getStatus() == 0){
                List data = (List) baseBean.getData();
                if(data==null || data.isEmpty()){
                    getV().setListData(data);
                    getV().setLoadMoreFinish(false);
                }else{
                    getV().setListData(data);
                    // A page under 10 items ends paging: for example, 7 items turns load more off.
                    // Exactly 10 keeps it on, and the fragment's page counter is reset and then
                    // advanced once.
                    if(data.size()<10){
                        getV().setLoadMoreFinish(false);
                    }else{
                        getV().setLoadMoreFinish(true);
                        getV().resetPageNumber();
                        getV().addPageNumber();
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
                    getV().addListData(data);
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
        }else if(rId == 3){
            ResponseEntity baseBean = (ResponseEntity) obj;
            ToastUtils.showShort(baseBean.getMsg());
            if(baseBean.getStatus() == 0){
                getV().updateBoPinItem(collectId,collectType);
            }
        }

    }

    @Override
    public void onFail(int rId, HttpExceptionHandler.ResponseThrowable responseThrowable) {
        // Every failure shows its message. A failed refresh only stops the spinner, while a failed
        // load more leaves loading enabled.
        ToastUtils.showShort(responseThrowable.message);
        if(rId == 1){
            getV().finishRefresh();
        }else if(rId == 2){
            getV().setLoadMoreFinish(true);
        }

    }

}
