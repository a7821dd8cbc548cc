/*
 * Collects a part-time job posting, checks its fields, and submits it with nature fixed to "63".
 * It can also load an existing posting's data to prefill the form for editing. companyAddjobs
 * sends request code 1, and the activity finishes when the server returns status 0.
 * getCompanyJobsEdit sends request code 2 and passes any non-null result to setPublishJobData. A
 * failure of either request only toasts the error.
 */
package com.telvafen.user.doudoulai.ui.enterprise.presenter;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telvafen.user.doudoulai.model.EnterprisePublisJobEntity;
import com.telvafen.user.doudoulai.model.ResponseEntity;
import com.telvafen.user.doudoulai.mvp.BasePresenter;
import com.telvafen.user.doudoulai.network.HttpApi;
import com.telvafen.user.doudoulai.network.http.HttpExceptionHandler;
import com.telvafen.user.doudoulai.network.http.ResponseCallback;
import com.telvafen.user.doudoulai.ui.enterprise.EnterprisePublishJobActivity;

import java.util.HashMap;

public class EnterprisePublishJobPresenter extends BasePresenter<EnterprisePublishJobActivity> implements ResponseCallback {

    /**
     * 类目：招聘兼职
     * 说明：招聘兼职发布
     *
     * @param jobsName      职位名称
     * @param startTime     开始时间
     * @param endTime       结束时间
     * @param period        兼职时段
     * @param money         兼职金额
     * @param type          薪资类型
     * @param settlement    结算方式
     * @param contents      工作描述
     * @param address       地址
     */
    public void companyAddjobs(String id, String jobsName, String startTime, String endTime, String period,
                               String money, String type, String settlement, String contents, String address, String district ) {
        // Checks run in form order and stop at the first empty field, with a prompt naming that
        // field. id and district are not checked and are passed through unchanged.
        if (StringUtils.isEmpty(jobsName)) {
            ToastUtils.showShort("职位不能为空");
            return;
        }
        if (StringUtils.isEmpty(startTime)) {
            ToastUtils.showShort("开始时间不能为空");
            return;
        }
        if (StringUtils.isEmpty(endTime)) {
            ToastUtils.showShort("结束时间不能为空");
            return;
        }
        if (StringUtils.isEmpty(period)) {
            ToastUtils.showShort("兼职时段不能为空");
            return;
        }
        if (StringUtils.isEmpty(money)) {
            ToastUtils.showShort("兼职金额不能为空");
            return;
        }
        if (StringUtils.isEmpty(type)) {
            ToastUtils.showShort("薪资类型不能为空");
            return;
        }
        if (StringUtils.isEmpty(settlement)) {
            ToastUtils.showShort("结算方式不能为空");
            return;
        }
        if (StringUtils.isEmpty(contents)) {
            ToastUtils.showShort("工作描述不能为空");
            return;
        }
        if (StringUtils.isEmpty(address)) {
            ToastUtils.showShort("工作地址不能为空");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        // This value is hard-coded here, while EnterprisePublishPresenter sends "62" through the
        // same HttpApi.companyAddjobs call.
        params.put("nature", "63");
        params.put("jobs_name", jobsName);
        params.put("start_time", startTime);
        params.put("end_time", endTime);
        params.put("period", period + "");
        params.put("money", money);
        params.put("type", type);
        params.put("settlement", settlement);
        params.put("contents", contents);
        params.put("address", address);
        params.put("district", district);
        // Request code 1 sends the reply to the submit branch of onSuccess; no loading dialog is
        // shown for this request.
        HttpApi.companyAddjobs(this, 1, params, this);
    }

    /**
     * 类目：公司招聘
     * 说明：编辑职位
     * @param id
     */
    public void getCompanyJobsEdit(String id) {
        HttpApi.getCompanyJobsEdit(this, 2, id, this);
    }

    @Override
    public void onSuccess(int requestCode, Object response) {
        if (requestCode == 1) {
            ResponseEntity responseEntity = (ResponseEntity) response;
            // The server message is toasted regardless of status; only status 0 closes the screen.
            ToastUtils.showShort(responseEntity.getMsg());
            if (responseEntity.getStatus() == 0) {
                getV().finish();
            }
        } else if (requestCode == 2) {
            ResponseEntity responseEntity = (ResponseEntity) response;
            // A non-zero status or null data leaves the form as it was, with no message.
            if (responseEntity.getStatus() == 0) {
                EnterprisePublisJobEntity publisJobEntity = (EnterprisePublisJobEntity) responseEntity.getData();
                if (publisJobEntity != null) {
                    getV().setPublishJobData(publisJobEntity);
                }
            }
        }
    }

    @Override
    public void onFail(int requestCode, HttpExceptionHandler.ResponseThrowable responseThrowable) {
        // Both request codes share this path, so a failed prefill and a failed submit look the
        // same to the user.
        ToastUtils.showShort(responseThrowable.message);
    }
}
