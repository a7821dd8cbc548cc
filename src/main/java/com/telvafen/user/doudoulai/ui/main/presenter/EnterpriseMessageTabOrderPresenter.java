/*
 * Fetches invitation lists for MessageTabOrderFragment, either for the enterprise side (rId 1) or
 * the personal side (rId 2), and accepts or refuses an invitation (rId 3). Each reply is cast to
 * the entity type that matches its request id. The data goes to the fragment only when status is 0
 * and the data is non-null. A successful accept or refuse reloads the personal list by calling
 * personalJobsInterview again.
 */
package com.telvafen.user.doudoulai.ui.main.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.telvafen.user.doudoulai.model.EnterpriseInterviewListEntity;
import com.telvafen.user.doudoulai.model.PersonalInterviewListEntity;
import com.telvafen.user.doudoulai.model.ResponseEntity;
import com.telvafen.user.doudoulai.mvp.BasePresenter;
import com.telvafen.user.doudoulai.network.HttpApi;
import com.telvafen.user.doudoulai.network.http.HttpExceptionHandler;
import com.telvafen.user.doudoulai.network.http.ResponseCallback;
import com.telvafen.user.doudoulai.ui.message.fragment.MessageTabOrderFragment;

// 消息 - 邀约
public class EnterpriseMessageTabOrderPresenter extends BasePresenter<MessageTabOrderFragment> implements ResponseCallback {

    public EnterpriseMessageTabOrderPresenter(){
    }

    /**
     * 企业端 - 获取邀约列表
     */
    public void companyJobsInterview(){
        HttpApi.companyJobsInterview(this,1,this);
    }

    /**
     *  个人端 - 获取邀约列表
     */
    public void personalJobsInterview(){
        HttpApi.personalJobsInterview(this,2,this);
    }

    /**
     *  同意或拒绝邀约，成功后刷新个人端列表
     */
    public void acceptInterview(String iid,String status){
        // status is sent as given. The reply's message is shown as a toast whether or not the
        // request succeeded.
        HttpApi.acceptInterview(this,3,iid,status,this);
    }

    @Override
    public void onSuccess(int rId, Object obj) {
        if(rId ==1){
            ResponseEntity baseBean = (ResponseEntity) obj;
            if(baseBean.getStatus() == 0){
                EnterpriseInterviewListEntity data = (EnterpriseInterviewListEntity) baseBean.getData();
                if(data !=null){
                    getV().setEnterpriseData(data);
                }
            }
        }else if(rId ==2){
            ResponseEntity baseBean = (ResponseEntity) obj;
            if(baseBean.getStatus() == 0){
                PersonalInterviewListEntity data = (PersonalInterviewListEntity) baseBean.getData();
                if(data !=null){
                    getV().setPersonalData(data);
                }
            }
        }else if(rId == 3){
            ResponseEntity baseBean = (ResponseEntity) obj;
            ToastUtils.showShort(baseBean.getMsg());
            if(baseBean.getStatus() == 0){
                // Fetching the list again, rather than editing it locally, makes the shown list
                // match the server after the change.
                personalJobsInterview();
            }
        }
    }

    @Override
    public void onFail(int rId, HttpExceptionHandler.ResponseThrowable responseThrowable) {
        // Only accept or refuse failures show a toast; a failed list load gives no feedback.
        if(rId == 3){
            ToastUtils.showShort(responseThrowable.message);
        }
    }
}
