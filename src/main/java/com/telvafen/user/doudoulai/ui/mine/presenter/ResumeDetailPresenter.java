/*
 * Loads a user's resume and runs the follow-up actions on it through HttpApi: show the resume
 * (code 1), check the contact (code 2), add it to favorites (code 3) and remove it (code 4). The
 * userId field remembers the user from the last show or contact call. The favor and unfavor
 * replies reload the resume with that stored id, so they expect companyResumeShow to have run
 * first.
 */
package com.telvafen.user.doudoulai.ui.mine.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.telvafen.user.doudoulai.model.ResponseEntity;
import com.telvafen.user.doudoulai.model.ResumeDetailEntity;
import com.telvafen.user.doudoulai.mvp.BasePresenter;
import com.telvafen.user.doudoulai.network.HttpApi;
import com.telvafen.user.doudoulai.network.http.HttpExceptionHandler;
import com.telvafen.user.doudoulai.network.http.ResponseCallback;
import com.telvafen.user.doudoulai.ui.chat.ChatActivity;
import com.telvafen.user.doudoulai.ui.mine.ResumeDetailActivity;

public class ResumeDetailPresenter extends BasePresenter<ResumeDetailActivity> implements ResponseCallback {

    /**
     * Set only by companyResumeShow and companyCheckContact, and read by onSuccess for codes 2, 3
     * and 4.
     */
    private String userId;
    /**
     * Holds the last non-null resume returned under code 1, and stays null until that first load
     * succeeds.
     */
    private ResumeDetailEntity resumeDetail;

    public ResumeDetailEntity getResumeDetail() {
        return resumeDetail;
    }

    public void companyResumeShow(String userId) {
        this.userId = userId;
        HttpApi.companyResumeShow(this,1,userId,this);
    }

    public void companyCheckContact(String userId) {
        this.userId = userId;
        HttpApi.companyCheckContact(this,2,userId,this);
    }

    /**
     * Unlike the two calls above, this one does not update userId, so the reload after success
     * uses the stored id and not this argument.
     */
    public void companyResumeFavor(String userId) {
        HttpApi.companyResumeFavor(this,3,userId,this);
    }

    public void delCompanyResumeFavor(String userId) {
        HttpApi.delCompanyResumeFavor(this,4,userId,this);
    }

    @Override
    public void onSuccess(int requestCode, Object response) {
        // Only status 0 with non-null data updates the cache and the view. Any other reply under
        // code 1 is ignored without a toast.
        if (requestCode==1 ) {
            ResponseEntity responseEntity = (ResponseEntity) response;
            if (responseEntity.getStatus() == 0) {
                ResumeDetailEntity data = (ResumeDetailEntity) responseEntity.getData();
                if (data != null) {
                    this.resumeDetail = data;
                    getV().setResumeData(data);
                }
            }
        } else if (requestCode==2) {
            ResponseEntity responseEntity = (ResponseEntity) response;
            if (responseEntity.getStatus() == 0) {
                // The chat screen opens with the stored userId and the view's base context.
                ChatActivity.startChatActivity(getV().getBaseContext(),userId);
            }
        } else if (requestCode==3) {
            ResponseEntity responseEntity = (ResponseEntity) response;
            if (responseEntity.getStatus() == 0) {
                // Reloads the resume after adding it to favorites.
                companyResumeShow(userId);
            }
        } else if (requestCode==4) {
            ResponseEntity responseEntity = (ResponseEntity) response;
            if (responseEntity.getStatus() == 0) {
                // Reloads the resume after removing it from favorites.
                companyResumeShow(userId);
            }
        }
    }

    @Override
    public void onFail(int requestCode, HttpExceptionHandler.ResponseThrowable throwable) {
        // None of these requests opens a loading dialog, so failure only toasts the message.
        ToastUtils.showShort(throwable.message);
    }
}
