/*
 * Drives the enterprise-side job detail screen. It loads one job, then lets the user open the
 * job's company, apply, chat, close or reopen the posting, and add it to or remove it from
 * favorites. Each action uses its own request code from 1 to 6, and onSuccess and onFail branch on
 * that code to update the view and dismiss whichever loading state the action showed. The loaded
 * JobDetailEntity is kept in jobDetail and read by the company, apply and chat actions. setJobId
 * must therefore come before getJobDetail, and those three actions do nothing until a load has
 * succeeded.
 */
package com.telvafen.user.doudoulai.ui.enterprise.presenter;

import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telvafen.user.doudoulai.model.JobDetailEntity;
import com.telvafen.user.doudoulai.model.ResponseEntity;
import com.telvafen.user.doudoulai.mvp.BasePresenter;
import com.telvafen.user.doudoulai.network.HttpApi;
import com.telvafen.user.doudoulai.network.http.HttpExceptionHandler;
import com.telvafen.user.doudoulai.network.http.ResponseCallback;
import com.telvafen.user.doudoulai.ui.chat.ChatActivity;
import com.telvafen.user.doudoulai.ui.enterprise.EnterpriseDetailActivity;
import com.telvafen.user.doudoulai.ui.enterprise.EnterpriseJobDetailActivity;

public class EnterpriseJobDetailPresenter extends BasePresenter<EnterpriseJobDetailActivity> implements ResponseCallback {

    private String jobId;

    /**
     * Stays null until request 1 succeeds with status 0, and is replaced by the data of every
     * later successful load.
     */
    private JobDetailEntity jobDetail;

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    /**
     * 类目：职位
     * 说明：企业端职位管理职位详情
     */
    public void getJobDetail() {
        // Puts the page into its loading state; the callbacks for request 1 replace it with the
        // success, empty or fail state.
        getV().showLoading();
        HttpApi.getJobDetail(this, 1, jobId, this);
    }

    /**
     * 是否展示
     */
    private int type;

    /**
     * type is changed locally only after a close succeeds (set to 1) or a display succeeds (set to
     * 0). companyJobClose reads it to choose its dialog text, and the view's setRightText receives
     * it.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void goJobCompanyDetail() {
        if (jobDetail != null) {
            Intent intent = new Intent(getV(), EnterpriseDetailActivity.class);
            intent.putExtra("company_id", jobDetail.getCompany_id());
            ActivityUtils.startActivity(intent);
        }
    }

    public void sendResume() {
        if (jobDetail != null) {
            getV().showLoadingDialog("投递中...");
           // Applies with the id of the loaded job, not with jobId.
           HttpApi.sendResume(this, 2, jobDetail.getId(), this);
        }

    }

    public void startChat() {
        if (jobDetail != null) {
            ChatActivity.startChatActivity(getV(), jobDetail.getUid());
        }
    }

    /**
     * 类目：公司招聘
     * 说明：职位关闭
     *
     * @param id           职位ID
     */
    public void companyJobClose(String id, String status) {
        String msg = "正在打开...";
        // type 1 shows the opening message and any other value shows the closing one; the request
        // sent is the same either way.
        if (type == 1) {

        } else {
            msg = "正在关闭...";
        }
        getV().showLoadingDialog(msg);
        HttpApi.companyJobClose(this, 3, id, status, this);
    }

    /**
     * 类目：公司招聘
     * 说明：职位开启
     *
     * @param id
     */
    public void companyJobDisplay(String id, String status) {
        getV().showLoadingDialog("正在恢复...");
        HttpApi.companyJobDisplay(this, 4, id, status, this);
    }

    /**
     * 添加职位收藏
     */
    public void addJobsFavorites(String jobs_id) {
        getV().showLoadingDialog("正在处理..");
        HttpApi.addJobsFavorites(this,5, jobs_id, this);
    }

    /**
     * 删除职位收藏
     *
     * @param jobs_id
     */
    public void delFavoritesJobs(String jobs_id) {
        getV().showLoadingDialog("正在处理..");
        HttpApi.delFavoritesJobs(this, 6, jobs_id, this);
    }

    @Override
    public void onSuccess(int requestCode, Object response) {
        if (requestCode == 1) {
            ResponseEntity responseEntity = (ResponseEntity) response;
            if (responseEntity.getStatus() == 0) {
                getV().showSuccess();
                // Cached so that the later actions can read the company id, job id and uid.
                jobDetail = (JobDetailEntity) responseEntity.getData();
                getV().setJobDetailInfo(jobDetail);
            } else {
                getV().showEmpty();
            }
        } else if (requestCode == 2) {
            getV().dismissLoadingDialog();
            ResponseEntity responseEntity = (ResponseEntity) response;
            ToastUtils.showShort(responseEntity.getMsg());
            if (responseEntity.getStatus() == 0) {
                if (jobDetail != null) {
                    // Marks the cached job as applied without reloading, and the view sets its
                    // deliver label to "已投递" with false.
                    jobDetail.setHas_apply("1");
                }
                getV().setTvDeliverState("已投递", false);
            }
        } else if (requestCode == 3) {
            getV().dismissLoadingDialog();
            ResponseEntity responseEntity = (ResponseEntity) response;
            ToastUtils.showShort(responseEntity.getMsg());
            if (responseEntity.getStatus() == 0) {
                // A successful close sets type to 1, and a successful display (code 4) sets it to
                // 0; setRightText redraws the view's right-side text from that value.
                type = 1;
                getV().setRightText(type);
            }

        } else if (requestCode == 4) {
            getV().dismissLoadingDialog();
            ResponseEntity responseEntity = (ResponseEntity) response;
            ToastUtils.showShort(responseEntity.getMsg());
            if (responseEntity.getStatus() == 0) {
                type = 0;
                getV().setRightText(type);
            }
        } else if (requestCode == 5) {
            getV().dismissLoadingDialog();
            ResponseEntity responseEntity = (ResponseEntity) response;
            ToastUtils.showShort(responseEntity.getMsg());
            if (responseEntity.getStatus() == 0) {
                // A change to favorites refreshes the screen by reloading the whole job detail,
                // which puts the page back into its loading state.
                getJobDetail();
            }
        } else if (requestCode == 6) {
            getV().dismissLoadingDialog();
            ResponseEntity responseEntity = (ResponseEntity) response;
            ToastUtils.showShort(responseEntity.getMsg());
            if (responseEntity.getStatus() == 0) {
                getJobDetail();
            }
        }
    }

    @Override
    public void onFail(int requestCode, HttpExceptionHandler.ResponseThrowable responseThrowable) {
        ToastUtils.showShort(responseThrowable.message);
        // Only the initial load switches the page to its fail state; every action code dismisses
        // its loading dialog instead.
        if (requestCode == 1) {
            getV().showFail();
        } else if (requestCode == 2) {
            getV().dismissLoadingDialog();
        } else if (requestCode == 3) {
            getV().dismissLoadingDialog();
        } else if (requestCode == 4 || requestCode == 5 || requestCode == 6) {
            getV().dismissLoadingDialog();
        }
    }
}
