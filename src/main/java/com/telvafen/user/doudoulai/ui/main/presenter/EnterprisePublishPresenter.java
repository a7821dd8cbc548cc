/*
 * Checks the company's certification before the user may publish, then opens one of three
 * activities. companyCheckInte stores the requested type and sends request 1. When status is 0,
 * the reply opens EnterprisePublishActivity for type 1 and EnterprisePublishJobActivity for any
 * other type. Any non-zero status opens EnterpriseDetailEditActivity instead. Failures only show a
 * toast.
 */
package com.telvafen.user.doudoulai.ui.main.presenter;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telvafen.user.doudoulai.model.ResponseEntity;
import com.telvafen.user.doudoulai.mvp.BasePresenter;
import com.telvafen.user.doudoulai.network.HttpApi;
import com.telvafen.user.doudoulai.network.http.HttpExceptionHandler;
import com.telvafen.user.doudoulai.network.http.ResponseCallback;
import com.telvafen.user.doudoulai.ui.enterprise.EnterpriseDetailEditActivity;
import com.telvafen.user.doudoulai.ui.enterprise.EnterprisePublishActivity;
import com.telvafen.user.doudoulai.ui.enterprise.EnterprisePublishJobActivity;
import com.telvafen.user.doudoulai.ui.main.fragment.EnterprisePublishFragment;

public class EnterprisePublishPresenter extends BasePresenter<EnterprisePublishFragment> implements ResponseCallback {

    private int type;
    public EnterprisePublishPresenter(){
    }

    public void companyCheckInte(int type){
        // The type is stored because the reply handler reads it to choose the screen. A second
        // call made before the first reply arrives replaces it.
        this.type = type;
        HttpApi.companyCheckInte(this,1,this);
    }

    @Override
    public void onSuccess(int rId, Object obj) {
        if(rId == 1){
            ResponseEntity baseBean = (ResponseEntity) obj;
            if(baseBean.getStatus() == 0){
                // 认证成功,可前往发布
                if(type == 1){
                    ActivityUtils.startActivity(EnterprisePublishActivity.class);
                }else{
                    ActivityUtils.startActivity(EnterprisePublishJobActivity.class);
                }
            }else{
                // 未认证，需先前往认证企业信息
                ActivityUtils.startActivity(EnterpriseDetailEditActivity.class);
            }
        }
    }

    @Override
    public void onFail(int rId, HttpExceptionHandler.ResponseThrowable responseThrowable) {
        ToastUtils.showShort(responseThrowable.message);
    }


}
