/*
 * Collects a full-time job posting, checks its required fields, and submits it with nature fixed
 * to "62". It can also fetch an existing posting to prefill the form. companyAddjobs uses request
 * code 1 and closes the activity when the server returns status 0. getCompanyJobsEdit uses request
 * code 2 and hands non-null data to setPublishJobData. A failure of either request only toasts the
 * error.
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
import com.telvafen.user.doudoulai.ui.enterprise.EnterprisePublishActivity;

import java.util.HashMap;

public class EnterprisePublishPresenter extends BasePresenter<EnterprisePublishActivity> implements ResponseCallback {


    /**
     * 类目：公司招聘
     * 说明：公司职位发布
     *
     * @param jobs_name  职位名称
     * @param minwage    最低工资
     * @param maxwage    最高工资
     * @param negotiable 是否面议，为1时工资置为0
     * @param education  学历
     * @param experience 经验
     * @param contents   职位描述
     * @param address    地址
     */
    public void companyAddjobs(String id, String jobs_name, String minwage, String maxwage, int negotiable, String education, String experience, String contents, String address) {
        // The wages are not among the checked fields. The first empty field among name, education,
        // experience, contents and address stops the submission with a prompt.
        if (StringUtils.isEmpty(jobs_name)) {
            ToastUtils.showShort("职位不能为空");
            return;
        }
        if (StringUtils.isEmpty(education)) {
            ToastUtils.showShort("学历不能为空");
            return;
        }
        if (StringUtils.isEmpty(experience)) {
            ToastUtils.showShort("工作经验不能为空");
            return;
        }
        if (StringUtils.isEmpty(contents)) {
            ToastUtils.showShort("职位描述不能为空");
            return;
        }
        if (StringUtils.isEmpty(address)) {
            ToastUtils.showShort("公司地址不能为空");
            return;
        }

        // A negotiable salary overrides whatever the caller passed. With negotiable 1 and wages
        // "5000" and "8000", both are sent as "0"; any other negotiable value sends the wages
        // unchanged.
        if (negotiable == 1) {
            minwage = "0";
            maxwage = "0";
        }
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("id", id);
        params.put("nature", "62");
        params.put("jobs_name", jobs_name);
        params.put("minwage", minwage);
        params.put("maxwage", maxwage);
        // Sent as a decimal string, so 1 becomes "1".
        params.put("negotiable", negotiable + "");
        params.put("education", education);
        params.put("experience", experience);
        params.put("contents", contents);
        params.put("address", address);
        HttpApi.companyAddjobs(this, 1, params, this);
    }


    /**
     * 类目：公司招聘
     * 说明：编辑职位
     *
     * @param id
     */
    public void getCompanyJobsEdit(String id) {
        HttpApi.getCompanyJobsEdit(this, 2, id, this);
    }

    @Override
    public void onSuccess(int requestCode, Object response) {
        if (requestCode == 1) {
            ResponseEntity responseEntity = (ResponseEntity) response;
            // The message is toasted whatever the status; status 0 also finishes the activity.
            ToastUtils.showShort(responseEntity.getMsg());
            if (responseEntity.getStatus() == 0) {
                getV().finish();
            }
        } else if (requestCode == 2) {
            ResponseEntity responseEntity = (ResponseEntity) response;
            // The form is prefilled only for status 0 with non-null data; otherwise it is left as
            // it was.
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
        // Both request codes share this path, and no view state is reset here.
        ToastUtils.showShort(responseThrowable.message);
    }
}
