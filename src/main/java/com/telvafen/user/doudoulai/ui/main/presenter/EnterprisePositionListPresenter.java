/*
 * Loads a company's job list for EnterprisePositionListFragment, filtered by a nature code that
 * defaults to 62. Only request id 1 is sent here. A successful reply with non-null data replaces
 * the fragment's list. The page field starts at 1, and no code in this class changes it.
 */
package com.telvafen.user.doudoulai.ui.main.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.telvafen.user.doudoulai.model.EnterprisePositionListEntity;
import com.telvafen.user.doudoulai.model.ResponseEntity;
import com.telvafen.user.doudoulai.mvp.BasePresenter;
import com.telvafen.user.doudoulai.network.HttpApi;
import com.telvafen.user.doudoulai.network.http.HttpExceptionHandler;
import com.telvafen.user.doudoulai.network.http.ResponseCallback;
import com.telvafen.user.doudoulai.ui.main.fragment.EnterprisePositionListFragment;

/**
 * 获取招聘职位列表
 */
public class EnterprisePositionListPresenter extends BasePresenter<EnterprisePositionListFragment> implements ResponseCallback {

    private int nature = 62;
    private int page = 1; //页码
    public EnterprisePositionListPresenter(){
    }

    public void setNature(int nature) {
        this.nature = nature;
    }

    // 获取企业岗位列表
    public void getCompanyJobsList(){
        // nature is turned into a string by concatenation, so 62 is sent as "62".
        HttpApi.getCompanyJobsList(this,1,nature+"",this.page,this);
    }

    @Override
    public void onSuccess(int rId, Object obj) {
        if(rId ==1){
            // The refresh spinner is stopped before the status check, so it ends even when status
            // is non-zero.
            getV().finishRefresh();
            ResponseEntity baseBean = (ResponseEntity) obj;
            if(baseBean.getStatus() == 0){
                EnterprisePositionListEntity data = (EnterprisePositionListEntity) baseBean.getData();
                if(data !=null){
                    getV().setListData(data);
                }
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
        }
    }

}
